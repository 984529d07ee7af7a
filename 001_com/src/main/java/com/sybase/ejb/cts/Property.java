/*
 * Holds one name and its PropertyValue; both fields start null so PropertyHelper can fill them in
 * after construction.
 */
package com.sybase.ejb.cts;

public final class Property implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public com.sybase.ejb.cts.PropertyValue value = null;

  public Property ()
  {
  } // ctor

  public Property (String _name, com.sybase.ejb.cts.PropertyValue _value)
  {
    name = _name;
    value = _value;
  } // ctor

} // class Property
