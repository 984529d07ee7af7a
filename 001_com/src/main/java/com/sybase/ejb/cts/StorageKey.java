/*
 * Struct holding the byte array used as the key by Storage operations.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class StorageKey implements IDLEntity
{
  public byte[] value;

  public StorageKey()
  {
  }

  public StorageKey( byte[] value )
  {
    this.value = value;
  }
}
