package org.omg.CORBA;

import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for <tt>org.omg.CORBA.AttributeMode</tt>.
 */
public abstract class AttributeModeHelper
{
	/**
	 * Write an attribute mode to a stream.
	 *
	 * @param os an <tt>org.omg.CORBA.portable.OutputStream</tt>
	 * @param obj an <tt>org.omg.CORBA.AttributeMode</tt>
	 */
	public static void write(OutputStream os, org.omg.CORBA.AttributeMode obj) {
		// The enum goes out as its 32-bit number, 0 or 1.
		os.write_ulong(obj.value());
	}
	/**
	 * Read an attribute mode from a stream.
	 *
	 * @param is an <tt>org.omg.CORBA.portable.InputStream</tt>
	 * @return an <code>org.omg.CORBA.AttributeMode</code>
	 */
	public static org.omg.CORBA.AttributeMode read(
		org.omg.CORBA.portable.InputStream is) {
		// A value other than 0 or 1 throws BAD_PARAM from from_int.
		return AttributeMode.from_int(is.read_ulong());
	}
	/**
	 * Return the <code>TypeCode</code> for an attribute mode.
	 *
	 * @return the <code>TypeCode</code> for an attribute mode
	 */
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null ) {
			ORB orb = ORB.init();
			// The order of these names fixes each label's number. ATTR_NORMAL is 0 and
			// ATTR_READONLY is 1, matching the constants in AttributeMode.
			String[] members = {"ATTR_NORMAL", "ATTR_READONLY"};
			_type = orb.create_enum_tc(id(), "AttributeMode", members);
		}
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;

	/**
	 * Write an attribute mode to an <code>org.omg.CORBA.Any</code>.
	 *
	 * @param any an <code>org.omg.CORBA.Any</code>
	 * @param obj an <code>org.omg.CORBA.AttributeMode</code>
	 */
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.AttributeMode obj) {
		OutputStream os = any.create_output_stream();
		AttributeModeHelper.write(os, obj);
		// Writing and then reading back sets the Any's TypeCode to this enum TypeCode, so
		// extract() accepts it.
		any.read_value(os.create_input_stream(), type());
	}
	/**
	 * Read an attribute mode from an <code>org.omg.CORBA.Any</code>.
	 *
	 * @param any an <code>org.omg.CORBA.Any</code>
	 * @return an <code>org.omg.CORBA.AttributeMode</code>
	 */
	public static org.omg.CORBA.AttributeMode extract(org.omg.CORBA.Any any) {
		// Any other TypeCode throws BAD_OPERATION instead of being decoded.
		if( any.type().equal(type()) )
			return AttributeModeHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	/**
	 * Return the id for an attribute mode.
	 *
	 * @return the attribute mode id.
	 */
	public static String id() {
		return "IDL:omg.org/CORBA/AttributeMode:1.0";
	}
}
