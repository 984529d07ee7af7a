/*
 * Static marshalling support for Saving references: read and write move them as object references,
 * and insert and extract pass them through an Any tagged with the Saving interface TypeCode.
 * narrow returns a Saving_Stub only when the remote object reports this repository id, and
 * unchecked_narrow wraps any non-null reference.
 */
package com.sybase.acct;

public abstract class SavingHelper {
	public static org.omg.CORBA.TypeCode _type;
	public static String id() { return "IDL:com/sybase/acct/Saving:1.0"; }
	public static void insert(org.omg.CORBA.Any any, Saving val) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output,val);
		any.read_value(output.create_input_stream(),type());
	}
	public static Saving extract(org.omg.CORBA.Any any) {
		if( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}
	public static Saving read(org.omg.CORBA.portable.InputStream input) {
		return unchecked_narrow(input.read_Object());
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, Saving val) {
		output.write_Object((org.omg.CORBA.Object) val);
	}
	public static Saving narrow(org.omg.CORBA.Object val) {
		// A null reference, or one whose _is_a check fails, yields null rather than an exception.
		return val == null ? null : (val._is_a(id()) ?  (Saving) new Saving_Stub((com.sybase.CORBA.ObjectRef) val) :  null );
	}
	public static Saving unchecked_narrow(org.omg.CORBA.Object val) {
		return val == null ? null : (Saving) new Saving_Stub((com.sybase.CORBA.ObjectRef) val);	
	}
	public static org.omg.CORBA.TypeCode type() {
		// Created on the first call and reused from the static field afterwards.
		if( _type == null ) _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"Saving") ;
		return _type;
	}
}
