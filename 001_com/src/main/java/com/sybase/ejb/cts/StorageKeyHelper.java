/*
 * Marshals StorageKey as a one-member struct whose only member, the byte array, is encoded and
 * typed by BinaryHelper. type() builds the struct TypeCode on first use and caches it in _type.
 * insert and extract route a key through an Any, and extract refuses any Any whose type differs.
 */
package com.sybase.ejb.cts;

import BCD.BinaryHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StorageKeyHelper
{
  public static TypeCode _type;

  public static StorageKey read( InputStream stream )
  {
    StorageKey value = new StorageKey();
    value.value = BinaryHelper.read( stream );
    return value;
  }

  public static void write( OutputStream stream, StorageKey value )
  {
    if (value == null)
      {
        // A fresh StorageKey has a null array, so a null key reaches BinaryHelper.write as a null
        // array.
        value = new StorageKey();
      }
    BinaryHelper.write( stream, value.value );
  }

  public static TypeCode type()
  {
    if (_type == null)
      {
        ORB orb = ORB.init();

        StructMember[] member = new StructMember[ 1 ];

        member[ 0 ] = new StructMember( "value", BinaryHelper.type(), null );

        _type = orb.create_struct_tc( id(), "StorageKey", member );
      }
    return _type;
  }

  public static void insert( Any any, StorageKey value )
  {
    OutputStream stream = any.create_output_stream();
    write( stream, value );
    any.read_value( stream.create_input_stream(), type() );
  }

  public static StorageKey extract( Any any )
  {
    if (!any.type().equal( type() ))
      {
        throw new BAD_OPERATION();
      }
    return read( any.create_input_stream() );
  }

  public static String id()
  {
    return "IDL:CtsComponents/StorageKey:1.0";
  }
}
