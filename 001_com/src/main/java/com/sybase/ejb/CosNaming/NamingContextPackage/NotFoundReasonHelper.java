/*
 * Converts NotFoundReason to and from its wire form, an unsigned long holding the enum position.
 * It also supplies a cached enum TypeCode listing three labels. read maps the number back through
 * from_int, and insert and extract pass values through an Any using the same read and write.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NotFoundReasonHelper
{
    public static TypeCode _type;

    public static NotFoundReason read(InputStream istream) {
	return NotFoundReason.from_int(istream.read_ulong());
    }

    public static void write(OutputStream ostream, NotFoundReason value) {
	if (value == null) {
	    // Null is sent as 0, which is the position of missing_node in the TypeCode's label list,
	    // so it does not come back as null.
	    ostream.write_ulong(0);
	}
	else {
	    ostream.write_ulong(value.value());
	}
    }

    public static TypeCode type() {
	if (_type == null) {
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	    // Label order fixes each value's number: missing_node 0, not_context 1, not_object 2.
	    String[] _members = new String[3];
	    _members[0] = "missing_node";
	    _members[1] = "not_context";
	    _members[2] = "not_object";
	    _type = orb.create_enum_tc(id(), "NotFoundReason", _members);
	}
	return _type;
    }

    public static void insert(Any any, NotFoundReason value) {
	OutputStream ostream = any.create_output_stream();
	write(ostream, value);
	any.read_value(ostream.create_input_stream(), type());
    }

    public static NotFoundReason extract(Any any) {
	if (!any.type().equal(type())) {
	    throw new org.omg.CORBA.BAD_OPERATION();
	}
	return read(any.create_input_stream());
    }

    public static String id() {
	return "IDL:omg.org/CosNaming/NamingContext/NotFoundReason:1.0";
    }
}
