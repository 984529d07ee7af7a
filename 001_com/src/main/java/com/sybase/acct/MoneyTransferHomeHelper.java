/*
 * Static marshalling support for MoneyTransferHome references, moving them as object references in
 * streams or inside an Any tagged with this interface's TypeCode. extract reads only from an Any
 * whose TypeCode matches type(). narrow builds a MoneyTransferHome_Stub only after the remote
 * object confirms this repository id, while unchecked_narrow wraps any non-null reference without
 * asking.
 */
package com.sybase.acct;

public abstract class MoneyTransferHomeHelper {
	public static org.omg.CORBA.TypeCode _type;
	public static String id() { return "IDL:com/sybase/acct/MoneyTransferHome:1.0"; }
	public static void insert(org.omg.CORBA.Any any, MoneyTransferHome val) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output,val);
		any.read_value(output.create_input_stream(),type());
	}
	public static MoneyTransferHome extract(org.omg.CORBA.Any any) {
		if( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}
	public static MoneyTransferHome read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, MoneyTransferHome val) {
		output.write_Object((org.omg.CORBA.Object) val);
	}
	public static MoneyTransferHome narrow(org.omg.CORBA.Object val) {
		// A null reference yields null, and so does a reference whose _is_a check fails.
		return val == null ? null : (val._is_a(id()) ?  (MoneyTransferHome) new MoneyTransferHome_Stub((com.sybase.CORBA.ObjectRef) val) :  null );
	}
	public static MoneyTransferHome unchecked_narrow(org.omg.CORBA.Object val) {
		return val == null ? null : (MoneyTransferHome) new MoneyTransferHome_Stub((com.sybase.CORBA.ObjectRef) val);	
	}
	public static org.omg.CORBA.TypeCode type() {
		// Built on the first call and kept in the static field afterwards.
		if( _type == null ) _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"MoneyTransferHome") ;
		return _type;
	}
}
