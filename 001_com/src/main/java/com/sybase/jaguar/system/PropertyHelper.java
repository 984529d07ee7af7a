/*
 * Marshals a Property as two strings, name then value, and describes it with a struct type code
 * listing members in that same order. read, write and type() must keep this order in step.
 * Otherwise a name would be read into value, and Any type checks would disagree with the bytes.
 */
package com.sybase.jaguar.system;

abstract public class PropertyHelper {

	public static Property read(org.omg.CORBA.portable.InputStream stream) {
		Property value = new Property();

		value.name = stream.read_string();
		value.value = stream.read_string();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, Property value) {
		// A null Property is replaced with a newly constructed one before its fields are written.
		if (value == null)
			value = new Property();

		stream.write_string(value.name);
		stream.write_string(value.value);
	}

	public static org.omg.CORBA.TypeCode type() {
		// The struct type code is assembled once, with repository ID, name and two string members,
		// and then reused.
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
			members[0] = new org.omg.CORBA.StructMember("name", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			members[1] = new org.omg.CORBA.StructMember("value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			_type = orb.create_struct_tc(id(), "Property", members);
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, Property value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static Property extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return _id;
	}

	public static org.omg.CORBA.TypeCode _type;
	private static final String _id = "IDL:Jaguar/Property:1.0";
}
