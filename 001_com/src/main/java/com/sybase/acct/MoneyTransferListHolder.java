/*
 * Out or inout container for a MoneyTransfer array: it implements Streamable through
 * MoneyTransferListHelper, so a null value is written as an empty sequence.
 */
package com.sybase.acct;

public final class MoneyTransferListHolder implements org.omg.CORBA.portable.Streamable {
	public MoneyTransfer[] value;
	public MoneyTransferListHolder(MoneyTransfer[] initial) { value = initial; }
	public MoneyTransferListHolder() {}
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MoneyTransferListHelper.read(input);
	}
	public org.omg.CORBA.TypeCode _type() { return MoneyTransferListHelper.type(); }
	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MoneyTransferListHelper.write(output,value);
	}
}
