/*
 * Handles Visibility, an alias for a CORBA short. Values are marshalled as plain shorts, and the
 * TypeCode carries the alias name and id. type builds and caches that alias TypeCode, and insert
 * and extract move a short through an Any tagged with it.
 */
package org.omg.CORBA;


abstract public class VisibilityHelper {

                public static org.omg.CORBA.TypeCode _type = null;


	public static short read (org.omg.CORBA.portable.InputStream in) {
		return in.read_short ( );
	} // read


	public static void write (org.omg.CORBA.portable.OutputStream out, short value) {
		out.write_short (value);
	} // write


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        org.omg.CORBA.TypeCode _original_type =
				orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
                        // An alias TypeCode does not equal the bare short TypeCode under
                        // TypeCode.equal, so extract throws BAD_OPERATION for an Any that holds an
                        // untagged short.
                        _type = orb.create_alias_tc(id (), "Visibility", _original_type);
		} // if
		return _type;
	} // type


		public static void insert (org.omg.CORBA.Any any, short s) {
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream ( );
			write (out, s);
			any.read_value (out.create_input_stream ( ), type ( ));
		} // insert


		public static short extract (org.omg.CORBA.Any any) {
			if (!any.type ( ).equal (type ( ))) throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id () {
		return "IDL:omg.org/CORBA/Visibility:1.0";
  } // id
} // class VisibilityHelper
