/*
 * Encodes a short array as an unbounded CORBA sequence: an unsigned-long count, then each short.
 * insert and extract put that encoding into an Any and take it back out, and the TypeCode is
 * cached after its first use.
 */
package com.sybase.ejb.cts;

//    typedef sequence<short> ShortSeq;
abstract public class ShortSeqHelper
{
  public static org.omg.CORBA.TypeCode _type = null;
  public static void write (org.omg.CORBA.portable.OutputStream out, short[] that)
  {
    // Null is written as an empty sequence, so a null array and a zero-length array both encode as
    // count 0.
    if (that == null) that = new short [0];
    int length = that.length;
    
    out.write_ulong (length);
    for (int i=0; i<length; i++)
      out.write_short (that[i]);
  }

  public static short[] read (org.omg.CORBA.portable.InputStream in)
  {
    short sequence[] = null;
    // A count with its top bit set reads back as a negative int, and the allocation below then
    // throws NegativeArraySizeException.
    int length = in.read_ulong ();
    sequence = new short[length];
    for (int i=0; i<length; i++)
      sequence[i] = in.read_short ();
    return sequence;
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short));
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, short[] that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static short[] extract (org.omg.CORBA.Any any)
  {
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:CtsComponents/ShortSeq:1.0";
  }

}
