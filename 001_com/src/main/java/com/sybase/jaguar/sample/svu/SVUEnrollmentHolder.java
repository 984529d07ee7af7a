/*
 * A Streamable holder that carries an SVUEnrollment reference for out and inout parameters, with
 * all marshalling and type information delegated to SVUEnrollmentHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUEnrollmentHolder implements Streamable {
  public SVUEnrollment value;
  
  public SVUEnrollmentHolder() {}
  
  public SVUEnrollmentHolder(SVUEnrollment value) {
    this.value = value;
  }
  
  public TypeCode _type() { return SVUEnrollmentHelper.type(); }
  
  public void _read(InputStream in) {
    this.value = SVUEnrollmentHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    SVUEnrollmentHelper.write(out, this.value);
  }
}
