/*
 * Streamable box for an int[] carrying an unsigned long sequence, delegating type, read and write
 * to ULongSeqHelper.
 */
package com.sybase.ejb.cts;

public final class ULongSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public int[] value = null;

  public ULongSeqHolder ()
  {
  } // ctor

  public ULongSeqHolder (int[] _value)
  {
    value = _value;
  } // ctor

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.ULongSeqHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read installs a new array; the previous one is not reused.
    value = com.sybase.ejb.cts.ULongSeqHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.ULongSeqHelper.write (o, value);
  } // _write

} // class ULongSeqHolder
