/*
 * Streamable wrapper around one AccountEntity reference for CORBA parameters. _read and _write go
 * through AccountEntityHelper, and _type returns that helper's TypeCode.
 */
package com.sybase.jaguar.sample.svu;

public final class AccountEntityHolder implements org.omg.CORBA.portable.Streamable {
  public com.sybase.jaguar.sample.svu.AccountEntity value;

  public AccountEntityHolder() {}
  public AccountEntityHolder(com.sybase.jaguar.sample.svu.AccountEntity this_object) { value = this_object; }

  public org.omg.CORBA.TypeCode _type() {
    return AccountEntityHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = AccountEntityHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    AccountEntityHelper.write(out, value);
  }

}
