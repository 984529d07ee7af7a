/*
 * A 32-bit value paired with a flag that marks it as null, sent as a CORBA struct.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class LongValue implements IDLEntity
{
  public int value;
  public boolean isNull;
  public LongValue() {}
  public LongValue(int value, boolean isNull)
  {
    this.value = value;
    this.isNull = isNull;
  }
}
