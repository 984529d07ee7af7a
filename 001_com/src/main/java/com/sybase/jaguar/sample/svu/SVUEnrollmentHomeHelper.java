/*
 * A CORBA helper for SVUEnrollmentHome references. It marshals references to and from streams,
 * narrows a generic reference to an SVUEnrollmentHome_Stub by checking its repository id, and
 * converts references to and from Any values. The conversion uses a TypeCode built lazily and kept
 * in a static field.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUEnrollmentHomeHelper {
  public static TypeCode _type;
  
  public static SVUEnrollmentHome read(InputStream in) {
    return SVUEnrollmentHomeHelper.narrow(in.read_Object());
  }
  
  public static void write(OutputStream out, SVUEnrollmentHome arg) {
    out.write_Object((org.omg.CORBA.Object) arg);
  }
  
  public static SVUEnrollmentHome narrow(org.omg.CORBA.Object obj) {
    // Returns null when the object does not match this repository id, so callers must check the
    // result.
    if (obj._is_a(id()))
      return new SVUEnrollmentHome_Stub((ObjectRef) obj);
    else
      return null;
  }
  
  public static TypeCode type() {
    if (_type == null)
      _type = ORB.init().create_interface_tc(SVUEnrollmentHomeHelper.id(), "SVUEnrollmentHome");
    return _type;
  }
  
  public static void insert(Any any, SVUEnrollmentHome arg) {
    OutputStream out = any.create_output_stream();
    SVUEnrollmentHomeHelper.write(out, arg);
    // The reference is written to a temporary stream and then read back into the Any under the
    // home's TypeCode.
    any.read_value(out.create_input_stream(), SVUEnrollmentHomeHelper.type());
  }
  
  public static SVUEnrollmentHome extract(Any any) {
    // An Any of any other type raises BAD_OPERATION before it is read.
    if (any.type().equal(SVUEnrollmentHomeHelper.type()) == false)
      throw new BAD_OPERATION();
    return SVUEnrollmentHomeHelper.read(any.create_input_stream());
  }
  
  public static String id() { return "IDL:com/sybase/jaguar/sample/svu/SVUEnrollmentHome:1.0"; }
}
