/*
 * Struct pairing a String value with a boolean isNull flag, set together by the two-argument
 * constructor.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class StringValue implements IDLEntity
{
  public String value;
  public boolean isNull;

  public StringValue()
  {
  }

  public StringValue( java.lang.String value, boolean isNull )
  {
    this.value = value;
    this.isNull = isNull;
  }
}
