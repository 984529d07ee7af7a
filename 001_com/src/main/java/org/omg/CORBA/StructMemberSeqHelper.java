/*
 * Marshals a StructMember array as an unbounded CORBA sequence: an unsigned long count followed by
 * each element through StructMemberHelper. insert and extract move it through an Any under a
 * sequence TypeCode cached in _type.
 */
package org.omg.CORBA;

public abstract class StructMemberSeqHelper {
	public static TypeCode _type;

	public static StructMember[] read(org.omg.CORBA.portable.InputStream is)
	{
		int		i;
		// The count read first sizes the array, so a count of 2 leads to exactly two member reads.
		StructMember[] tmpResult	= new StructMember[is.read_ulong()];
		for (i = 0; i < tmpResult.length; i++)
			tmpResult[i] = StructMemberHelper.read(is);
		return tmpResult;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, StructMember[] val)
	{
		// A null array is sent as an empty sequence, which is a single count of 0.
		if (val == null)
			val = new StructMember[0];
		int		i;
		int		len;
		len	= val.length;
		os.write_ulong(len);
		for (i = 0; i < len; i++)
			StructMemberHelper.write(os, val[i]);
	}

	public static void insert(Any a, StructMember [] val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static StructMember [] extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/StructMemberSeq:1.0";
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB	orb	= ORB.init();
			_type = orb.create_sequence_tc(0, StructMemberHelper.type());
		}
		return _type;
	}
}
