/*
 * Marshals CannotProceed as two fields in a fixed order: the context reference, then the remaining
 * name sequence. read and write must keep that order in step with the member list built in type(),
 * which reuses the NamingContext and Name TypeCodes. The TypeCode is created once and cached in
 * _type. insert and extract wrap read and write for Any values.
 */
package com.sybase.ejb.CosNaming.NamingContextPackage;

import com.sybase.ejb.CosNaming.NameHelper;
import com.sybase.ejb.CosNaming.NamingContextHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class CannotProceedHelper
{
    public static TypeCode _type;

    public static CannotProceed read(InputStream istream) {
	CannotProceed value = new CannotProceed();
	// Decoded through unchecked_narrow, so the returned context is not checked against the
	// NamingContext interface.
	value.cxt = NamingContextHelper.read(istream);
	value.rest_of_name = NameHelper.read(istream);
	return value;
    }

    public static void write(OutputStream ostream, CannotProceed value) {
	NamingContextHelper.write(ostream, value.cxt);
	NameHelper.write(ostream, value.rest_of_name);
    }

    public static TypeCode type() {
	if (_type == null) {
	    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	    // The member order here must match the field order in read and write.
	    StructMember[] _members = new StructMember[2];
	    _members[0] = new StructMember("cxt",
					   NamingContextHelper.type(),
					   null);
	    _members[1] = new StructMember("rest_of_name",
					   NameHelper.type(),
					   null);
	    _type = orb.create_exception_tc(id(), "CannotProceed", _members);
	}
	return _type;
    }

    public static void insert(Any any, CannotProceed value) {
	OutputStream ostream = any.create_output_stream();
	write(ostream, value);
	any.read_value(ostream.create_input_stream(), type());
    }

    public static CannotProceed extract(Any any) {
	if (!any.type().equal(type())) {
	    throw new org.omg.CORBA.BAD_OPERATION();
	}
	return read(any.create_input_stream());
    }

    public static String id() {
	return "IDL:omg.org/CosNaming/NamingContext/CannotProceed:1.0";
    }
}
