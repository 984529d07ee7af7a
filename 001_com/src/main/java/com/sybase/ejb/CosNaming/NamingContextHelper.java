/*
 * Converts NamingContext object references to and from CORBA streams and Any values, and builds
 * the matching interface TypeCode once. read decodes a generic object reference and wraps it with
 * no type check. narrow first asks the remote object whether it supports the NamingContext
 * repository id. insert and extract go through write and read, and extract refuses an Any whose
 * TypeCode differs.
 */
package com.sybase.ejb.CosNaming;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NamingContextHelper
{
    /**
     * Filled by the first type() call and reused after that by every caller, including the holder
     * and the exception helpers.
     */
    public static TypeCode _type;

    public static NamingContext read(InputStream istream) {
	return unchecked_narrow(istream.read_Object());
    }

    public static void write(OutputStream ostream, NamingContext value) {
	ostream.write_Object(value);
    }

    public static NamingContext narrow(org.omg.CORBA.Object obj) {
	if (obj == null) {
	    return null;
	}
	else if (obj._is_a("IDL:omg.org/CosNaming/NamingContext:1.0")) {
	    return new _st_NamingContext((ObjectRef)obj);
	}

	// A non-null reference that denies the interface also yields null, so callers cannot tell it
	// apart from a null input.
	return null;
    }

    public static NamingContext unchecked_narrow(org.omg.CORBA.Object obj) {
	if (obj == null) {
	    return null;
	}

	// No _is_a round trip is made here, and the cast throws ClassCastException if obj is not an
	// ObjectRef.
	return new _st_NamingContext((ObjectRef)obj);
    }

    public static TypeCode type() {
	if (_type == null) {
	    _type = ORB.init().create_interface_tc(id(), "NamingContext");
	}

	return _type;
    }

    public static void insert(Any any, NamingContext value) {
	OutputStream ostream = any.create_output_stream();
	write(ostream, value);
	any.read_value(ostream.create_input_stream(), type());
    }

    public static NamingContext extract(Any any) {
	if (!any.type().equal(type())) {
	    throw new org.omg.CORBA.BAD_OPERATION();
	}

	return read(any.create_input_stream());
    }

    public static String id() {
	return "IDL:omg.org/CosNaming/NamingContext:1.0";
    }
}
