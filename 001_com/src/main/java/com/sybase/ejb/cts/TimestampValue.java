/*
 * Pairs an MJD.Timestamp with an isNull flag, giving a nullable timestamp a two-field struct form
 * that the helper and holder classes marshal over CORBA.
 */
package com.sybase.ejb.cts;

public final class TimestampValue implements org.omg.CORBA.portable.IDLEntity
{        
	public MJD.Timestamp value;
	public boolean isNull;

	public TimestampValue ()
	{
  } // ctor

	public TimestampValue (MJD.Timestamp _value, boolean _isNull)
	{
		value = _value;
		isNull = _isNull;
  } // ctor

} // class TimestampValue
