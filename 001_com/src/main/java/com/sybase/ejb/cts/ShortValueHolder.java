/*
 * Carries a ShortValue through a Streamable so a CORBA stream can fill or emit it; _read replaces
 * value with a newly decoded instance, and _write and _type defer to ShortValueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ShortValueHolder implements Streamable
{
  public ShortValue value;

  public ShortValueHolder()
  {
  }

  public ShortValueHolder( ShortValue value )
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return ShortValueHelper.type();
  }

  public void _read( InputStream stream )
  {
    value = ShortValueHelper.read( stream );
  }

  public void _write( OutputStream stream )
  {
    ShortValueHelper.write( stream, value );
  }
}
