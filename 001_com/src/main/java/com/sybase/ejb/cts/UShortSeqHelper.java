/*
 * Marshals an unbounded IDL sequence of unsigned short, held as short[], as a ulong element count
 * followed by the elements. insert and extract carry that encoding inside an Any tagged with the
 * type code built by type().
 */
package com.sybase.ejb.cts;

abstract public class UShortSeqHelper
{
  public static org.omg.CORBA.TypeCode _type = null;
  public static short[] read (org.omg.CORBA.portable.InputStream istream)
  {
    short value[] = null;
    // The count is a ulong even though each element is a ushort.
    int _len0 = istream.read_ulong ();
    value = new short[_len0];
    for (int i = 0; i < _len0; ++i)
      value[i] = istream.read_ushort ();
    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short[] value)
  {
    // A null array goes out as count 0 and reads back as an empty array.
    if (value == null) {
      value = new short [0];
    }
    int _len0 = value.length;
    ostream.write_ulong (_len0);
    for (int i = 0; i < _len0; ++i)
      ostream.write_ushort (value[i]);
  } // write

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.TypeCode _tcOf_UShortSeq = null;
      // Bound 0 declares the sequence unbounded.
      _tcOf_UShortSeq = orb.create_sequence_tc (0, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ushort));
      _type = _tcOf_UShortSeq;
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any any, short[] value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream ();
    com.sybase.ejb.cts.UShortSeqHelper.write (ostream, value);
    any.read_value (ostream.create_input_stream(), com.sybase.ejb.cts.UShortSeqHelper.type ());
  } // insert

  public static short[] extract (org.omg.CORBA.Any any)
  {
    if (!any.type().equal(com.sybase.ejb.cts.UShortSeqHelper.type())) throw new org.omg.CORBA.BAD_OPERATION();
    return com.sybase.ejb.cts.UShortSeqHelper.read (any.create_input_stream());
  } // extract

  public static java.lang.String id ()
  {
    return "IDL:CtsComponents/UShortSeq:1.0";
  } // id

} // class UShortSeqHelper
