/*
 * Marshals ServiceOption, an alias of unsigned long, as a Java int and carries it in an Any tagged
 * with a lazily built alias TypeCode.
 */
package org.omg.CORBA;

public abstract class ServiceOptionHelper {
	public static TypeCode _type;

	public static int read(org.omg.CORBA.portable.InputStream is)
	{
		// Values above 2147483647 arrive as negative ints, so 4294967295 becomes -1, and masking
		// with 0xFFFFFFFFL into a long recovers them.
		return is.read_ulong();
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, int val)
	{
		os.write_ulong(val);
	}

	public static void insert(Any a, int val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static int extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/ServiceOption:1.0";
	}

// typedef	unsigned long ServiceOption;

	public static TypeCode type()
	{
		if (_type == null) {
			ORB	orb	= ORB.init();
			_type = orb.create_alias_tc(id(), "ServiceOption", orb.get_primitive_tc(TCKind.tk_ulong));
		}
		return _type;
	}
}
