/*
 * Carries an IDL unsigned long long plus an isNull flag; the signed Java long holds the raw bits,
 * so values above Long.MAX_VALUE appear negative.
 */
package com.sybase.ejb.cts;

public final class ULongLongValue implements org.omg.CORBA.portable.IDLEntity
{
  public long value = (long)0;
  public boolean isNull = false;

  public ULongLongValue ()
  {
  } // ctor

  public ULongLongValue (long _value, boolean _isNull)
  {
    value = _value;
    isNull = _isNull;
  } // ctor

} // class ULongLongValue
