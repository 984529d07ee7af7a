/*
 * Static marshalling helpers for SVUMetaData object references. read and write move references
 * through CORBA streams, and narrow wraps a reference in SVUMetaData_Stub after checking its
 * repository id. insert and extract pack a reference into or out of an Any tagged with the lazily
 * built interface TypeCode.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUMetaDataHelper
{
  public static TypeCode _type;
  
  public static SVUMetaData read(InputStream stream)
  {
    org.omg.CORBA.Object object = stream.read_Object();
    return narrow(object);
  }
  
  public static void write(OutputStream stream, SVUMetaData data)
  {
    stream.write_Object((org.omg.CORBA.Object)data);
  }
  
  public static SVUMetaData narrow(org.omg.CORBA.Object object)
  {
    // A reference that does not report this id yields null rather than an exception.
    if (object._is_a("IDL:com/sybase/jaguar/sample/svu/SVUMetaData:1.0")) {
      return new SVUMetaData_Stub((ObjectRef)object);
    }
    return null;
  }
  
  public static TypeCode type()
  {
    // Built on first use and kept in the static field for later calls.
    if (_type == null) {
      _type = ORB.init().create_interface_tc(id(), "SVUMetaData");
    }
    return _type;
  }
  
  public static void insert(Any any, SVUMetaData data)
  {
    OutputStream stream = any.create_output_stream();
    write(stream, data);
    any.read_value(stream.create_input_stream(), type());
  }
  
  public static SVUMetaData extract(Any any)
  {
    if (!any.type().equal(type())) {
      throw new BAD_OPERATION();
    }
    return read(any.create_input_stream());
  }
  
  public static String id()
  {
    return "IDL:com/sybase/jaguar/sample/svu/SVUMetaData:1.0";
  }
}
