/*
 * Marshals Storage object references and describes them with an interface TypeCode cached in
 * _type. read wraps a decoded reference without a type check, while narrow first asks the remote
 * object whether it supports the Storage repository id. Both wrap the reference in a Storage_Stub.
 * insert and extract pass a reference through an Any using the same read and write.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StorageHelper
{
  public static TypeCode _type;

  public static Storage read( InputStream stream )
  {
    return unchecked_narrow( stream.read_Object());
  }

  public static void write( OutputStream stream, Storage value )
  {
    // The cast requires value to be an org.omg.CORBA.Object.
    stream.write_Object( (org.omg.CORBA.Object)value );
  }

  public static Storage narrow( org.omg.CORBA.Object obj )
  {
    if (obj == null)
      {
        return null;
      }
    if (obj._is_a( "IDL:CtsComponents/Storage:1.0" ))
      {
        return new Storage_Stub( (ObjectRef)obj );
      }
    // A reference that fails the _is_a check yields null rather than an exception.
    return null;
  }

  public static Storage unchecked_narrow( org.omg.CORBA.Object obj )
  {
    if (obj == null)
      {
        return null;
      }
      return new Storage_Stub( (ObjectRef)obj );
    }

  public static TypeCode type()
  {
    if (_type == null)
      {
        ORB orb = ORB.init();

        _type = orb.create_interface_tc( id(), "Storage" );
               }
    return _type;
  }

  public static void insert( Any any, Storage value )
  {
    OutputStream stream = any.create_output_stream();
    write( stream, value );
    any.read_value( stream.create_input_stream(), type() );
  }

  public static Storage extract( Any any)
  {
    if (!any.type().equal( type()))
      {
        throw new BAD_OPERATION();
      }
    return read( any.create_input_stream() );
  }

  public static String id()
  {
    return "IDL:CtsComponents/Storage:1.0";
  }
}
