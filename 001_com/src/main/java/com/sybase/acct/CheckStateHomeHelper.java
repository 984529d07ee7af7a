/*
 * Converts CheckStateHome references to and from CORBA streams and Any values. extract checks the
 * Any's TypeCode, then reads; read and unchecked_narrow wrap the reference in a
 * CheckStateHome_Stub without checking its type, whereas narrow returns null when the object does
 * not report the CheckStateHome repository id.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CheckStateHomeHelper {
  public static TypeCode _type;

  public static CheckStateHome extract(Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/CheckStateHome:1.0";
  }

  public static void insert(Any any,CheckStateHome val) {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static CheckStateHome narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    if (obj._is_a(id()))
      return new CheckStateHome_Stub((ObjectRef) obj);
    return null;
  }

  public static CheckStateHome read(InputStream in) {
    return unchecked_narrow(in.read_Object());
  }

  public static TypeCode type() {
    // Built lazily on first use and kept in the public static _type field, so later calls return
    // the same TypeCode.
    if (_type == null)
      _type = ORB.init().create_interface_tc(id(), "CheckStateHome");
    return _type;
  }

  public static CheckStateHome unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    return new CheckStateHome_Stub((ObjectRef) obj);
  }

  public static void write(OutputStream out,CheckStateHome val) {
    out.write_Object((org.omg.CORBA.Object) val);
  }
}
