/*
 * Static marshalling support for MoneyTransfer references. read and write move them as CORBA
 * object references, insert and extract wrap them in an Any, and the narrow methods build a
 * MoneyTransfer_Stub around a reference. The TypeCode from type() is what insert tags the Any with
 * and what extract compares against.
 */
package com.sybase.acct;

public abstract class MoneyTransferHelper {
	public static org.omg.CORBA.TypeCode _type;
	public static String id() { return "IDL:com/sybase/acct/MoneyTransfer:1.0"; }
	public static void insert(org.omg.CORBA.Any any, MoneyTransfer val) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output,val);
		any.read_value(output.create_input_stream(),type());
	}
	public static MoneyTransfer extract(org.omg.CORBA.Any any) {
		// An Any whose TypeCode differs is rejected with BAD_OPERATION, so only values stored
		// under this interface type are read back.
		if( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}
	public static MoneyTransfer read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, MoneyTransfer val) {
		output.write_Object((org.omg.CORBA.Object) val);
	}
	public static MoneyTransfer narrow(org.omg.CORBA.Object val) {
		// Asks the remote object whether it supports this repository id and returns null when it
		// does not; unchecked_narrow skips that remote call.
		return val == null ? null : (val._is_a(id()) ?  (MoneyTransfer) new MoneyTransfer_Stub((com.sybase.CORBA.ObjectRef) val) :  null );
	}
	public static MoneyTransfer unchecked_narrow(org.omg.CORBA.Object val) {
		return val == null ? null : (MoneyTransfer) new MoneyTransfer_Stub((com.sybase.CORBA.ObjectRef) val);	
	}
	public static org.omg.CORBA.TypeCode type() {
		// The TypeCode is built on the first call and kept in the static field for later calls.
		if( _type == null ) _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"MoneyTransfer") ;
		return _type;
	}
}
