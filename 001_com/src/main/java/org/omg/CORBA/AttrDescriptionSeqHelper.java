/*
 * Marshals arrays of AttributeDescription as a CORBA sequence: a ulong count, then each element
 * written or read in order by AttributeDescriptionHelper. type() builds, once, an unbounded
 * sequence TypeCode over that helper's struct TypeCode, and insert and extract use it to tag and
 * check Anys.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class AttrDescriptionSeqHelper
{
	public static void write(OutputStream os, AttributeDescription[] seq) {
		// A null array is written as an empty sequence, a count of 0 followed by no elements.
		if( seq == null )
			seq = new AttributeDescription[0];
		int n = seq.length;
		os.write_ulong(n);
		for(int i = 0; i < n; i++)
			AttributeDescriptionHelper.write(os, seq[i]);
	}
	public static org.omg.CORBA.AttributeDescription[] read(InputStream is) {
		// The count arrives as a Java int. For example, a count of 2 allocates an array of 2,
		// filled in stream order; a count above Integer.MAX_VALUE reads as negative and the
		// allocation throws NegativeArraySizeException.
		int n = is.read_ulong();
		org.omg.CORBA.AttributeDescription[] seq = new org.omg.CORBA.AttributeDescription[n];
		for(int i = 0; i < n; i++)
			seq[i] = AttributeDescriptionHelper.read(is);
		return seq;
	}
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null )
			_type = ORB.init().create_sequence_tc(0, AttributeDescriptionHelper.type());
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.AttributeDescription[] seq) {
		OutputStream os = any.create_output_stream();
		AttrDescriptionSeqHelper.write(os, seq);
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.AttributeDescription[] extract(org.omg.CORBA.Any any) {
		if( any.type().equal(type()) )
			return AttrDescriptionSeqHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/AttrDescriptionSeq:1.0";
	}
}
