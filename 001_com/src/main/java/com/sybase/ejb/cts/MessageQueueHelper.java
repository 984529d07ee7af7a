/*
 * Converts between CORBA object references and MessageQueue stubs and carries them through streams
 * and Any values. read unwraps an object reference through unchecked_narrow, and write sends the
 * value as a plain object reference; insert and extract build on both, with type() supplying the
 * TypeCode that labels and checks the Any. The repository id from id() is the string the narrow
 * check and the TypeCode use.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class MessageQueueHelper {
  public static MessageQueue read(org.omg.CORBA.portable.InputStream _in) {
    return unchecked_narrow(_in.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, MessageQueue value) {
    _out.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * A reference that fails the _is_a check yields null, not an exception; a non-ObjectRef
   * reference fails at the cast.
   */
  public static MessageQueue narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    if (!obj._is_a(id()))
      return null;
    return ((MessageQueue) new MessageQueue_Stub((ObjectRef) obj));
  }

  public static MessageQueue unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    return ((MessageQueue) new MessageQueue_Stub((ObjectRef) obj));
  }

  public static TypeCode _type = null;

  /**
   * The TypeCode is made once and kept in _type; later calls reuse it.
   */
  public static TypeCode type() {
    if (_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(id(), "MessageQueue");
    }
    return _type;
  }

  public static void insert(Any any, MessageQueue value) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * A mismatched TypeCode throws BAD_OPERATION instead of decoding the Any.
   */
  public static MessageQueue extract(Any any) {
    if (!any.type().equal(type()))
      {
      throw new BAD_OPERATION();
    }
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:CtsComponents/MessageQueue:1.0";
  }
}
