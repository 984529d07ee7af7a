/*
 * Marshals ScopedName values as plain CORBA strings and moves them in and out of an Any. insert
 * and extract reuse read and write, and tag or check the Any with an alias TypeCode that type()
 * builds on first use.
 */
package org.omg.CORBA;

/**
*	CORBA-helper maps IDL aliases for primitive types to the primitive type.
*/
public abstract class ScopedNameHelper {
	public static TypeCode _type;

	public static String read(org.omg.CORBA.portable.InputStream is)
	{
		return is.read_string();
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, String val)
	{
		os.write_string(val);
	}

	public static void insert(Any any, String val)
	{
		org.omg.CORBA.portable.OutputStream oStream = any.create_output_stream();
		write (oStream, val);
		any.read_value(oStream.create_input_stream(), type());
	}

	public static String extract(Any any)
	{
		// An Any holding any other TypeCode, even a bare string, fails this check.
		if (!any.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (any.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/ScopedName:1.0";
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB	orb	= ORB.init();
			_type = orb.create_alias_tc(id(), "ScopedName", orb.get_primitive_tc(TCKind.tk_string));
		}
		return _type;
	}
}
