/*
 * Streamable wrapper that lets an InvalidTransaction travel as an out or inout value; _read,
 * _write and _type all delegate to InvalidTransactionHelper.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class InvalidTransactionHolder implements Streamable{
	public InvalidTransaction value;
	
	public InvalidTransactionHolder(){
		
	}
	
	public InvalidTransactionHolder(InvalidTransaction myobject){
		value = myobject;
	}
	
	public TypeCode _type(){
		return InvalidTransactionHelper.type();
	}
	
	/**
	 * Replaces value with a new instance; the helper reads no bytes from the stream.
	 */
	public void _read(InputStream in){
		value = InvalidTransactionHelper.read(in);
	}
	
	public void _write(OutputStream out){
		InvalidTransactionHelper.write(out, value);
	}

}
