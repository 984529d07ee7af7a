/*
 * Marshals an unbounded IDL sequence of unsigned long, held in Java as int[], as a ulong count
 * followed by that many elements. insert and extract wrap this encoding in an Any tagged with the
 * sequence type code from type().
 */
package com.sybase.ejb.cts;

abstract public class ULongSeqHelper
{
  public static org.omg.CORBA.TypeCode _type = null;
  public static int[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int value[] = null;
    // The count is read first and sizes the array before any element is read.
    int _len0 = istream.read_ulong ();
    value = new int[_len0];
    for (int i = 0; i < _len0; ++i)
      value[i] = istream.read_ulong ();
    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
  {
    // A null array is sent as an empty sequence, so the receiver gets a zero-length array rather
    // than null.
    if (value == null) {
      value = new int [0];
    }
    int _len0 = value.length;
    // For {7, 9} the stream gets the count 2, then 7, then 9.
    ostream.write_ulong (_len0);
    for (int i = 0; i < _len0; ++i)
      ostream.write_ulong (value[i]);
  } // write

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.TypeCode _tcOf_ULongSeq = null;
      // A bound of 0 makes the sequence type unbounded.
      _tcOf_ULongSeq = orb.create_sequence_tc (0, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong));
      _type = _tcOf_ULongSeq;
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any any, int[] value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream ();
    com.sybase.ejb.cts.ULongSeqHelper.write (ostream, value);
    any.read_value (ostream.create_input_stream(), com.sybase.ejb.cts.ULongSeqHelper.type ());
  } // insert

  public static int[] extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(com.sybase.ejb.cts.ULongSeqHelper.type())) throw new org.omg.CORBA.BAD_OPERATION();
    return com.sybase.ejb.cts.ULongSeqHelper.read (any.create_input_stream());
  } // extract

  public static java.lang.String id ()
  {
    return "IDL:CtsComponents/ULongSeq:1.0";
  } // id

} // class ULongSeqHelper
