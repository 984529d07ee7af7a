/*
 * Keeps a CheckingPK in a public mutable field so it can be passed as a CORBA out or inout
 * parameter, with _read, _write and _type delegating to CheckingPKHelper.
 */
package com.sybase.acct;

final public class CheckingPKHolder implements org.omg.CORBA.portable.Streamable {

	public com.sybase.acct.CheckingPK value;

	public CheckingPKHolder() {
	}

	public CheckingPKHolder(com.sybase.acct.CheckingPK v) {
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = com.sybase.acct.CheckingPKHelper.read(in);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.acct.CheckingPKHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		com.sybase.acct.CheckingPKHelper.write(out, value);
	}
}
