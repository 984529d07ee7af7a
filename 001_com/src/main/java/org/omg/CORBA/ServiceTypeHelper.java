/*
 * Marshals ServiceType, an alias of unsigned short, as a Java short and carries it in an Any
 * tagged with a lazily built alias TypeCode.
 */
package org.omg.CORBA;

public abstract class ServiceTypeHelper {
	public static TypeCode _type;

	public static short read(org.omg.CORBA.portable.InputStream is)
	{
		// Java short is signed, so wire values from 32768 to 65535 read as negative, and 65535
		// comes back as -1.
		return is.read_ushort();
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, short val)
	{
		os.write_ushort(val);
	}

	public static void insert(Any a, short val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static short extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/ServiceType:1.0";
	}

//typedef	unsigned short	ServiceType;

	public static TypeCode type()
	{
		if (_type == null) {
			ORB	orb	= ORB.init();
			_type = orb.create_alias_tc(id(), "ServiceType", orb.get_primitive_tc(TCKind.tk_ushort));
		}
		return _type;
	}
}
