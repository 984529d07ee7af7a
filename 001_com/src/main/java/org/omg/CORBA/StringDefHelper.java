/*
 * Moves StringDef object references through CORBA streams and Anys, narrowing whatever reference
 * read takes off the stream into a StringDef stub or null. insert and extract reuse read and write
 * under an interface TypeCode cached in _type.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

public abstract class StringDefHelper {
	public static TypeCode _type;

	public static StringDef read(org.omg.CORBA.portable.InputStream is)
	{
		return narrow(is.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, StringDef val)
	{
		os.write_Object(val);
	}

	public static StringDef narrow(Object obj)
	{
		// The null test comes first, so a null reference never reaches _is_a and simply yields
		// null.
		if (obj != null && obj._is_a(id()))
			return new _st_StringDef((ObjectRef)obj);
		return null;
	}

	public static TypeCode type()
	{
		if (_type == null) {
			_type = ORB.init().create_interface_tc(id(), "StringDef");
		}
		return _type;
	}

	public static void insert(Any a, StringDef val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static StringDef extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/StringDef:1.0";
	}
}
