/*
 * Carries a SavingPK for CORBA out and inout parameters, delegating marshalling and the TypeCode
 * to SavingPKHelper; a null value is written as a default key.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SavingPKHolder implements Streamable {
  public SavingPK value;

  public SavingPKHolder() {
  }

  public SavingPKHolder(SavingPK holder) {
    value = holder;
  }

  public void _read(InputStream inputStream) {
    value = SavingPKHelper.read(inputStream);
  }

  public void _write(OutputStream stream) {
    SavingPKHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SavingPKHelper.type();
  }
}
