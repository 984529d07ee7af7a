/*
 * Marshals a View, an unbounded sequence of string lists, as a ulong count followed by each row
 * written by ListHelper. type caches a sequence TypeCode built around ListHelper's TypeCode.
 * insert and extract go through write and read with that TypeCode, and extract rejects an Any of
 * any other type.
 */
package com.sybase.jaguar.system;

public abstract class ViewHelper
{
    // It is useful to have all the values cached rather than creating them
    // whenever needed.
    public static org.omg.CORBA.TypeCode _type;

    public static String[][] read(
	org.omg.CORBA.portable.InputStream istream)
    {
	String[][] value;
	int length = istream.read_ulong();
	value = new String[length][];
	for (int i = 0; i < value.length; ++i)
	{
	    value[i] = com.sybase.jaguar.system.ListHelper.read(istream);
	}
	return value;
    }

    public static void write(
	org.omg.CORBA.portable.OutputStream ostream,
	String[][] value)
    {
	if (value == null)
	{
	    // A null array is sent as an empty sequence, so the reader gets a zero-length array rather
	    // than null.
	    value = new String[0][];
	}
	
	ostream.write_ulong(value.length);
	for (int i = 0; i < value.length; ++i)
	{
	    com.sybase.jaguar.system.ListHelper.write(ostream, value[i]);
	}
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	    // A bound of 0 makes the sequence unbounded.
	    _type = orb.create_sequence_tc(0,
		com.sybase.jaguar.system.ListHelper.type());
	}
	return _type;
    }

    public static void insert(org.omg.CORBA.Any any,
	String[][] value)
    {
	org.omg.CORBA.portable.OutputStream ostream = 
	    any.create_output_stream();
	write(ostream, value);
	any.read_value(ostream.create_input_stream(), type());
    }

    public static String[][] extract(org.omg.CORBA.Any any)
    {
	if ( !any.type().equal(type()))
	    throw new org.omg.CORBA.BAD_OPERATION();
	return read(any.create_input_stream());
    }

    public static String id()
    {
	return "IDL:Jaguar/View:1.0";
    }
};
