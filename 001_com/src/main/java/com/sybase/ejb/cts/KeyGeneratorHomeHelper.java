/*
 * Static marshalling support for KeyGeneratorHome references. read and write move them as CORBA
 * object references, and narrow turns a plain reference into a KeyGeneratorHome_Stub. insert and
 * extract carry a reference through an Any tagged with the interface type code.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class KeyGeneratorHomeHelper
{
  /**
   * Null until the first type() call builds it; every later call returns that same cached object.
   */
  public static TypeCode _type;

  public static KeyGeneratorHome read(InputStream in)
  {
    return unchecked_narrow(in.read_Object());
  }

  public static void write(OutputStream out, KeyGeneratorHome value)
  {
    out.write_Object((org.omg.CORBA.Object) value);
  }

  public static KeyGeneratorHome narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    // _is_a tests the reference against id(), and a reference that fails gives null rather than an
    // exception; a reference that is not an ObjectRef throws ClassCastException at the cast.
    if (obj._is_a(id()))
      return new com.sybase.ejb.cts.KeyGeneratorHome_Stub((ObjectRef)obj);
    return null;
  }

  public static KeyGeneratorHome unchecked_narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    return new com.sybase.ejb.cts.KeyGeneratorHome_Stub((ObjectRef)obj);
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_interface_tc(id(), "KeyGeneratorHome");
    }
    return _type;
  }

  public static void insert(Any any, KeyGeneratorHome value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static KeyGeneratorHome extract(Any any)
  {
    // The Any's type code must equal this interface's, or BAD_OPERATION is thrown before anything
    // is read.
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:CtsComponents/KeyGeneratorHome:1.0";
  }
}
