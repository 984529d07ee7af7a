/*
 * Marshals ShortValue as an IDL struct holding a short and then a boolean. read and write fix that
 * field order. type() builds the matching struct TypeCode on first use and caches it in _type.
 * insert and extract route a value through an Any with those same methods, extract first checking
 * that the Any's type equals type().
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ShortValueHelper
{
  public static TypeCode _type;

  public static ShortValue read( InputStream stream )
  {
    ShortValue value = new ShortValue();
    // The order must match write and the TypeCode members: value first, then isNull.
    value.value = stream.read_short();
    value.isNull = stream.read_boolean();
    return value;
  }

  public static void write( OutputStream stream, ShortValue value )
  {
    if (value == null)
      {
        // A null argument is sent as the fields of a freshly constructed ShortValue instead of
        // failing.
        value = new ShortValue();
      }
    stream.write_short( value.value );
    stream.write_boolean( value.isNull );
  }

  public static TypeCode type()
  {
    if (_type == null)
      {
        ORB orb = ORB.init();

        StructMember[] member = new StructMember[ 2 ];

        member[ 0 ] = new StructMember( "value", orb.get_primitive_tc( TCKind.tk_short ), null );
        member[ 1 ] = new StructMember( "isNull", orb.get_primitive_tc( TCKind.tk_boolean ), null );

        _type = orb.create_struct_tc( id(), "ShortValue", member );
      }
    return _type;
  }

  public static void insert( Any any, ShortValue value )
  {
    OutputStream stream = any.create_output_stream();
    write( stream, value );
    any.read_value( stream.create_input_stream(), type() );
  }

  public static ShortValue extract( Any any )
  {
    if (!any.type().equal( type() ))
      {
        throw new BAD_OPERATION();
      }
    return read( any.create_input_stream() );
  }

  public static String id()
  {
    return "IDL:CtsComponents/ShortValue:1.0";
  }
}
