/*
 * Converts Checking object references to and from CORBA streams and Any values. narrow returns a
 * Checking_Stub only when the object reports the Checking repository id and null otherwise,
 * whereas read and unchecked_narrow wrap whatever reference arrives; type() creates the interface
 * TypeCode on first call and caches it in _type.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CheckingHelper {
  public static TypeCode _type;

  public static Checking extract(Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/Checking:1.0";
  }

  public static void insert(Any any,Checking val) {
    OutputStream out = any.create_output_stream();
    write(out, val);
    // Round-trips the value through a temporary output stream so the Any holds it tagged with the
    // Checking TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static Checking narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    if (obj._is_a(id()))
      return new Checking_Stub((ObjectRef) obj);
    return null;
  }

  public static Checking read(InputStream in) {
    return unchecked_narrow(in.read_Object());
  }

  public static TypeCode type() {
    if (_type == null)
      _type = ORB.init().create_interface_tc(id(), "Checking");
    return _type;
  }

  public static Checking unchecked_narrow(org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    return new Checking_Stub((ObjectRef) obj);
  }

  public static void write(OutputStream out,Checking val) {
    out.write_Object((org.omg.CORBA.Object) val);
  }
}
