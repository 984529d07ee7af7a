/*
 * Streamable box for a short[] holding an unsigned short sequence; UShortSeqHelper supplies its
 * type code and encoding.
 */
package com.sybase.ejb.cts;

public final class UShortSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public short[] value = null;

  public UShortSeqHolder ()
  {
  } // ctor

  public UShortSeqHolder (short[] _value)
  {
    value = _value;
  } // ctor

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.UShortSeqHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The held array is replaced, not refilled, on every read.
    value = com.sybase.ejb.cts.UShortSeqHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.UShortSeqHelper.write (o, value);
  } // _write

} // class UShortSeqHolder
