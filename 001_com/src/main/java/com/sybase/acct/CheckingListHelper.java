/*
 * Marshals an array of Checking references as an unbounded CORBA sequence: a ulong count followed
 * by one object reference per element. type() builds the sequence type code once, from
 * CheckingHelper's element type code.
 */
package com.sybase.acct;

public abstract class CheckingListHelper {
	public static org.omg.CORBA.TypeCode _type;
	public CheckingListHelper() {
	}
	public static com.sybase.acct.Checking[] extract(org.omg.CORBA.Any any) {
		if (any.type().equal(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		} else {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
	public static java.lang.String id() {
		return "IDL:com/sybase/acct/CheckingList:1.0";
	}
	public static void insert(org.omg.CORBA.Any any, com.sybase.acct.Checking[] value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}
	public static com.sybase.acct.Checking[] read(org.omg.CORBA.portable.InputStream in) {
		com.sybase.acct.Checking[] value =null;
		// The array size is taken directly from the count on the stream, so a count of 0 gives an
		// empty array.
		value = new com.sybase.acct.Checking[in.read_ulong()];
    	for (int i = 0; i < value.length; i++) {
			// Each element is wrapped in a Checking_Stub without an _is_a check.
			value[i] = new com.sybase.acct.Checking_Stub((com.sybase.CORBA.ObjectRef)in.read_Object());
		}
		return value;
	}
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null){
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// A bound of 0 makes the sequence unbounded.
			_type = orb.create_sequence_tc(0, com.sybase.acct.CheckingHelper.type());
		}
		return _type;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, com.sybase.acct.Checking[] value) {
		// A null array is sent as a zero-length sequence, so read on the receiving side returns an
		// empty array and never null.
		if (value == null)
			value = new com.sybase.acct.Checking[0];
    	out.write_ulong(value.length);
    	for (int i = 0; i < value.length; i++) {
			// The elements are written in index order, the same order read fills the array.
			out.write_Object((org.omg.CORBA.Object) value[i]);
		}
	}
}
