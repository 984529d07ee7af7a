/*
 * Carries a Saving array for CORBA out and inout parameters, delegating marshalling and the
 * TypeCode to SavingListHelper; a null value is written as an empty sequence.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SavingListHolder implements Streamable {
  public Saving[] value;

  public SavingListHolder() {
  }

  public SavingListHolder(Saving[] holder) {
    value = holder;
  }

  public void _read(InputStream inputStream) {
    value = SavingListHelper.read(inputStream);
  }

  public void _write(OutputStream stream) {
    SavingListHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SavingListHelper.type();
  }
}
