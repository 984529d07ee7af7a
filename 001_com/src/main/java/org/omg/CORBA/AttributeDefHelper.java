/*
 * Moves AttributeDef object references between CORBA streams and Anys. read feeds what it takes
 * off the stream through narrow, and write puts the reference on as it is. insert and extract
 * build on those two methods, marking the Any with the interface TypeCode that type() creates once
 * from id() and reuses from _type.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class AttributeDefHelper
{
	public static void write(OutputStream os, AttributeDef obj) {
		os.write_Object(obj);
	}

	public static org.omg.CORBA.AttributeDef read(InputStream is) {
		// Because read goes through narrow, a reference that fails the _is_a check comes back as
		// null rather than raising an error.
		return narrow(is.read_Object());
	}

	/**
	 * Returns null for an object that fails the _is_a check. A null argument returns
	 * null without running the check.
	 */
	public static org.omg.CORBA.AttributeDef narrow(org.omg.CORBA.Object obj) {
		if( obj == null )
			return null;
		if( obj._is_a(org.omg.CORBA.AttributeDefHelper.id()) )
			return new _st_AttributeDef((com.sybase.CORBA.ObjectRef)obj);
		else
			return null;
	}

	public static org.omg.CORBA.TypeCode type() {
		// Built on the first call only; later calls return the cached _type.
		if( _type == null )
			_type = ORB.init().create_interface_tc(id(), "AttributeDef");
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.AttributeDef obj) {
		OutputStream os = any.create_output_stream();
		AttributeDefHelper.write(os, obj);
		// The Any reads back what was just written, paired with this helper's TypeCode, so extract
		// can later recognise it.
		any.read_value(os.create_input_stream(), type());
	}

	public static org.omg.CORBA.AttributeDef extract(org.omg.CORBA.Any any) {
		// A differing TypeCode throws BAD_OPERATION before the Any's stream is opened.
		if( any.type().equal(type()) )
			return AttributeDefHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}

	public static String id() {
		return "IDL:omg.org/CORBA/AttributeDef:1.0";
	}
}
