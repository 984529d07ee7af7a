/*
 * Carries a CheckState array through out and inout parameters; _read replaces value with a freshly
 * read array and _write passes value to CheckStateListHelper, which treats null as empty.
 */
package com.sybase.acct;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CheckStateListHolder implements Streamable {
  public CheckState value[];

  public CheckStateListHolder() {
  }

  public CheckStateListHolder(CheckState _value[]) {
    this.value = _value;
  }

  public void _read(InputStream in) {
    this.value = CheckStateListHelper.read(in);
  }

  public TypeCode _type() {
    return CheckStateListHelper.type();
  }

  public void _write(OutputStream out) {
    CheckStateListHelper.write(out, this.value);
  }

}
