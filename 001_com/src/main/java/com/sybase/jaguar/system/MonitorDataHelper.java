/*
 * Marshals a sequence of doubles as a count followed by that many values. The matching unbounded
 * sequence type code is built once and shared by insert, extract and the holder.
 */
package com.sybase.jaguar.system;

abstract public class MonitorDataHelper {

	public static double[] read(org.omg.CORBA.portable.InputStream stream) {
		// The unsigned count lands in an int, so a count above 2^31−1 reads as negative and the
		// array allocation throws.
		int _len0 = stream.read_ulong();
		double value[] = new double[_len0];
		for (int _o0 = 0; _o0 < value.length; ++_o0)
			value[_o0] = stream.read_double();
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream stream, double[] value) {
		// Null goes out as an empty sequence. For example, {1.5, 2.0} writes 2 and then both
		// doubles, while null writes only 0.
		if (value == null)
			value = new double[0];
		int _len0 = value.length;
		stream.write_ulong(_len0);
		for (int _i0 = 0; _i0 < _len0; ++_i0)
			stream.write_double(value[_i0]);
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, double[] value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}

	public static double[] extract(org.omg.CORBA.Any any) {
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_OPERATION();
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Jaguar/MonitorData:1.0";
	}

	public static org.omg.CORBA.TypeCode _type;
}
