/*
 * Carries a Property array as an out or inout parameter, handing its stream reads, writes and
 * TypeCode to PropertiesHelper.
 */
package com.sybase.ejb.cts;

//    typedef sequence<Property> Properties;
public final class PropertiesHolder implements org.omg.CORBA.portable.Streamable
{
  public com.sybase.ejb.cts.Property[] value = null;

  public PropertiesHolder ()
  {
  }

  public PropertiesHolder (com.sybase.ejb.cts.Property[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly decoded array rather than filling the old one.
    value = com.sybase.ejb.cts.PropertiesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.sybase.ejb.cts.PropertiesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.sybase.ejb.cts.PropertiesHelper.type ();
  }

}
