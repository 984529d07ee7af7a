/*
 * Marshals an unbounded IDL sequence of strings as a String array: an unsigned-long count followed
 * by each string. type() caches a sequence TypeCode in _type. insert and extract move an array
 * through an Any using read and write.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StringSeqHelper
{
  public static TypeCode _type;

  public static String[] read( InputStream stream )
  {
    // The count is read first and sizes the array, so {"a","b"} arrives as 2, "a", "b".
    String[] value = new String[ stream.read_ulong() ];
    for (int i = 0; i < value.length; i++)
      {
        value[ i ] = stream.read_string();
      }
    return value;
  }

  public static void write( OutputStream stream, String[] value )
  {
    if (value == null)
      {
        // A null array is written as an empty sequence, so it reads back as a zero-length array,
        // not null.
        value = new String[ 0 ];
      }
    stream.write_ulong( value.length );
    for (int i = 0; i < value.length; i++)
      {
        stream.write_string( value[ i ] );
      }
  }

  public static TypeCode type()
  {
    if (_type == null)
      {
        ORB orb = ORB.init();

        _type = orb.create_sequence_tc( 0, orb.get_primitive_tc( TCKind.tk_string ) );
      }
    return _type;
  }

  public static void insert( Any any, String[] value )
  {
    OutputStream stream = any.create_output_stream();
    write( stream, value );
    any.read_value( stream.create_input_stream(), type() );
  }

  public static String[] extract( Any any )
  {
    if (!any.type().equal( type() ))
      {
        throw new BAD_OPERATION();
      }
    return read( any.create_input_stream() );
  }

  public static String id()
  {
    return "IDL:CtsComponents/StringSeq:1.0";
  }
}
