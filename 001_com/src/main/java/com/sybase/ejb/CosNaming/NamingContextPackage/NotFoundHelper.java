/*
 * Marshals NotFound as the reason enum followed by the remaining name sequence, handing each field
 * to its own helper. The order in read and write must agree with the member array built by type().
 * type() caches its exception TypeCode in _type after the first call, and insert and extract
 * convert through an Any using these methods.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

import com.sybase.ejb.CosNaming.NameHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NotFoundHelper
{
    public static TypeCode _type;

    public static NotFound read(InputStream istream) {
	NotFound value = new NotFound();
	value.why = NotFoundReasonHelper.read(istream);
	value.rest_of_name = NameHelper.read(istream);
	return value;
    }

    public static void write(OutputStream ostream, NotFound value) {
	// A null why is written as 0, the first enum position, through NotFoundReasonHelper.
	NotFoundReasonHelper.write(ostream, value.why);
	NameHelper.write(ostream, value.rest_of_name);
    }

    public static TypeCode type() {
	if (_type == null) {
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	    StructMember[] _members = new StructMember[2];
	    _members[0] = new StructMember("why",
					   NotFoundReasonHelper.type(),
					   null);
	    _members[1] = new StructMember("rest_of_name",
					   NameHelper.type(),
					   null);
	    _type = orb.create_exception_tc(id(), "NotFound", _members);
	}
	return _type;
    }

    public static void insert(Any any, NotFound value) {
	OutputStream ostream = any.create_output_stream();
	write(ostream, value);
	any.read_value(ostream.create_input_stream(), type());
    }

    public static NotFound extract(Any any) {
	if (!any.type().equal(type())) {
	    throw new org.omg.CORBA.BAD_OPERATION();
	}
	return read(any.create_input_stream());
    }

    public static String id() {
	return "IDL:omg.org/CosNaming/NamingContext/NotFound:1.0";
    }
}
