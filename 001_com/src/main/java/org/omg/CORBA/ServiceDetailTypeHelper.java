/*
 * Marshals ServiceDetailType, an alias of unsigned long, as a Java int and moves it in and out of
 * an Any tagged with the alias TypeCode.
 */
package org.omg.CORBA;

public abstract class ServiceDetailTypeHelper {
	public static TypeCode _type;

	public static int read(org.omg.CORBA.portable.InputStream is)
	{
		// Java has no unsigned int, so values above 2147483647 come back negative, and the wire
		// value 4294967295 reads as -1.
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
		return "IDL:omg.org/CORBA/ServiceDetailType:1.0";
	}

// typedef	unsigned long ServiceDetailType;

	public static TypeCode type()
	{
		if (_type == null) {
			ORB	orb	= ORB.init();
			_type = orb.create_alias_tc(id(), "ServiceDetailType", orb.get_primitive_tc(TCKind.tk_ulong));
		}
		return _type;
	}
}
