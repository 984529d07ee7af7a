/*
 * Streamable box around a ULongLongValue that lets the ORB fill or send the struct in place;
 * ULongLongValueHelper does all the work.
 */
package com.sybase.ejb.cts;

public final class ULongLongValueHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.ULongLongValue value = null;

  public ULongLongValueHolder ()
  {
  } // ctor

  public ULongLongValueHolder (com.sybase.ejb.cts.ULongLongValue _value)
  {
    value = _value;
  } // ctor

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.ULongLongValueHelper.type ();
  } // _type

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Any earlier reference is dropped and replaced by the newly read struct.
    value = com.sybase.ejb.cts.ULongLongValueHelper.read (i);
  } // _read

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.ULongLongValueHelper.write (o, value);
  } // _write

} // class ULongLongValueHolder
