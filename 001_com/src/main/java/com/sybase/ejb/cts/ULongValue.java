/*
 * Pairs an IDL unsigned long, carried in a signed int, with an isNull flag.
 */
package com.sybase.ejb.cts;

public final class ULongValue implements org.omg.CORBA.portable.IDLEntity
{
  public int value = 0;
  public boolean isNull = false;

  public ULongValue ()
  {
  } // ctor

  public ULongValue (int _value, boolean _isNull)
  {
    value = _value;
    isNull = _isNull;
  } // ctor

} // class ULongValue
