/*
 * Marshals MoneyTransfer arrays as an unbounded CORBA sequence: a ulong length followed by that
 * many object references. read wraps each reference directly in a MoneyTransfer_Stub without an
 * _is_a check.
 */
package com.sybase.acct;

public abstract class MoneyTransferListHelper {
	public static org.omg.CORBA.TypeCode _type;
	public static String id() { return "IDL:com/sybase/acct/MoneyTransferList:1.0"; }
	public static void insert(org.omg.CORBA.Any any, MoneyTransfer[] val) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output,val);
		any.read_value(output.create_input_stream(),type());
	}
	public static MoneyTransfer[] extract(org.omg.CORBA.Any any) {
		if( !any.type().equal(type()) ) throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}
	public static MoneyTransfer[] read(org.omg.CORBA.portable.InputStream input) {
		int __size = input.read_ulong();
		MoneyTransfer[] __out = new MoneyTransfer[ __size];
		for(int __i=0; __i<__size;__i++) {
			__out[__i] = (MoneyTransfer) new MoneyTransfer_Stub((com.sybase.CORBA.ObjectRef) input.read_Object());
		}
		return __out;
	}
	public static void write(org.omg.CORBA.portable.OutputStream output, MoneyTransfer[] val) {
		int __size = 0;
		// A null array is sent as an empty sequence, so it reads back as a zero-length array, not
		// null.
		if(val==null) val=new MoneyTransfer[0];
		__size = val.length;
		output.write_ulong(__size);
		for(int __i=0; __i<__size;__i++) {
			output.write_Object((org.omg.CORBA.Object) val[__i]);
		}
	}
	public static org.omg.CORBA.TypeCode type() {
		// Bound 0 marks an unbounded sequence whose element type is the MoneyTransfer interface
		// TypeCode.
		if( _type == null ) _type = org.omg.CORBA.ORB.init().create_sequence_tc(0,MoneyTransferHelper.type());
		return _type;
	}
}
