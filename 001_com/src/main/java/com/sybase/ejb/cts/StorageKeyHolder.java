/*
 * Wraps a StorageKey as a Streamable so CORBA streams can fill or emit it; _read swaps in a newly
 * decoded key, and _write and _type defer to StorageKeyHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StorageKeyHolder implements Streamable
{
  public StorageKey value;

  public StorageKeyHolder()
  {
  }

  public StorageKeyHolder( StorageKey value )
  {
    this.value = value;
  }

  public TypeCode _type()
  {
    return StorageKeyHelper.type();
  }

  public void _read( InputStream stream )
  {
    value = StorageKeyHelper.read( stream );
  }

  public void _write( OutputStream stream )
  {
    StorageKeyHelper.write( stream, value );
  }
}
