/*
 * Out or inout container for one MoneyTransfer reference: it implements Streamable by handing
 * reading, writing and the TypeCode to MoneyTransferHelper, and each _read replaces value.
 */
package com.sybase.acct;

public final class MoneyTransferHolder implements org.omg.CORBA.portable.Streamable {
	public MoneyTransfer value;
	public MoneyTransferHolder(MoneyTransfer initial) { value = initial; }
	public MoneyTransferHolder() {}
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MoneyTransferHelper.read(input);
	}
	public org.omg.CORBA.TypeCode _type() { return MoneyTransferHelper.type(); }
	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MoneyTransferHelper.write(output,value);
	}
}
