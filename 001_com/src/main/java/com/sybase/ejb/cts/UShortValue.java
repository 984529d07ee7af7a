/*
 * Pairs an IDL unsigned short, stored in a signed Java short, with an isNull flag.
 */
package com.sybase.ejb.cts;

public final class UShortValue implements org.omg.CORBA.portable.IDLEntity
{
  public short value = (short)0;
  public boolean isNull = false;

  public UShortValue ()
  {
  } // ctor

  public UShortValue (short _value, boolean _isNull)
  {
    value = _value;
    isNull = _isNull;
  } // ctor

} // class UShortValue
