/*
 * Marshals LongLongValue as a CORBA struct made of a longlong followed by a boolean. read, write
 * and the cached struct type code must list the two members in that same order. insert and extract
 * pass the struct through an Any.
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

public abstract class LongLongValueHelper
{
  public static TypeCode _type;

  public static LongLongValue read(InputStream in)
  {
    LongLongValue result = new com.sybase.ejb.cts.LongLongValue();
    result.value = in.read_longlong();
    result.isNull = in.read_boolean();
    return result;
  }

  public static void write(OutputStream out, LongLongValue value)
  {
    // A null reference is written as a default struct with value 0 and isNull false, so it arrives
    // as a non-null zero.
    if (value == null)
    {
      value = new com.sybase.ejb.cts.LongLongValue();
    }
    out.write_longlong(value.value);
    out.write_boolean(value.isNull);
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      StructMember[] members =
      {
        new StructMember("value", orb.get_primitive_tc(TCKind.tk_longlong), null),
        new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null)
      };
      _type = orb.create_struct_tc(id(), "LongLongValue", members);
    }
    return _type;
  }

  public static void insert(Any any, LongLongValue value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static LongLongValue extract(Any any)
  {
    // Throws BAD_OPERATION when the Any holds any other type code, before anything is read.
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:CtsComponents/LongLongValue:1.0";
  }
}
