/*
 * Holds a short array for out and inout parameters, with marshalling and the TypeCode handed to
 * ShortSeqHelper.
 */
package com.sybase.ejb.cts;

//    typedef sequence<short> ShortSeq;
public final class ShortSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public short[] value = null;

  public ShortSeqHolder ()
  {
  }

  public ShortSeqHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.ejb.cts.ShortSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value goes out as an empty sequence.
    com.sybase.ejb.cts.ShortSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.ShortSeqHelper.type ();
  }

}
