/*
 * Converts between CORBA object references and MessageListener stubs and moves them through
 * streams and Any values. read takes an object reference off an input stream and wraps it via
 * unchecked_narrow, while write puts the value back as a plain object reference. insert and
 * extract build on those two, using the TypeCode from type() to label and check the Any. The
 * narrow check, the TypeCode and the stub constructor all use the same repository id string.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class MessageListenerHelper {
  public static MessageListener read(org.omg.CORBA.portable.InputStream _in) {
    return unchecked_narrow(_in.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, MessageListener value) {
    _out.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * Asks the remote object whether it supports this repository id and returns null instead of
   * throwing when it does not, so callers must check the result; a reference that is not an
   * ObjectRef fails with a ClassCastException at the cast.
   */
  public static MessageListener narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    if (!obj._is_a(id()))
      return null;
    return ((MessageListener) new MessageListener_Stub((ObjectRef) obj));
  }

  /**
   * Skips the _is_a check and wraps any non-null reference as it is; read relies on this form.
   */
  public static MessageListener unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    return ((MessageListener) new MessageListener_Stub((ObjectRef) obj));
  }

  public static TypeCode _type = null;

  /**
   * Builds the interface TypeCode on first use and stores it in the public _type field, which
   * later calls return unchanged.
   */
  public static TypeCode type() {
    if (_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(id(), "MessageListener");
    }
    return _type;
  }

  public static void insert(Any any, MessageListener value) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * Only an Any whose TypeCode equals this interface's is accepted; any other throws BAD_OPERATION
   * before anything is read.
   */
  public static MessageListener extract(Any any) {
    if (!any.type().equal(type()))
      {
      throw new BAD_OPERATION();
    }
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:CtsComponents/MessageListener:1.0";
  }
}
