/*
 * Converts Repository references for CORBA streams and Any values and supplies their type code and
 * ID. read and extract rely on unchecked_narrow, which wraps the reference without any type check.
 * narrow first asks the object whether it supports the repository ID. insert writes the reference
 * into a fresh stream and reloads the Any with the cached type code.
 */
package com.sybase.jaguar.system;

abstract public class RepositoryHelper {

	public static Repository read(org.omg.CORBA.portable.InputStream stream) {
		return unchecked_narrow(stream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, Repository value) {
		stream.write_Object(value);
	}

	public static Repository narrow(org.omg.CORBA.Object obj) {
		// Null in gives null out. A reference that fails the _is_a check also gives null instead
		// of an exception.
		if (obj == null)
			return null;
		if (obj._is_a("IDL:Jaguar/Repository:1.0"))
			return new _st_Repository((com.sybase.CORBA.ObjectRef) obj);
		return null;
	}

	public static Repository unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		// A reference that is not a com.sybase.CORBA.ObjectRef makes this cast throw
		// ClassCastException.
		return new _st_Repository((com.sybase.CORBA.ObjectRef) obj);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Repository");
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, Repository value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static Repository extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return _id;
	}

	public static org.omg.CORBA.TypeCode _type;
	private static final String _id = "IDL:Jaguar/Repository:1.0";
}
