/*
 * Wraps a Storage reference as a Streamable. _read stores whatever StorageHelper.read returns,
 * which is null for a null reference, and _write and _type defer to StorageHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StorageHolder implements Streamable
{
  public Storage value;

  public StorageHolder()
  {
  }

  public StorageHolder( Storage value )
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return StorageHelper.type();
  }

  public void _read( InputStream stream )
  {
   value = StorageHelper.read( stream );
  }

  public void _write( OutputStream stream )
  {
   StorageHelper.write( stream, value );
  }
}
