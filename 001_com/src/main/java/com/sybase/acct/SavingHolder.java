/*
 * Wraps a Saving reference so it can travel as a CORBA out or inout argument; reading, writing and
 * the TypeCode all come from SavingHelper, and each read replaces value.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SavingHolder implements Streamable {
  public Saving value;

  public SavingHolder() {
  }

  public SavingHolder(Saving holder) {
    value = holder;
  }

  public void _read(InputStream inputStream) {
    value = SavingHelper.read(inputStream);
  }

  public void _write(OutputStream stream) {
    SavingHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SavingHelper.type();
  }
}
