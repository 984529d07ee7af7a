/*
 * Marshals the Contained Description struct, a definition kind followed by an any, to and from
 * CORBA streams, and builds its struct TypeCode. read, write and type all use the same field
 * order, kind then value. insert and extract move a Description through an Any by writing it out
 * and reading it back, and extract checks the TypeCode first.
 */
package org.omg.CORBA.ContainedPackage;


abstract public class DescriptionHelper {

                /**
                 * Cached TypeCode, built on the first call to type and returned unchanged after
                 * that.
                 */
                public static org.omg.CORBA.TypeCode _type = null;


	public static Description read (org.omg.CORBA.portable.InputStream in) {
		Description _result = new Description ( );
		_result.kind = org.omg.CORBA.DefinitionKindHelper.read (in);
		_result.value = in.read_any ( );
		return _result;
	} // read


	public static void write (org.omg.CORBA.portable.OutputStream out, Description s) {
		// A null argument is written as a default-constructed Description, so the stream still
		// receives both fields.
		Description _s = s != null ? s : new Description ( );
		org.omg.CORBA.DefinitionKindHelper.write (out, _s.kind);
		out.write_any (_s.value);
	} // write


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        org.omg.CORBA.StructMember[] _sm = new org.omg.CORBA.StructMember [2];
			_sm[0] = new org.omg.CORBA.StructMember( "kind", org.omg.CORBA.DefinitionKindHelper.type(), null);
                        _sm[1] = new org.omg.CORBA.StructMember( "value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_any), null);
                        _type = orb.create_struct_tc(id(), "Description", _sm);
		} // if
		return _type;
	} // type


		public static void insert (org.omg.CORBA.Any any, Description s) {
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream ( );
			write (out, s);
			any.read_value (out.create_input_stream ( ), type ( ));
		} // insert


		public static Description extract (org.omg.CORBA.Any any) {
			if (!any.type ( ).equal (type ( ))) throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id () {
                return "IDL:omg.org/CORBA/Contained/Description:1.0";
  } // id
} // class DescriptionHelper
