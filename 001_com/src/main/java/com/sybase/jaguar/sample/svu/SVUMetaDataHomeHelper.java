/*
 * Static marshalling helpers for SVUMetaDataHome references. read and write move references
 * through CORBA streams, and narrow wraps a reference in SVUMetaDataHome_Stub after an id check.
 * insert and extract use an Any tagged with the interface TypeCode, which is built once and
 * cached.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUMetaDataHomeHelper
{
  public static TypeCode _type;
  
  public static SVUMetaDataHome read(InputStream stream)
  {
    org.omg.CORBA.Object object = stream.read_Object();
    return narrow(object);
  }
  
  public static void write(OutputStream stream, SVUMetaDataHome home)
  {
    stream.write_Object((org.omg.CORBA.Object)home);
  }
  
  public static SVUMetaDataHome narrow(org.omg.CORBA.Object object)
  {
    // A reference that does not report the home's repository id yields null rather than an
    // exception.
    if (object._is_a("IDL:com/sybase/jaguar/sample/svu/SVUMetaDataHome:1.0")) {
      return new SVUMetaDataHome_Stub((ObjectRef)object);
    }
    return null;
  }
  
  public static TypeCode type()
  {
    if (_type == null) {
      _type = ORB.init().create_interface_tc(id(), "SVUMetaDataHome");
    }
    return _type;
  }
  
  public static void insert(Any any, SVUMetaDataHome home)
  {
    OutputStream stream = any.create_output_stream();
    write(stream, home);
    any.read_value(stream.create_input_stream(), type());
  }
  
  public static SVUMetaDataHome extract(Any any)
  {
    // An Any whose TypeCode differs from the home interface's is rejected with BAD_OPERATION
    // before anything is read.
    if (!any.type().equal(type())) {
      throw new BAD_OPERATION();
    }
    return read(any.create_input_stream());
  }
  
  public static String id()
  {
    return "IDL:com/sybase/jaguar/sample/svu/SVUMetaDataHome:1.0";
  }
}
