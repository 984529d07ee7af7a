/*
 * Wraps one PropertyValue for out and inout parameters, handing reads, writes and the TypeCode to
 * PropertyValueHelper.
 */
package com.sybase.ejb.cts;

public final class PropertyValueHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.PropertyValue value = null;

  public PropertyValueHolder ()
  {
  }

  public PropertyValueHolder (com.sybase.ejb.cts.PropertyValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.ejb.cts.PropertyValueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value is sent as a union with discriminator 18 and no body.
    com.sybase.ejb.cts.PropertyValueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.PropertyValueHelper.type ();
  }

}
