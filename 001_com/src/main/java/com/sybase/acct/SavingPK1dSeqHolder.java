/*
 * Carries a SavingPK array for CORBA out and inout parameters, delegating marshalling and the
 * TypeCode to SavingPK1dSeqHelper; a null value goes out as a zero-length sequence.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SavingPK1dSeqHolder implements Streamable {
  public SavingPK[] value;

  public SavingPK1dSeqHolder() {
  }

  public SavingPK1dSeqHolder(SavingPK[] holder) {
    value = holder;
  }

  public void _read(InputStream inputStream) {
    value = SavingPK1dSeqHelper.read(inputStream);
  }

  public void _write(OutputStream stream) {
    SavingPK1dSeqHelper.write(stream, value);
  }

  public TypeCode _type() {
    return SavingPK1dSeqHelper.type();
  }
}
