/*
 * Holds one Property for out and inout parameters, handing marshalling and its TypeCode to
 * PropertyHelper.
 */
package com.sybase.ejb.cts;

//    struct Property { string name; PropertyValue value; };
public final class PropertyHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.Property value = null;

  public PropertyHolder ()
  {
  }

  public PropertyHolder (com.sybase.ejb.cts.Property initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.sybase.ejb.cts.PropertyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // PropertyHelper.write sends a null value as a default Property.
    com.sybase.ejb.cts.PropertyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.PropertyHelper.type ();
  }

}
