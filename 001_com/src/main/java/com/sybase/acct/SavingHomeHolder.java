/*
 * Carries a SavingHome reference for CORBA out and inout parameters, delegating marshalling and
 * the TypeCode to SavingHomeHelper; each _read replaces value with a new stub.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SavingHomeHolder implements Streamable {
  public SavingHome value;

  public SavingHomeHolder() {
  }

  public SavingHomeHolder(SavingHome holder) {
    value = holder;
  }

  public void _read(InputStream inputStream) {
    value = SavingHomeHelper.read(inputStream);
  }

  public void _write(OutputStream stream) {
    SavingHomeHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SavingHomeHelper.type();
  }
}
