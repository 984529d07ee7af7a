/*
 * Marshals the FullInterfaceDescription struct, which carries the name, id, defined_in and version
 * strings, operation and attribute description sequences, base interface ids and a TypeCode. read
 * and write walk these eight fields in the same fixed order and hand the three sequence fields to
 * their own helpers. type builds a struct TypeCode whose eight members follow that order. insert
 * and extract move the struct through an Any, and extract rejects an Any whose TypeCode differs.
 */
package org.omg.CORBA.InterfaceDefPackage;


abstract public class FullInterfaceDescriptionHelper {

                public static org.omg.CORBA.TypeCode _type = null;


	public static FullInterfaceDescription read (org.omg.CORBA.portable.InputStream in) {
		FullInterfaceDescription _result = new FullInterfaceDescription ( );
		_result.name = in.read_string ( );
		_result.id = in.read_string ( );
		_result.defined_in = in.read_string ( );
		_result.version = in.read_string ( );
		// Each sequence helper consumes its own length prefix and elements, so the stream is
		// positioned at the next field when it returns.
		_result.operations = org.omg.CORBA.OpDescriptionSeqHelper.read (in);
		_result.attributes = org.omg.CORBA.AttrDescriptionSeqHelper.read (in);
		_result.base_interfaces = org.omg.CORBA.RepositoryIdSeqHelper.read (in);
		// The last field is itself a TypeCode, read only after all three sequences.
		_result.type = in.read_TypeCode ( );
		return _result;
	} // read


	public static void write (org.omg.CORBA.portable.OutputStream out, FullInterfaceDescription s) {
		// A null struct is written as a fresh default FullInterfaceDescription, so the output
		// still has all eight fields.
		FullInterfaceDescription _s = s != null ? s : new FullInterfaceDescription ( );
		out.write_string (_s.name);
		out.write_string (_s.id);
		out.write_string (_s.defined_in);
		out.write_string (_s.version);
		org.omg.CORBA.OpDescriptionSeqHelper.write (out, _s.operations);
		org.omg.CORBA.AttrDescriptionSeqHelper.write (out, _s.attributes);
		org.omg.CORBA.RepositoryIdSeqHelper.write (out, _s.base_interfaces);
		out.write_TypeCode (_s.type);
	} // write


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        // Eight members, indexes 0 to 7, one per field in the wire order used by
                        // read and write; reordering them would describe the data wrongly.
                        org.omg.CORBA.StructMember[] _sm = new org.omg.CORBA.StructMember [8];
                        _sm[0] = new org.omg.CORBA.StructMember( "name", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        _sm[1] = new org.omg.CORBA.StructMember( "id", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        _sm[2] = new org.omg.CORBA.StructMember( "defined_in", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        _sm[3] = new org.omg.CORBA.StructMember( "version", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        _sm[4] = new org.omg.CORBA.StructMember( "operations", org.omg.CORBA.OpDescriptionSeqHelper.type(), null);
                        _sm[5] = new org.omg.CORBA.StructMember( "attributes", org.omg.CORBA.AttrDescriptionSeqHelper.type(), null);
                        _sm[6] = new org.omg.CORBA.StructMember( "base_interfaces", org.omg.CORBA.RepositoryIdSeqHelper.type(), null);
                        // The type field is described by the primitive tk_TypeCode TypeCode rather
                        // than by a helper.
                        _sm[7] = new org.omg.CORBA.StructMember( "type", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_TypeCode), null);
                        _type = orb.create_struct_tc(id(), "FullInterfaceDescription", _sm);
		} // if
		return _type;
	} // type


		public static void insert (org.omg.CORBA.Any any, FullInterfaceDescription s) {
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream ( );
			write (out, s);
			any.read_value (out.create_input_stream ( ), type ( ));
		} // insert


		public static FullInterfaceDescription extract (org.omg.CORBA.Any any) {
			if (!any.type ( ).equal (type ( ))) throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id () {
                return "IDL:omg.org/CORBA/InterfaceDef/FullInterfaceDescription:1.0";
  } // id
} // class FullInterfaceDescriptionHelper
