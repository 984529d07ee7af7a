/*
 * Moves Monitoring references through CORBA streams and Any values and supplies their type code
 * and repository ID. Both read and extract finish in unchecked_narrow, which wraps any non-null
 * reference without checking its type. narrow first asks the object whether it supports the ID.
 * The type code is created from the default ORB on first call and then kept.
 */
package com.sybase.jaguar.system;

abstract public class MonitoringHelper {

	public static Monitoring read(org.omg.CORBA.portable.InputStream stream) {
		return unchecked_narrow(stream.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, Monitoring value) {
		stream.write_Object(value);
	}

	public static Monitoring narrow(org.omg.CORBA.Object obj) {
		// Returns null both for a null reference and for one whose _is_a check fails; it does not
		// throw.
		if (obj == null)
			return null;
		if (obj._is_a("IDL:Jaguar/Monitoring:1.0"))
			return new _st_Monitoring((com.sybase.CORBA.ObjectRef) obj);
		return null;
	}

	public static Monitoring unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		// The cast fails with ClassCastException if the reference is not a
		// com.sybase.CORBA.ObjectRef.
		return new _st_Monitoring((com.sybase.CORBA.ObjectRef) obj);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "Monitoring");
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, Monitoring value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static Monitoring extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return _id;
	}

	public static org.omg.CORBA.TypeCode _type;
	private static final String _id = "IDL:Jaguar/Monitoring:1.0";
}
