/*
 * Holds an SVUEnrollment array as a CORBA Streamable. _read, _write and _type all delegate to
 * SVUEnrollmentListHelper, so the wire format is defined in one place.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUEnrollmentListHolder implements Streamable {
  /**
   * May be null; _write then sends an empty sequence.
   */
  public SVUEnrollment[] value;

  public SVUEnrollmentListHolder() { }

  public SVUEnrollmentListHolder(final SVUEnrollment[] _value) { value = _value; }

  public TypeCode _type() { return SVUEnrollmentListHelper.type(); }

  public void _read(final InputStream _is) {
    value = SVUEnrollmentListHelper.read(_is);
  }

  public void _write(final OutputStream _os) {
    SVUEnrollmentListHelper.write(_os,value);
  }
}
