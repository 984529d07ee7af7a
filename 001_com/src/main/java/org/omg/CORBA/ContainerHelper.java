/*
 * Moves Container object references between CORBA streams and Anys. write puts the reference on
 * the stream, and read narrows what it takes off. insert and extract layer on these with the
 * interface TypeCode that type() builds on first use from id().
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ContainerHelper
{
	public static void write(OutputStream os, Container obj) {
		os.write_Object(obj);
	}
	public static org.omg.CORBA.Container read(InputStream is) {
		return narrow(is.read_Object());
	}
	public static org.omg.CORBA.Container narrow(org.omg.CORBA.Object obj) {
		// Wraps the reference in a new _st_Container when the object reports this helper's
		// repository id, and returns null otherwise.
		if( obj._is_a(org.omg.CORBA.ContainerHelper.id()) )
			return new _st_Container((com.sybase.CORBA.ObjectRef)obj);
		else
			return null;
	}
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null )
			_type = ORB.init().create_interface_tc(id(), "Container");
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.Container obj) {
		OutputStream os = any.create_output_stream();
		ContainerHelper.write(os, obj);
		// The Any reads back the written reference and records this helper's TypeCode for extract
		// to check.
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.Container extract(org.omg.CORBA.Any any) {
		// A differing TypeCode throws BAD_OPERATION instead of reading.
		if( any.type().equal(type()) )
			return ContainerHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/Container:1.0";
	}
}
