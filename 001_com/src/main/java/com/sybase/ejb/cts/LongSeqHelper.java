/*
 * Marshals int arrays as an unbounded CORBA sequence of long: a ulong count, then that many 32-bit
 * values. The type code is built once and cached, and insert and extract carry the array through
 * an Any.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class LongSeqHelper
{
  public static TypeCode _type;

  public static int[] read(InputStream in)
  {
    int len = in.read_ulong();
    int[] result = new int[len];
    for (int i = 0; i < len; ++i)
    {
      result[i] = in.read_long();
    }
    return result;
  }

  public static void write(OutputStream out, int[] value)
  {
    if (value == null)
    {
      value = new int[0];
    }
    int len = value.length;
    // For {7, -1} the stream gets 2, then 7, then -1; a null array is written as count 0.
    out.write_ulong(len);
    for (int i = 0; i < len; ++i)
    {
      out.write_long(value[i]);
    }
  }

  public static TypeCode type()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      TypeCode _base = orb.get_primitive_tc(TCKind.tk_long);
      // Bound 0 makes the sequence unbounded; this type code carries no repository id, so type()
      // does not use id().
      _type = orb.create_sequence_tc(0, _base);
    }
    return _type;
  }

  public static void insert(Any any, int[] value)
  {
    OutputStream out = any.create_output_stream();
    write(out, value);
    any.read_value(out.create_input_stream(), type());
  }

  public static int[] extract(Any any)
  {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id()
  {
    return "IDL:CtsComponents/LongSeq:1.0";
  }
}
