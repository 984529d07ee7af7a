/*
 * Out or inout container for one MoneyTransferHome reference: it implements Streamable by
 * delegating reading, writing and the TypeCode to MoneyTransferHomeHelper, and each _read
 * overwrites value.
 */
package com.sybase.acct;

public final class MoneyTransferHomeHolder implements org.omg.CORBA.portable.Streamable {
	public MoneyTransferHome value;
	public MoneyTransferHomeHolder(MoneyTransferHome initial) { value = initial; }
	public MoneyTransferHomeHolder() {}
	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = MoneyTransferHomeHelper.read(input);
	}
	public org.omg.CORBA.TypeCode _type() { return MoneyTransferHomeHelper.type(); }
	public void _write(org.omg.CORBA.portable.OutputStream output) {
		MoneyTransferHomeHelper.write(output,value);
	}
}
