/*
 * Streamable wrapper holding one AccountEntityHome reference for CORBA parameters. Reading,
 * writing and the TypeCode all come from AccountEntityHomeHelper.
 */
package com.sybase.jaguar.sample.svu;

public final class AccountEntityHomeHolder implements org.omg.CORBA.portable.Streamable {
  public com.sybase.jaguar.sample.svu.AccountEntityHome value;

  public AccountEntityHomeHolder() {}
  public AccountEntityHomeHolder(com.sybase.jaguar.sample.svu.AccountEntityHome this_object) { value = this_object; }

  public org.omg.CORBA.TypeCode _type() {
    return AccountEntityHomeHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream in) {
    value = AccountEntityHomeHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out) {
    AccountEntityHomeHelper.write(out, value);
  }

}
