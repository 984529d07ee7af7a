/*
 * Marshals arrays of Contained references as a CORBA sequence: a ulong count followed by each
 * reference, handled by ContainedHelper. type() wraps ContainedHelper's TypeCode in an unbounded
 * sequence TypeCode, which insert and extract use to tag and check Anys.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ContainedSeqHelper
{
	public static void write(OutputStream os, Contained[] seq) {
		// A null array is written as a sequence of length 0.
		if( seq == null )
			seq = new Contained[0];
		int n = seq.length;
		os.write_ulong(n);
		for(int i = 0; i < n; i++)
			ContainedHelper.write(os, seq[i]);
	}
	public static org.omg.CORBA.Contained[] read(InputStream is) {
		int n = is.read_ulong();
		// The array size comes straight from the ulong count. For example, a count of 3 gives
		// three elements, each narrowed by ContainedHelper.read.
		org.omg.CORBA.Contained[] seq = new org.omg.CORBA.Contained[n];
		for(int i = 0; i < n; i++)
			seq[i] = ContainedHelper.read(is);
		return seq;
	}
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null )
			_type = ORB.init().create_sequence_tc(0, ContainedHelper.type());
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.Contained[] seq) {
		OutputStream os = any.create_output_stream();
		ContainedSeqHelper.write(os, seq);
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.Contained[] extract(org.omg.CORBA.Any any) {
		if( any.type().equal(type()) )
			return ContainedSeqHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/ContainedSeq:1.0";
	}
}
