/*
 * Converts between CORBA object references and MessageService stubs and moves them through streams
 * and Any values. read takes a reference off the stream and wraps it via unchecked_narrow, while
 * write sends the value back as an object reference. insert writes into a fresh output stream and
 * loads that into the Any under the TypeCode from type(), and extract checks that TypeCode before
 * reading. id() supplies the repository id for both the narrow check and the TypeCode.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

abstract public class MessageServiceHelper {
  public static MessageService read(org.omg.CORBA.portable.InputStream _in) {
    return unchecked_narrow(_in.read_Object());
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, MessageService value) {
    _out.write_Object((org.omg.CORBA.Object) value);
  }

  /**
   * Returns null for a null reference or one whose _is_a check fails; a reference that is not an
   * ObjectRef fails at the cast.
   */
  public static MessageService narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    if (!obj._is_a(id()))
      return null;
    return ((MessageService) new MessageService_Stub((ObjectRef) obj));
  }

  /**
   * Wraps any non-null reference without asking the remote side about its type.
   */
  public static MessageService unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    return ((MessageService) new MessageService_Stub((ObjectRef) obj));
  }

  public static TypeCode _type = null;

  /**
   * Created once on first call, then returned from the cached _type field.
   */
  public static TypeCode type() {
    if (_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(id(), "MessageService");
    }
    return _type;
  }

  public static void insert(Any any, MessageService value) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * Throws BAD_OPERATION when the Any holds a value of another type.
   */
  public static MessageService extract(Any any) {
    if (!any.type().equal(type()))
      {
      throw new BAD_OPERATION();
    }
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:CtsComponents/MessageService:1.0";
  }
}
