/*
 * Holds two lists of named, typed property values: the typed getters read by name from one list
 * and the typed setters append to the other. get searches the read list starting just past its
 * last hit and wraps once, so reading fields in stored order is cheap; it also records for wasNull
 * whether the last read was null. getProperties and setProperties copy a whole list out or in.
 * getObjectData and setObjectData convert a list to and from the byte form written by
 * PropertiesHelper, with a Connection serving as the buffer.
 */
package com.sybase.CORBA.cts;

import BCD.Decimal;
import BCD.Money;

import CtsComponents.ObjectData;
import CtsComponents.PropertiesHelper;
import CtsComponents.Property;
import CtsComponents.PropertyValue;

import MJD.Date;
import MJD.Time;
import MJD.Timestamp;

import com.sybase.CORBA.iiop.Connection;
import com.sybase.jaguar.server.Jaguar;

import java.util.Vector;

import org.omg.CORBA.DATA_CONVERSION;

public
class DataStreamImpl
{
  public
  DataStreamImpl ()
  {
    _vector = new Vector[2];
    _vector[0] =  new Vector ();
    _vector[1] =  new Vector ();
    // By default, reads come from list 0 and writes go to list 1, unless a flag chooses otherwise.
    getValues (0);
    setValues (1);
  }

  public boolean
  getBoolean (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Boolean", 1
      );

