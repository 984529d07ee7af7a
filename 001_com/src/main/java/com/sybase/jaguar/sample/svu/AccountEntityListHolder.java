/*
 * Streamable wrapper holding one AccountEntity array for CORBA parameters. Reading and writing go
 * through AccountEntityListHelper, and _type returns its sequence TypeCode.
 */
package com.sybase.jaguar.sample.svu;

public final class AccountEntityListHolder implements org.omg.CORBA.portable.Streamable {
  public com.sybase.jaguar.sample.svu.AccountEntity[] value;

  public AccountEntityListHolder() {}
  public AccountEntityListHolder(com.sybase.jaguar.sample.svu.AccountEntity[] this_object) { value = this_object; }

  public org.omg.CORBA.TypeCode _type() {
    return AccountEntityListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = AccountEntityListHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    AccountEntityListHelper.write(out,value);
  }

}
