/*
 * A Streamable holder for an SVUEnrollmentHome reference used as an out or inout parameter,
 * reading, writing and typing its value through SVUEnrollmentHomeHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUEnrollmentHomeHolder implements Streamable {
  public SVUEnrollmentHome value;
  
  public SVUEnrollmentHomeHolder() {}
  
  public SVUEnrollmentHomeHolder(SVUEnrollmentHome value) {
    this.value = value;
  }
  
  public TypeCode _type() { return SVUEnrollmentHomeHelper.type(); }
  
  public void _read(InputStream in) {
    this.value = SVUEnrollmentHomeHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    SVUEnrollmentHomeHelper.write(out, this.value);
  }
}
