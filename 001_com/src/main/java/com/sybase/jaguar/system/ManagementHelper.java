/*
 * Converts Management references to and from CORBA streams and Any values, and supplies their type
 * code and repository ID. read and extract both end in unchecked_narrow, which wraps the reference
 * without checking its type. narrow first asks the object whether it supports the ID. insert and
 * extract share the type code that type() builds from the default ORB on first use and then
 * caches.
 */
package com.sybase.jaguar.system;

abstract public class ManagementHelper {

	public static Management read(org.omg.CORBA.portable.InputStream stream) {
		return unchecked_narrow(stream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, Management value) {
		stream.write_Object(value);
	}

	public static Management narrow(org.omg.CORBA.Object obj) {
		// A null reference gives null. A reference that does not support the ID also gives null
		// rather than an exception.
		if (obj == null)
			return null;
		if (obj._is_a("IDL:Jaguar/Management:1.0"))
			return new _st_Management((com.sybase.CORBA.ObjectRef) obj);
		return null;
	}

	public static Management unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		// The cast throws ClassCastException if the reference is not a com.sybase.CORBA.ObjectRef.
		return new _st_Management((com.sybase.CORBA.ObjectRef) obj);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Management");
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, Management value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static Management extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return _id;
	}

	public static org.omg.CORBA.TypeCode _type;
	private static final String _id = "IDL:Jaguar/Management:1.0";
}
