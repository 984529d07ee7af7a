/*
 * Keeps a CheckingHome in a public mutable field so it can be passed as a CORBA out or inout
 * parameter, with _read, _write and _type delegating to CheckingHomeHelper.
 */
package com.sybase.acct;

final public class CheckingHomeHolder implements org.omg.CORBA.portable.Streamable {

	public com.sybase.acct.CheckingHome value;

	public CheckingHomeHolder() {
	}

	public CheckingHomeHolder(com.sybase.acct.CheckingHome v) {
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = com.sybase.acct.CheckingHomeHelper.read(in);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.acct.CheckingHomeHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		com.sybase.acct.CheckingHomeHelper.write(out, value);
	}
}
