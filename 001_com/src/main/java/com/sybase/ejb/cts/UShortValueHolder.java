/*
 * Streamable box that lets the ORB read or write a UShortValue in place, delegating every step to
 * UShortValueHelper.
 */
package com.sybase.ejb.cts;

public final class UShortValueHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.UShortValue value = null;

  public UShortValueHolder ()
  {
  } // ctor

  public UShortValueHolder (com.sybase.ejb.cts.UShortValue _value)
  {
    value = _value;
  } // ctor

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.UShortValueHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held struct with a newly read one.
    value = com.sybase.ejb.cts.UShortValueHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.UShortValueHelper.write (o, value);
  } // _write

} // class UShortValueHolder
