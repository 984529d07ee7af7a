package com.sybase.ejb.cts;

//    struct ShortValue  { short value; boolean isNull; };
public final class ShortValue implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Defaults give a present zero: value 0 with isNull false.
   */
  public short value = (short)0;
  public boolean isNull = false;

  public ShortValue ()
  {
  } // ctor

  public ShortValue (short _value, boolean _isNull)
  {
    value = _value;
    isNull = _isNull;
  } // ctor

} // class ShortValue
