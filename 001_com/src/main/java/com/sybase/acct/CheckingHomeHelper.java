/*
 * Converts CheckingHome references to and from CORBA streams and Any values, and wraps raw object
 * references in CheckingHome_Stub proxies. The interface type code is built on the first call to
 * type() and cached in the static field, so extract, insert and the holder all use that one
 * instance.
 */
package com.sybase.acct;

public abstract class CheckingHomeHelper {
	public static org.omg.CORBA.TypeCode _type;
	public CheckingHomeHelper() {
	}
	public static com.sybase.acct.CheckingHome extract(org.omg.CORBA.Any any) {
		// An Any tagged with any other type code is rejected with BAD_OPERATION instead of being
		// decoded.
		if (any.type().equal(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		} else {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
	public static java.lang.String id() {
		return "IDL:com/sybase/acct/CheckingHome:1.0";
	}
	public static void insert(org.omg.CORBA.Any any, com.sybase.acct.CheckingHome value) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Encoding and then reading back stores the reference in the Any tagged with this
		// interface's type code.
		any.read_value(out.create_input_stream(), type());
	}
	public static com.sybase.acct.CheckingHome narrow(org.omg.CORBA.Object object) {
		if (object == null)
			return null;
		// Unlike unchecked_narrow, this asks the remote object whether it supports this repository
		// id, and returns null rather than a stub when it does not.
		if (object._is_a(id()))
			return new CheckingHome_Stub((com.sybase.CORBA.ObjectRef) object);
		else {
			return null;
		}
	}
	public static com.sybase.acct.CheckingHome read(org.omg.CORBA.portable.InputStream in) {
		return unchecked_narrow(in.read_Object());
	}
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_interface_tc(id(), "CheckingHome");
		}
		return _type;
	}
	public static com.sybase.acct.CheckingHome unchecked_narrow(org.omg.CORBA.Object object) {
		if (object == null) {
			return null;
		}
		return new CheckingHome_Stub((com.sybase.CORBA.ObjectRef) object);
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, com.sybase.acct.CheckingHome value) {
		out.write_Object((org.omg.CORBA.Object) value);
	}
}
