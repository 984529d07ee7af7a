/*
 * Converts SavingHome references to and from CORBA streams and Any values, and wraps each received
 * reference in a SavingHome_Stub. The interface TypeCode is built once, on the first type() call,
 * and cached in a static field. narrow asks the remote object whether it supports this repository
 * id and returns null if it does not; unchecked_narrow skips that check.
 */
package com.sybase.acct;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SavingHomeHelper  {
  /**
   * Null until the first type() call; every later call reuses it.
   */
  public static TypeCode _type = null;
  public SavingHomeHelper() {
  }

  public static SavingHome read(InputStream stream) {
    return unchecked_narrow(stream.read_Object());
  }

  public static SavingHome extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return SavingHomeHelper.read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/acct/SavingHome:1.0";
  }

  public static void write(OutputStream stream, SavingHome object) {
    stream.write_Object((org.omg.CORBA.Object)object);
  }

  public static void insert(org.omg.CORBA.Any any, SavingHome object) {
    OutputStream stream = any.create_output_stream();
    write(stream, object);
    // Reads the bytes just written back into the Any, so the Any holds the marshalled value tagged
    // with this TypeCode.
    any.read_value(stream.create_input_stream(), type());
  }

  /**
   * Makes no _is_a round trip, so a reference of another type still gets a stub. The cast requires
   * the ORB's ObjectRef implementation.
   */
  public static SavingHome unchecked_narrow(org.omg.CORBA.Object object) {
    if (object == null)
      return null;
    else
      return new SavingHome_Stub((ObjectRef)object);

  }

  public static TypeCode type() {
    if(_type == null) {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(id(), "SavingHome");
    }
    return _type;
  }

  public static SavingHome narrow(org.omg.CORBA.Object object) {
    if (object == null)
      return null;
    // A remote answer of false yields null rather than an exception.
    if (!object._is_a(id()))
      return null;
    return new SavingHome_Stub((ObjectRef)object);

  }

}
