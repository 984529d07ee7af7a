/*
 * Holds a CheckState for out and inout parameters, delegating marshalling and the TypeCode to
 * CheckStateHelper; _read replaces value with whatever reference the stream carries, possibly
 * null.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CheckStateHolder implements Streamable {
  public CheckState value;

  public CheckStateHolder() {
  }

  public CheckStateHolder(CheckState _value) {
    this.value = _value;
  }

  public void _read(InputStream in) {
    this.value = CheckStateHelper.read(in);
  }

  public TypeCode _type() {
    return CheckStateHelper.type();
  }

  public void _write(OutputStream out) {
    CheckStateHelper.write(out, this.value);
  }

}
