/*
 * Marshals the Container Description struct, which holds a Contained object reference, a
 * definition kind and an any, and builds the matching struct TypeCode. Both read and write use the
 * wire order contained_object, kind, value, and the StructMember array in type lists the fields in
 * that same order. Changing one of the three without the others would misalign encoded data.
 * insert and extract route a Description through an Any using this class's write and read.
 */
package org.omg.CORBA.ContainerPackage;


abstract public class DescriptionHelper {

                public static org.omg.CORBA.TypeCode _type = null;


	public static Description read (org.omg.CORBA.portable.InputStream in) {
		Description _result = new Description ( );
		_result.contained_object = org.omg.CORBA.ContainedHelper.read (in);
		_result.kind = org.omg.CORBA.DefinitionKindHelper.read (in);
		_result.value = in.read_any ( );
		return _result;
	} // read


	public static void write (org.omg.CORBA.portable.OutputStream out, Description s) {
		Description _s = s != null ? s : new Description ( );
		org.omg.CORBA.ContainedHelper.write (out, _s.contained_object);
		org.omg.CORBA.DefinitionKindHelper.write (out, _s.kind);
		out.write_any (_s.value);
	} // write


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        // Three members, indexed in wire order; the array length has to match the
                        // number of fields read and written.
                        org.omg.CORBA.StructMember[] _sm = new org.omg.CORBA.StructMember [3];
                        _sm[0] = new org.omg.CORBA.StructMember( "contained_object", org.omg.CORBA.ContainedHelper.type(), null);
                        _sm[1] = new org.omg.CORBA.StructMember( "kind", org.omg.CORBA.DefinitionKindHelper.type(), null);
                        _sm[2] = new org.omg.CORBA.StructMember( "value", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_any), null);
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
			// BAD_OPERATION is thrown unless the Any's TypeCode equals this struct's TypeCode, so
			// an Any holding another type is never decoded as a Description.
			if (!any.type ( ).equal (type ( ))) throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id () {
                return "IDL:omg.org/CORBA/Container/Description:1.0";
  } // id
} // class DescriptionHelper