    // The number passed to get is the discriminator the value must carry (1 here, up to 16 for
    // timestamps). A missing field yields the type's default, here false.
    return value == null ? false : value.booleanValue();
  }

  public char
  getChar (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Char", 2
      );

    return value == null ? 0 : value.charValue ();
  }

  public byte
  getOctet (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Octet", 3
      );

    return value == null ? 0 : value.octetValue ();
  }

  public short
  getShort (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Short", 4
      );

    return value == null ? 0 : value.shortValue ();
  }

  public short
  getUShort (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Short", 5
      );

    return value == null ? 0 : value.ushortValue ();
  }

  public int
  getLong (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Long", 6
      );

    return value == null ? 0 : value.longValue ();
  }

  public int
  getULong (String field_name)
  {
    final PropertyValue value = get (
      field_name, "ULong", 7
      );

    return value == null ? 0 : value.ulongValue ();
  }

  public float
  getFloat (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Float", 8
      );

    return value == null ? 0 : value.floatValue ();
  }

  public double
  getDouble (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Double", 9
      );

    return value == null ? 0 : value.doubleValue ();
  }

  public String
  getString (String field_name)
  {
    final PropertyValue value = get (
      field_name, "String", 10
      );

    return value == null ? "" : value.stringValue ();
  }

  public byte[]
  getBinary (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Binary", 11
      );

    return value == null ? new byte[0] : value.binaryValue();
  }

  public Decimal
  getDecimal (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Decimal", 12
      );

    // A missing field yields a new Decimal built from _ZERO on each call.
    return value == null ? new Decimal(_ZERO) : value.decimalValue();
  }

  public Money
  getMoney (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Money", 13
      );

    return value == null ? new Money(_ZERO) : value.moneyValue ();
  }

  public MJD.Date
  getDate (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Date", 14
      );

    return value == null ? new MJD.Date(0.0) : value.dateValue ();
  }

  public MJD.Time
  getTime (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Time", 15
      );

    return value == null ? new MJD.Time(0.0) : value.timeValue ();
  }

  public MJD.Timestamp
  getTimestamp (String field_name)
  {
    final PropertyValue value = get (
      field_name, "Timestamp", 16
      );

    return value == null ? new MJD.Timestamp(0.0, 0.0) : value.timestampValue ();
  }

  public boolean
  wasNull ()
  {
    // True after a read found no field or found a value with discriminator 0, and after any reset
    // by getValues until the next read.
    return _null;
  }

  public void
  setNull (String field_name, int value_type)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.nullValue (value_type);
    set (field_name, pv);
  }

  public void
  setBoolean (String field_name, boolean value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.booleanValue (value);
    set (field_name, pv);
  }

  public void
  setChar (String field_name, char value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.charValue (value);
    set (field_name, pv);
  }

  public void
  setOctet (String field_name, byte value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.octetValue (value);
    set (field_name, pv);
  }

  public void setShort (String field_name, short value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.shortValue (value);
    set (field_name, pv);
  }

  public void
  setUShort (String field_name, short value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.ushortValue (value);
    set (field_name, pv);
  }

  public void setLong (String field_name, int value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.longValue (value);
    set (field_name, pv);
  }

  public void setULong (String field_name, int value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.ulongValue (value);
    set (field_name, pv);
  }

  public void
  setFloat (String field_name, float value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.floatValue (value);
    set (field_name, pv);
  }

  public void setDouble (String field_name, double value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.doubleValue (value);
    set (field_name, pv);
  }

  public void
  setString (String field_name, String value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.stringValue (value);
    set (field_name, pv);
  }

  public void
  setBinary (String field_name, byte[] value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.binaryValue (value);
    set (field_name, pv);
  }

  public void
  setDecimal (String field_name, Decimal value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.decimalValue (value);
    set (field_name, pv);
  }

  public void
  setMoney (String field_name, Money value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.moneyValue (value);
    set (field_name, pv);
  }

  public void
  setDate (String field_name, MJD.Date value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.dateValue (value);
    set (field_name, pv);
  }

  public void
  setTime (String field_name, MJD.Time value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.timeValue (value);
    set (field_name, pv);
  }

  public void
  setTimestamp (String field_name, MJD.Timestamp value)
  {
    final PropertyValue pv = new PropertyValue ();
    pv.timestampValue (value);
    set (field_name, pv);
  }

  public Property[]
  getProperties (int flags)
  {
    // Flag bit 1 selects list 0; otherwise list 1, the one the setters fill, is read. Example:
    // flags 1 returns list 0 and flags 0 returns list 1.
    getValues ((flags & 1) != 0 ? 0 : 1);
    final Vector vector = _vector[_getValues];
    final Property[] property = new Property[vector.size ()];
    // The returned array is separate from the list, though it holds the same Property objects.
    vector.copyInto (property);
    // Returns to the constructor's state; setValues(1) empties list 1, so reading list 1 here also
    // clears it.
    getValues (0);
    setValues (1);
    return property;
  }

  public void
  setProperties (int flags, Property[] property)
  {
    // Flag bit 2 selects list 1, else list 0. setValues empties the chosen list first, so the
    // given properties replace its contents.
    setValues ((flags & 2) != 0 ? 1 : 0);
    final Vector vector = _vector[_setValues];
    vector.removeAllElements ();
    for (int i = 0; i < property.length; ++i)
    {
      vector.addElement (property[i]);
    }
    // Same reset as in getProperties: reading restarts at list 0 with the marker at 0, and list 1
    // is emptied.
    getValues (0);
    setValues (1);
  }

  public ObjectData
  getObjectData (int properties)
  {
    final Property[] dseProps = getProperties (properties);
    // properties is passed as the flags, so its bit 1 picks which list is serialized.
    final byte[] bytes = getBytes (dseProps);
    return new ObjectData (0, NO_TIMESTAMP, bytes);
  }

  public void
  setObjectData (int properties, ObjectData data)
  {
    // Decodes the stored bytes, then loads them into the list chosen by bit 2 of properties.
    final Property[] dseProps = getProperties (data.binaryData);
    setProperties (properties, dseProps);
  }

  public void
  destroy ()
  {
    // Signals the server instance context that work is complete; the lists are left unchanged.
    Jaguar.getInstanceContext().completeWork();
  }

  private void
  getValues (int index)
  {
    // Selects the read list, restarts the search at its first element and marks the state as null
    // until a read finds a value.
    _getValues = index;
    _marker = 0;
    _null = true;
  }

  private void
  setValues (int index)
  {
    _setValues = index;
    // Switching the write list always empties it.
    _vector[_setValues].removeAllElements ();
  }

  private static final byte[] NO_TIMESTAMP = new byte[0];
  /**
   * Index into _vector of the list that get searches.
   */
  private int _getValues;
  /**
   * Index into _vector of the list that set appends to.
   */
  private int _setValues;
  private Vector _vector[];
  /**
   * Start position of get's first pass, one past the last match.
   */
  private int _marker;
  private boolean _null;
  /**
   * A single byte 0xC0, a pad nibble followed by a zero digit; BinaryToString would read it as
   * "0".
   */
  private static byte _ZERO[] = new byte[]{-64};

  /**
   * Return the <code>PropertyValue</code> object for the specified
   * property. If a property exists then it is guaranteed to be of
   * type <code>type</code>; throw an exception if this is not the case.
   * <p>Always return <code>null</code> and set the field
   * <code>_null</code> to <code>true</code> if the property is not
   * found.
   */
  private PropertyValue
  get (String field_name, String type_name, int type)
  {
    final Vector vector = _vector[_getValues];
    // Two passes cover the list once: marker to end, then start to marker. Example: with fields a,
    // b, c, reading b and then c finds each in the first pass; reading a afterwards misses in the
    // first pass and finds it in the second.
    for (int j = 1; j <= 2; j++)
    {
      int start;
      int stop;
      if (j == 1)
      {
        start = _marker;
        stop = vector.size ();
      } else // j == 2
      {
        start = 0;
        stop = _marker;
      }
      for (int i = start; i < stop; i++)
      {
        final Property property = (Property)vector.elementAt (i);
        if (property.name.equals (field_name))
        {
          // With duplicate names, successive reads step through the duplicates. Example: two x
          // entries at 0 and 1 are returned in turn, and the third read wraps back to 0.
          _marker = i + 1;
          _null = property.value.discriminator () == 0;
          final int pv_type = property.value.discriminator ();
          // A null value passes whatever type was requested; a non-null value of another type
          // throws, naming the field and its actual discriminator.
          if (!_null && pv_type != type)
          {
            throw new DATA_CONVERSION ("DataStreamImpl.get" + type_name +
              "(\"" + field_name + "\") - type = " + pv_type);
          }
          return property.value;
        }
      }
    }
    _null = true;
    return null;
  }

  private void
  set (String field_name, PropertyValue value)
  {
    // Appends without looking for an existing entry, so setting a field twice stores it twice, in
    // call order.
    _vector[_setValues].addElement (new Property (field_name, value));
  }

  private byte[]
  getBytes (Property[] property)
  {
    final Connection connection = Connection.request (
      256, false, 0, true
      );

    try
    {
      PropertiesHelper.write (connection.getOutputStream (), property);
      final byte[] src = connection.getOutputBuffer ();
      // Only the first getOutputLength bytes hold the encoding, so just those are copied into an
      // array of exact size.
      final int len = connection.getOutputLength ();
      final byte[] dst = new byte[len];
      System.arraycopy (src, 0, dst, 0, len);
      return dst;
    } finally
    {
      // Runs in finally so the connection is recycled even when encoding throws.
      Connection.recycle (connection);
    }
  }

  private Property[]
  getProperties (byte[] bytes)
  {
    final int len = bytes.length;
    final Connection connection =
      Connection.request (len, false, 0, true);

    try
    {
      // The connection is requested with the data length, and the bytes are placed in its input
      // buffer before PropertiesHelper decodes them.
      System.arraycopy (bytes, 0, connection.getInputBuffer (), 0, len);
      return PropertiesHelper.read (connection.getInputStream ());
    } finally
    {
      Connection.recycle (connection);
    }
  }
}
