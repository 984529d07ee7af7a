/*
 * Moves SequenceDef object references through CORBA streams and Anys. read takes a generic
 * reference off the stream and narrows it, so a reference of the wrong interface comes back as
 * null. insert and extract reuse read and write under an interface TypeCode cached in _type.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

public abstract class SequenceDefHelper {
	public static TypeCode _type;

	public static SequenceDef read(org.omg.CORBA.portable.InputStream is)
	{
		return narrow(is.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, SequenceDef val)
	{
		os.write_Object(val);
	}

	public static SequenceDef narrow(Object obj)
	{
		if (obj == null)
			return null;
		// _is_a asks whether the reference supports this repository id, and only then is it
		// wrapped in a stub.
		if (obj._is_a(id()))
			return new _st_SequenceDef((ObjectRef)obj);
		return null;
	}

	public static TypeCode type()
	{
		if (_type == null) {
			_type = ORB.init().create_interface_tc(id(), "SequenceDef");
		}
		return _type;
	}

	public static void insert(Any a, SequenceDef val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static SequenceDef extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/SequenceDef:1.0";
	}
}
