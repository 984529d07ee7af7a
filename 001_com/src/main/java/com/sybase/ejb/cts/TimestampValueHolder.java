/*
 * Boxes a TimestampValue as a Streamable so the ORB can read or write it in place, with type, read
 * and write all delegated to TimestampValueHelper.
 */
package com.sybase.ejb.cts;

public final class TimestampValueHolder implements org.omg.CORBA.portable.Streamable
{
  public TimestampValue value;
	public TimestampValueHolder ()
  {
  } // ctor

	public TimestampValueHolder(final TimestampValue initialValue)
  {
		value = initialValue;
  } // ctor

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.TimestampValueHelper.type ();
  } // _type

  public void _read(final org.omg.CORBA.portable.InputStream ins)
  {
    // Replaces the held reference with a newly built object instead of filling the old one.
    value = com.sybase.ejb.cts.TimestampValueHelper.read (ins);
  } // _read

  public void _write(final org.omg.CORBA.portable.OutputStream ous)
  {
    com.sybase.ejb.cts.TimestampValueHelper.write (ous,value);
  } // _write

} // class TimestampValueHolder
