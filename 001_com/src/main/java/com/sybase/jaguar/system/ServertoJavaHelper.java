/*
 * Passes ServertoJava references through CORBA streams and Any values and supplies their type code
 * and ID. read and extract end in unchecked_narrow, which wraps any non-null reference without
 * checking its type. narrow first asks the object whether it supports the repository ID. The
 * interface type code comes from the default ORB on first use and is cached for later calls.
 */
package com.sybase.jaguar.system;

abstract public class ServertoJavaHelper {

	public static ServertoJava read(org.omg.CORBA.portable.InputStream stream) {
		return unchecked_narrow(stream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, ServertoJava value) {
		stream.write_Object(value);
	}

	public static ServertoJava narrow(org.omg.CORBA.Object obj) {
		// Both a null reference and one whose _is_a check fails produce null; no exception is
		// thrown.
		if (obj == null)
			return null;
		if (obj._is_a("IDL:Jaguar/ServertoJava:1.0"))
			return new _st_ServertoJava((com.sybase.CORBA.ObjectRef) obj);
		return null;
	}

	public static ServertoJava unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		// The cast throws ClassCastException if the reference is not a com.sybase.CORBA.ObjectRef.
		return new _st_ServertoJava((com.sybase.CORBA.ObjectRef) obj);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "ServertoJava");
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, ServertoJava value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static ServertoJava extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return _id;
	}

	public static org.omg.CORBA.TypeCode _type;
	private static final String _id = "IDL:Jaguar/ServertoJava:1.0";
}
