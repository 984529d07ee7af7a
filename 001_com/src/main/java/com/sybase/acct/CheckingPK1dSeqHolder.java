/*
 * Keeps a CheckingPK array in a public mutable field so it can be passed as a CORBA out or inout
 * parameter, with _read, _write and _type delegating to CheckingPK1dSeqHelper.
 */
package com.sybase.acct;

final public class CheckingPK1dSeqHolder implements org.omg.CORBA.portable.Streamable {

	public com.sybase.acct.CheckingPK[] value;

	public CheckingPK1dSeqHolder() {
	}

	public CheckingPK1dSeqHolder(com.sybase.acct.CheckingPK[] v) {
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = com.sybase.acct.CheckingPK1dSeqHelper.read(in);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.sybase.acct.CheckingPK1dSeqHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		com.sybase.acct.CheckingPK1dSeqHelper.write(out, value);
	}
}
