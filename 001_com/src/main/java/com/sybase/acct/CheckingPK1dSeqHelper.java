/*
 * Marshals an array of CheckingPK structs as an unbounded CORBA sequence: a ulong count followed
 * by each key encoded by CheckingPKHelper. type() builds the sequence type code once, from the
 * CheckingPK struct type code.
 */
package com.sybase.acct;

public abstract class CheckingPK1dSeqHelper {
	public static org.omg.CORBA.TypeCode _type;
	public CheckingPK1dSeqHelper() {
	}
	public static com.sybase.acct.CheckingPK[] extract(org.omg.CORBA.Any any) {
		if (any.type().equal(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		} else {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
	public static java.lang.String id() {
		return "IDL:com/sybase/acct/CheckingPK1dSeq:1.0";
	}
	public static void insert(org.omg.CORBA.Any any, com.sybase.acct.CheckingPK[] value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}
	public static com.sybase.acct.CheckingPK[] read(org.omg.CORBA.portable.InputStream in) {
		com.sybase.acct.CheckingPK[] value =null;
		// The array is sized by the count read first, so a count of 0 gives an empty array.
		value = new com.sybase.acct.CheckingPK[in.read_ulong()];
    	for (int i = 0; i < value.length; i++) {
			// Each element is a new CheckingPK decoded in the same order write emitted it.
			value[i] = com.sybase.acct.CheckingPKHelper.read(in);
		}
		return value;
	}
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null){
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// A bound of 0 makes the sequence unbounded.
			_type = orb.create_sequence_tc(0, com.sybase.acct.CheckingPKHelper.type());
		}
		return _type;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, com.sybase.acct.CheckingPK[] value) {
		// A null array is sent as a zero-length sequence, so the receiver gets an empty array
		// instead of null.
		if (value == null)
			value = new com.sybase.acct.CheckingPK[0];
    	out.write_ulong(value.length);
    	for (int i = 0; i < value.length; i++) {
			// A null element is not skipped: CheckingPKHelper.write sends it as a freshly
			// constructed key.
			com.sybase.acct.CheckingPKHelper.write(out, value[i]);
		}
	}
}
