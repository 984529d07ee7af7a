/*
 * Marshals sequences of SVUBookstore references for CORBA. write sends a ulong length followed by
 * each element, and read rebuilds an array of stubs from the same layout. type lazily builds and
 * caches an unbounded sequence TypeCode, which insert and extract use to move arrays through an
 * Any.
 */
package com.sybase.jaguar.sample.svu;

public abstract class SVUBookstoreListHelper {

	public static org.omg.CORBA.TypeCode _type;

	public static SVUBookstore[] read(org.omg.CORBA.portable.InputStream is)
	{
		SVUBookstore[] result;
		int len = is.read_ulong();
		result = new SVUBookstore[len];
		int i;
		// Each element arrives as an object reference and is wrapped in a new SVUBookstore_Stub.
		for (i = 0; i < len; ++i)
			result[i] = new SVUBookstore_Stub
				((com.sybase.CORBA.ObjectRef)is.read_Object());
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os,
		SVUBookstore[] val)
	{
		// A null array is sent as length 0, so read on the other side returns an empty array, not
		// null.
		if (val == null)
			val = new SVUBookstore[0];
		int len = val.length;
		os.write_ulong(len);
		int i;
		for (i = 0; i < len; ++i)
			SVUBookstoreHelper.write(os, val[i]);
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null) {
			org.omg.CORBA.ORB norb = org.omg.CORBA.ORB.init();
			// Bound 0 makes the sequence unbounded.
			_type = norb.create_sequence_tc(0, 
				SVUBookstoreHelper.type());
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a,
		SVUBookstore[] val)
	{
		org.omg.CORBA.portable.OutputStream os = a.create_output_stream();
		write(os, val);
		// insert marshals into a scratch stream and loads the Any from it with the sequence
		// TypeCode.
		a.read_value(os.create_input_stream(), type());
	}

	public static SVUBookstore[] extract(org.omg.CORBA.Any a)
	{
		// extract refuses any Any whose TypeCode differs from this sequence type and throws
		// BAD_OPERATION.
		if (!a.type().equal(type())) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:com/sybase/jaguar/sample/svu/SVUBookstoreList:1.0";
	}
}
