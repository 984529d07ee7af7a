/*
 * Marshals the AlreadyBound exception, which has no fields, so write emits nothing and read
 * creates a fresh instance without touching the stream. type() builds an exception TypeCode with
 * an empty member list once and caches it. insert and extract go through these methods, and
 * extract rejects an Any of any other TypeCode by throwing BAD_OPERATION.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class AlreadyBoundHelper
{
    public static TypeCode _type;

    public static AlreadyBound read(InputStream istream) {
	return new AlreadyBound();
    }

    public static void write(OutputStream _ostream, AlreadyBound value) {
    }

    public static TypeCode type() {
	if (_type == null) {
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	    StructMember[] _members = new StructMember[0];
	    _type = orb.create_exception_tc(id(), "AlreadyBound", _members);
	}
	return _type;
    }

    public static void insert(Any any, AlreadyBound value) {
	OutputStream ostream = any.create_output_stream();
	write(ostream, value);
	any.read_value(ostream.create_input_stream(), type());
    }

    public static AlreadyBound extract(Any any) {
	if (!any.type().equal(type())) {
	    throw new org.omg.CORBA.BAD_OPERATION();
	}
	return read(any.create_input_stream());
    }

    public static String id() {
	return "IDL:omg.org/CosNaming/NamingContext/AlreadyBound:1.0";
    }
}
