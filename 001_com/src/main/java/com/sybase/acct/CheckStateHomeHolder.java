/*
 * Carries a CheckStateHome value through out and inout parameters; reading, writing and the
 * TypeCode all go through CheckStateHomeHelper, so this class keeps no marshalling logic of its
 * own.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CheckStateHomeHolder implements Streamable {
  public CheckStateHome value;

  public CheckStateHomeHolder() {
  }

  public CheckStateHomeHolder(CheckStateHome _value) {
    this.value = _value;
  }

  public void _read(InputStream in) {
    this.value = CheckStateHomeHelper.read(in);
  }

  public TypeCode _type() {
    return CheckStateHomeHelper.type();
  }

  public void _write(OutputStream out) {
    CheckStateHomeHelper.write(out, this.value);
  }

}
