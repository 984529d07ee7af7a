/*
 * Marshals a sequence of shorts as a count followed by that many values. The unbounded sequence
 * type code is built on first use and reused by insert and extract.
 */
package com.sybase.jaguar.system;

abstract public class MonitorKeysHelper {

	public static short[] read(org.omg.CORBA.portable.InputStream stream) {
		// An unsigned count above 2^31−1 becomes negative in this int, and the array allocation
		// then throws.
		int _len0 = stream.read_ulong();
		short value[] = new short[_len0];
		for (int _o0 = 0; _o0 < value.length; ++_o0)
			value[_o0] = stream.read_short();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, short[] value) {
		// Null is sent as a zero-length sequence. For example, {3, 7} writes 2, then 3, then 7,
		// while null writes only the count 0.
		if (value == null)
			value = new short[0];
		int _len0 = value.length;
		stream.write_ulong(_len0);
		for (int _i0 = 0; _i0 < _len0; ++_i0)
			stream.write_short(value[_i0]);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short));
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, short[] value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static short[] extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Jaguar/MonitorKeys:1.0";
	}

	public static org.omg.CORBA.TypeCode _type;
}
