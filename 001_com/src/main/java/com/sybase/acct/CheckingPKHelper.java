/*
 * Marshals CheckingPK as a CORBA struct with one 32-bit long member named id. read, write and the
 * struct type code must all agree on that single field. The type code is cached after the first
 * call to type().
 */
package com.sybase.acct;

public abstract class CheckingPKHelper {
	public static org.omg.CORBA.TypeCode _type;
	public CheckingPKHelper() {
	}
	public static com.sybase.acct.CheckingPK extract(org.omg.CORBA.Any any) {
		if (any.type().equal(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		} else {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
	public static java.lang.String id() {
		return "IDL:com/sybase/acct/CheckingPK:1.0";
	}
	public static void insert(org.omg.CORBA.Any any, com.sybase.acct.CheckingPK value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		any.read_value(out.create_input_stream(), type());
	}
	public static com.sybase.acct.CheckingPK read(org.omg.CORBA.portable.InputStream in) {
		// Each call builds a new key object, so callers never share decoded instances.
		com.sybase.acct.CheckingPK value = new com.sybase.acct.CheckingPK();
		value.id = in.read_long();
		return value;
	}
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The member list must stay in the same order as the fields read and write handle.
			// Here it has only id.
			org.omg.CORBA.StructMember[] members = {
		        new org.omg.CORBA.StructMember("id", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null),
			};
			_type = orb.create_struct_tc(id(), "CheckingPK", members);
		}
		return _type;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, com.sybase.acct.CheckingPK value) {
	    // A null key is written as a freshly constructed CheckingPK, so the receiver always
	    // decodes a key object, never null.
	    if (value == null)
			value = new com.sybase.acct.CheckingPK();
	    out.write_long(value.id);
	}
}
