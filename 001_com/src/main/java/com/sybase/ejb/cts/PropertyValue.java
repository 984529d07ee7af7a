/*
 * Stores one value of an 18-branch tagged union. _switch records which branch is active, and
 * _object holds that branch's value, boxed for primitives. Each setter switches the branch and
 * replaces the value. Each getter throws BAD_OPERATION unless its own branch is active, so a
 * reader must check discriminator() first. PropertyValueHelper relies on this pairing to marshal
 * the union.
 */
package com.sybase.ejb.cts;

public final class PropertyValue implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * 18 lies outside the branches 0 to 17, so a new instance has no active member and every getter
   * throws.
   */
  private int _switch = 18;
  /**
   * Holds a boxed Integer for the null, octet, short, ushort, long and ulong branches, and the
   * matching wrapper for boolean, char, float and double. For every other branch it holds the
   * caller's object itself.
   */
  private java.lang.Object _object = null;

  public PropertyValue ()
  {
  } // ctor

  public int discriminator ()
  {
    return _switch;
  } // discriminator

  public int nullValue ()
  {
    if (_switch != 0)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((java.lang.Integer)_object).intValue ();
  } // nullValue

  public void nullValue (int value)
  {
    _switch = 0;
    _object = new java.lang.Integer (value);
  } // nullValue

  public boolean booleanValue ()
  {
    if (_switch != 1)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((java.lang.Boolean)_object).booleanValue ();
  } // booleanValue

  public void booleanValue (boolean value)
  {
    _switch = 1;
    _object = new java.lang.Boolean (value);
  } // booleanValue

  public char charValue ()
  {
    if (_switch != 2)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((java.lang.Character)_object).charValue ();
  } // charValue

  public void charValue (char value)
  {
    _switch = 2;
    _object = new java.lang.Character (value);
  } // charValue

  public byte octetValue ()
  {
    if (_switch != 3)
      throw new org.omg.CORBA.BAD_OPERATION ();
    // The octet is stored widened to Integer and narrowed back here; for example,
    // octetValue((byte)-1) stores -1 and this returns (byte)-1.
    return (byte)((java.lang.Integer)_object).intValue ();
  } // octetValue

  public void octetValue (byte value)
  {
    _switch = 3;
    _object = new java.lang.Integer (value);
  } // octetValue

  public short shortValue ()
  {
    if (_switch != 4)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (short)((java.lang.Integer)_object).intValue ();
  } // shortValue

  public void shortValue (short value)
  {
    _switch = 4;
    _object = new java.lang.Integer (value);
  } // shortValue

  public short ushortValue ()
  {
    if (_switch != 5)
      throw new org.omg.CORBA.BAD_OPERATION ();
    // Unsigned shorts travel as Java short, so 65535 is held and returned as -1; the unsigned
    // value is (v & 0xFFFF).
    return (short)((java.lang.Integer)_object).intValue ();
  } // ushortValue

  public void ushortValue (short value)
  {
    _switch = 5;
    _object = new java.lang.Integer (value);
  } // ushortValue

  public int longValue ()
  {
    if (_switch != 6)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((java.lang.Integer)_object).intValue ();
  } // longValue

  public void longValue (int value)
  {
    _switch = 6;
    _object = new java.lang.Integer (value);
  } // longValue

  public int ulongValue ()
  {
    if (_switch != 7)
      throw new org.omg.CORBA.BAD_OPERATION ();
    // The unsigned long likewise comes back as a signed int, so unsigned values above 2147483647
    // appear negative.
    return ((java.lang.Integer)_object).intValue ();
  } // ulongValue

  public void ulongValue (int value)
  {
    _switch = 7;
    _object = new java.lang.Integer (value);
  } // ulongValue

  public float floatValue ()
  {
    if (_switch != 8)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((java.lang.Float)_object).floatValue ();
  } // floatValue

  public void floatValue (float value)
  {
    _switch = 8;
    _object = new java.lang.Float (value);
  } // floatValue

  public double doubleValue ()
  {
    if (_switch != 9)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((java.lang.Double)_object).doubleValue ();
  } // doubleValue

  public void doubleValue (double value)
  {
    _switch = 9;
    _object = new java.lang.Double (value);
  } // doubleValue

  public String stringValue ()
  {
    if (_switch != 10)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (String)_object;
  } // stringValue

  public void stringValue (String value)
  {
    _switch = 10;
    _object = value;
  } // stringValue

  public byte[] binaryValue ()
  {
    if (_switch != 11)
      throw new org.omg.CORBA.BAD_OPERATION ();
    // Returns the stored array itself, so changes the caller makes show up in this union.
    return ((byte[])_object);
  } // binaryValue

  public void binaryValue (byte[] value)
  {
    _switch = 11;
    // Keeps the caller's array reference without copying it.
    _object = value;
  } // binaryValue

  public BCD.Decimal decimalValue ()
  {
    if (_switch != 12)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (BCD.Decimal)_object;
  } // decimalValue

  public void decimalValue (BCD.Decimal value)
  {
    _switch = 12;
    _object = value;
  } // decimalValue

  public BCD.Money moneyValue ()
  {
    if (_switch != 13)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (BCD.Money)_object;
  } // moneyValue

  public void moneyValue (BCD.Money value)
  {
    _switch = 13;
    _object = value;
  } // moneyValue

  public MJD.Date dateValue ()
  {
    if (_switch != 14)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (MJD.Date)_object;
  } // dateValue

  public void dateValue (MJD.Date value)
  {
    _switch = 14;
    _object = value;
  } // dateValue

  public MJD.Time timeValue ()
  {
    if (_switch != 15)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (MJD.Time)_object;
  } // timeValue

  public void timeValue (MJD.Time value)
  {
    _switch = 15;
    _object = value;
  } // timeValue

  public MJD.Timestamp timestampValue ()
  {
    if (_switch != 16)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return (MJD.Timestamp)_object;
  } // timestampValue

  public void timestampValue (MJD.Timestamp value)
  {
    _switch = 16;
    _object = value;
  } // timestampValue

  public byte[] javaObjectValue ()
  {
    if (_switch != 17)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return ((byte[])_object);
  } // javaObjectValue

  public void javaObjectValue (byte[] value)
  {
    _switch = 17;
    _object = value;
  } // javaObjectValue

  /**
   * Returns the union to its initial state, with no active branch.
   */
  public void __default ()
  {
    _switch = 18;
    _object = null;
  } // default

  /**
   * Sets any discriminator with no stored value; for a value outside 0 to 17,
   * PropertyValueHelper.write emits only the discriminator.
   */
  public void __default (int _d)
  {
    _switch = _d;
    _object = null;
  } // default

} // class PropertyValue
