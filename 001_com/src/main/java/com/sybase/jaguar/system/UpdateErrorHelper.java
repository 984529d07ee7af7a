/*
 * Marshals the UpdateError exception, which carries a single reason string, to and from CORBA
 * streams and Any values. read and write move only that string. type builds the exception TypeCode
 * on its first call and caches it in _type. insert and extract go through write and read with that
 * TypeCode.
 */
package com.sybase.jaguar.system;

public abstract class UpdateErrorHelper
{
    // It is useful to have all the values cached rather than creating them
    // whenever needed.
    public static org.omg.CORBA.TypeCode _type;

    public static com.sybase.jaguar.system.UpdateError read(
	org.omg.CORBA.portable.InputStream istream)
    {
	com.sybase.jaguar.system.UpdateError value =
	    new com.sybase.jaguar.system.UpdateError();
	value.reason = istream.read_string();
	return value;
    }

    public static void write(
	org.omg.CORBA.portable.OutputStream ostream,
	com.sybase.jaguar.system.UpdateError value)
    {
	ostream.write_string(value.reason);
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	    org.omg.CORBA.StructMember str_members[] =
		new org.omg.CORBA.StructMember[1];

	    org.omg.CORBA.TypeCode tc = null;

	    tc = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
	    str_members[0] = new org.omg.CORBA.StructMember("reason", tc, null);
	    
	    _type = orb.create_exception_tc(
		com.sybase.jaguar.system.UpdateErrorHelper.id(),
		"UpdateError",
		str_members
		);
	}
	return _type;
    }

    public static void insert(org.omg.CORBA.Any any,
	com.sybase.jaguar.system.UpdateError value)
    {
	org.omg.CORBA.portable.OutputStream ostream = 
	    any.create_output_stream();
	write(ostream, value);
	// Feeds the bytes just written back into the Any and tags them with the exception TypeCode, so
	// the Any holds both the value and its type.
	any.read_value(ostream.create_input_stream(), type());
    }

    public static com.sybase.jaguar.system.UpdateError extract(org.omg.CORBA.Any any)
    {
	// An Any whose TypeCode is not equal to the UpdateError one raises BAD_OPERATION instead of
	// being read as this struct.
	if ( !any.type().equal(type()))
	    throw new org.omg.CORBA.BAD_OPERATION();
	return read(any.create_input_stream());
    }

    public static String id()
    {
	return "IDL:Jaguar/UpdateError:1.0";
    }
};
