/*
 * Streamable box around a ULongValue so the ORB can read or write it in place, with
 * ULongValueHelper doing the work.
 */
package com.sybase.ejb.cts;

public final class ULongValueHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.ULongValue value = null;

  public ULongValueHolder ()
  {
  } // ctor

  public ULongValueHolder (com.sybase.ejb.cts.ULongValue _value)
  {
    value = _value;
  } // ctor

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.ULongValueHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Reading swaps in a newly built struct rather than updating the old one.
    value = com.sybase.ejb.cts.ULongValueHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.ULongValueHelper.write (o, value);
  } // _write

} // class ULongValueHolder
