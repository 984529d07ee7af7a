/*
 * Converts CheckState object references to and from CORBA streams and Any values. read and
 * unchecked_narrow wrap any received reference in a CheckState_Stub without a type check, while
 * narrow first asks the object whether it supports the CheckState repository id; type() builds the
 * interface TypeCode once and caches it in _type.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CheckStateHelper {
  public static TypeCode _type;

  public static CheckState extract(Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/CheckState:1.0";
  }

  public static void insert(Any any,CheckState val) {
    OutputStream out = any.create_output_stream();
    write(out, val);
    // Marshals the value to a scratch stream, then reads it back into the Any tagged with the
    // CheckState TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static CheckState narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    if (obj._is_a(id()))
      return new CheckState_Stub((ObjectRef) obj);
    return null;
  }

  public static CheckState read(InputStream in) {
    return unchecked_narrow(in.read_Object());
  }

  public static TypeCode type() {
    if (_type == null)
      _type = ORB.init().create_interface_tc(id(), "CheckState");
    return _type;
  }

  public static CheckState unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    return new CheckState_Stub((ObjectRef) obj);
  }

  public static void write(OutputStream out,CheckState val) {
    out.write_Object((org.omg.CORBA.Object) val);
  }
}
