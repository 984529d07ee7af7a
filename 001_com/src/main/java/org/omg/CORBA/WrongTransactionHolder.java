/*
 * Holds a WrongTransaction for out and inout parameters, implementing Streamable by handing its
 * type, read and write to WrongTransactionHelper.
 */
package org.omg.CORBA;


final public class WrongTransactionHolder implements org.omg.CORBA.portable.Streamable {

	public org.omg.CORBA.WrongTransaction value;


	public WrongTransactionHolder () {}


	public WrongTransactionHolder(org.omg.CORBA.WrongTransaction value) {
		this.value = value;
	} //constructor


	public org.omg.CORBA.TypeCode _type () {
		return org.omg.CORBA.WrongTransactionHelper.type ( );
	} //_type


	public void _read (org.omg.CORBA.portable.InputStream in) {
		// Replaces value with a new WrongTransaction; the helper reads no bytes.
		value = org.omg.CORBA.WrongTransactionHelper.read (in);
	} // _read


	public void _write (org.omg.CORBA.portable.OutputStream out) {
		org.omg.CORBA.WrongTransactionHelper.write (out, value);
	} // _write
} // WrongTransactionHolder
