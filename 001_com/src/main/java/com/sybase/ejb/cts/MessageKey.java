/*
 * Wraps a byte array as a one-member CORBA struct that Message uses as its key.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class MessageKey implements IDLEntity
{
  public byte[] value;
  public MessageKey() {}
  public MessageKey(byte[] value)
  {
    this.value = value;
  }
}
