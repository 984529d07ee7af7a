/*
 * A 64-bit value paired with a flag that marks it as null, sent as a CORBA struct.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class LongLongValue implements IDLEntity
{
  public long value;
  public boolean isNull;
  public LongLongValue() {}
  public LongLongValue(long value, boolean isNull)
  {
    this.value = value;
    this.isNull = isNull;
  }
}
