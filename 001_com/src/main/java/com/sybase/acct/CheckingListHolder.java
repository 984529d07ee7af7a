/*
 * Keeps a Checking array in a public mutable field so it can be passed as a CORBA out or inout
 * parameter, with all streaming delegated to CheckingListHelper.
 */
package com.sybase.acct;

final public class CheckingListHolder implements org.omg.CORBA.portable.Streamable {

	public com.sybase.acct.Checking[] value;

	public CheckingListHolder() {
	}

	public CheckingListHolder(com.sybase.acct.Checking[] v) {
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = com.sybase.acct.CheckingListHelper.read(in);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.acct.CheckingListHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		com.sybase.acct.CheckingListHelper.write(out, value);
	}
}
