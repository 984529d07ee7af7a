/*
 * A CORBA helper for SVUEnrollment references. It writes and reads object references on streams,
 * narrows a generic reference to an SVUEnrollment_Stub after checking its repository id, and packs
 * and unpacks references in Any values. Any handling uses an interface TypeCode that is built
 * lazily.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUEnrollmentHelper {
  public static TypeCode _type;
  
  public static SVUEnrollment read(InputStream in) {
    return SVUEnrollmentHelper.narrow(in.read_Object());
  }
  
  public static void write(OutputStream out, SVUEnrollment arg) {
    out.write_Object((org.omg.CORBA.Object) arg);
  }
  
  public static SVUEnrollment narrow(org.omg.CORBA.Object obj) {
    // Returns null instead of throwing when the remote object does not report this repository id.
    if (obj._is_a(id()))
      return new SVUEnrollment_Stub((ObjectRef) obj);
    else
      return null;
  }
  
  public static TypeCode type() {
    // Built on the first call through the default ORB and then reused from the static field.
    if (_type == null)
      _type = ORB.init().create_interface_tc(SVUEnrollmentHelper.id(), "SVUEnrollment");
    return _type;
  }
  
  public static void insert(Any any, SVUEnrollment arg) {
    OutputStream out = any.create_output_stream();
    SVUEnrollmentHelper.write(out, arg);
    // The reference is marshalled into a temporary stream and read back into the Any, tagged with
    // this interface's TypeCode.
    any.read_value(out.create_input_stream(), SVUEnrollmentHelper.type());
  }
  
  public static SVUEnrollment extract(Any any) {
    // Rejects an Any that holds any other type with BAD_OPERATION before anything is read.
    if (any.type().equal(SVUEnrollmentHelper.type()) == false)
      throw new BAD_OPERATION();
    return SVUEnrollmentHelper.read(any.create_input_stream());
  }
  
  public static String id() { return "IDL:com/sybase/jaguar/sample/svu/SVUEnrollment:1.0"; }
}
