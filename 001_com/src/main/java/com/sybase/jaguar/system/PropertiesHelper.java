/*
 * Marshals a Property array as a count followed by each element. Every element goes through
 * PropertyHelper, so the element layout is defined in one place. The sequence type code wraps
 * PropertyHelper.type().
 */
package com.sybase.jaguar.system;

abstract public class PropertiesHelper {

	public static Property[] read(org.omg.CORBA.portable.InputStream stream) {
		int _len0 = stream.read_ulong();
		Property value[] = new Property[_len0];
		for (int _o0 = 0; _o0 < value.length; ++_o0) {
			value[_o0] = PropertyHelper.read(stream);
		}
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, Property[] value) {
		// A null array becomes an empty sequence. A null element inside the array is handed to
		// PropertyHelper.write, which replaces it with a new Property.
		if (value == null)
			value = new Property[0];
		int _len0 = value.length;
		stream.write_ulong(_len0);
		for (int _i0 = 0; _i0 < _len0; ++_i0)
			PropertyHelper.write(stream, value[_i0]);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB.init().create_sequence_tc(0, com.sybase.jaguar.system.PropertyHelper.type());
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, Property[] value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static Property[] extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Jaguar/Properties:1.0";
	}

	public static org.omg.CORBA.TypeCode _type;
}
