/*
 * Marshals the IDL sequence of SVUEnrollment references, writing an unsigned length followed by
 * each object reference. It builds the sequence TypeCode once and caches it. insert and extract
 * move arrays in and out of an Any through that same wire format.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUEnrollmentListHelper {
  /**
   * Sequence TypeCode, built lazily on the first type() call and then reused.
   */
  public static TypeCode _type;

  public SVUEnrollmentListHelper() { }

  // IDL:com/sybase/jaguar/sample/svu/SVUEnrollmentList:1.0
  public static SVUEnrollment[] read(final InputStream _is) {
    // The length prefix sizes the array; each element read is then wrapped in a new client stub
    // around the raw object reference.
    final int _length = _is.read_ulong();
    final SVUEnrollment[] _value = new SVUEnrollment[_length];
    for (int _i = 0; _i < _length; _i++)
      _value[_i] = new SVUEnrollment_Stub((ObjectRef) _is.read_Object());
    return _value;
  }

  public static void write(final OutputStream _os, SVUEnrollment[] _value) {
    // A null array is written as length 0, so the reader gets an empty array rather than null.
    if (_value == null) _value = new SVUEnrollment[0];
    final int _length = _value.length;
    _os.write_ulong(_length);
    for (int _i = 0; _i < _length; _i++)
      SVUEnrollmentHelper.write(_os, _value[_i]);
  }

  public static TypeCode type() {
    if (_type == null) {
      final ORB _orb = ORB.init();
      TypeCode _seq0 = null;
      // A bound of 0 makes the sequence unbounded; its element type is the SVUEnrollment TypeCode.
      _seq0 = _orb.create_sequence_tc(0,SVUEnrollmentHelper.type()); // IDL:com/sybase/jaguar/sample/svu/SVUEnrollmentList:1.0
      _type = _seq0;
    }
    return _type;
  }

  public static void insert(final Any _any, final SVUEnrollment[] _value) {
    final OutputStream _os = _any.create_output_stream();
    SVUEnrollmentListHelper.write(_os,_value);
    // Writes the array to a scratch stream, then loads the Any from that stream tagged with the
    // list TypeCode.
    _any.read_value(_os.create_input_stream(),SVUEnrollmentListHelper.type());
  }

  public static SVUEnrollment[] extract(final Any _any) {
    // Any holding a value of another type is rejected with BAD_OPERATION before any reading
    // starts.
    if (!_any.type().equal(SVUEnrollmentListHelper.type())) throw new BAD_OPERATION();
    return SVUEnrollmentListHelper.read(_any.create_input_stream());
  }

  public static String id() { return "IDL:com/sybase/jaguar/sample/svu/SVUEnrollmentList:1.0"; }
}
