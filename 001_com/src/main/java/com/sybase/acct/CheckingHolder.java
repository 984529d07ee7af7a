/*
 * Carries a Checking reference through out and inout parameters, using CheckingHelper for reading,
 * writing and the TypeCode; the no-argument constructor leaves value null.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CheckingHolder implements Streamable {
  public Checking value;

  public CheckingHolder() {
  }

  public CheckingHolder(Checking _value) {
    this.value = _value;
  }

  public void _read(InputStream in) {
    this.value = CheckingHelper.read(in);
  }

  public TypeCode _type() {
    return CheckingHelper.type();
  }

  public void _write(OutputStream out) {
    CheckingHelper.write(out, this.value);
  }

}
