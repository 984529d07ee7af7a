/*
 * Moves Contained object references between CORBA streams and Anys. read narrows each reference it
 * takes off the stream, and write puts one on unchanged. insert and extract use them with the
 * interface TypeCode that type() creates once from id(); ContainedSeqHelper calls read, write and
 * type for each element.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ContainedHelper
{
	public static void write(OutputStream os, Contained obj) {
		os.write_Object(obj);
	}
	public static org.omg.CORBA.Contained read(InputStream is) {
		return narrow(is.read_Object());
	}
	public static org.omg.CORBA.Contained narrow(org.omg.CORBA.Object obj) {
		// Returns a new _st_Contained wrapping the reference when _is_a confirms this helper's
		// repository id, and null otherwise.
		if( obj._is_a(org.omg.CORBA.ContainedHelper.id()) )
			return new _st_Contained((com.sybase.CORBA.ObjectRef)obj);
		else
			return null;
	}
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null )
			_type = ORB.init().create_interface_tc(id(), "Contained");
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.Contained obj) {
		OutputStream os = any.create_output_stream();
		ContainedHelper.write(os, obj);
		// The Any reads back the written reference together with type().
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.Contained extract(org.omg.CORBA.Any any) {
		// Extraction proceeds only on an equal TypeCode; otherwise it throws BAD_OPERATION.
		if( any.type().equal(type()) )
			return ContainedHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/Contained:1.0";
	}
}
