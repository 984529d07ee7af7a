/*
 * Moves StructDef object references through CORBA streams and Anys. read narrows the generic
 * reference it takes off the stream and returns null for a null reference or one whose interface
 * does not match. insert and extract reuse read and write under a cached interface TypeCode.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

public abstract class StructDefHelper {
	public static TypeCode _type;

	public static StructDef read(org.omg.CORBA.portable.InputStream is)
	{
		return narrow(is.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, StructDef val)
	{
		os.write_Object(val);
	}

	public static StructDef narrow(Object obj)
	{
		if (obj == null)
			return null;
		if (obj._is_a(id()))
			return new _st_StructDef((ObjectRef)obj);
		return null;
	}

	public static TypeCode type()
	{
		if (_type == null) {
			_type = ORB.init().create_interface_tc(id(), "StructDef");
		}
		return _type;
	}

	public static void insert(Any a, StructDef val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static StructDef extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/StructDef:1.0";
	}
}
