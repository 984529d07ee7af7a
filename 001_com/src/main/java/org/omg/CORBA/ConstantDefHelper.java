/*
 * Moves ConstantDef object references between CORBA streams and Anys. read narrows whatever
 * reference it takes off the stream, and write puts the reference on directly. insert and extract
 * reuse them and attach or check the interface TypeCode that type() builds once from id().
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ConstantDefHelper
{
	public static void write(OutputStream os, ConstantDef obj) {
		os.write_Object(obj);
	}
	public static org.omg.CORBA.ConstantDef read(InputStream is) {
		return narrow(is.read_Object());
	}

	public static org.omg.CORBA.ConstantDef narrow(org.omg.CORBA.Object obj) {
		// Wraps the reference in a new _st_ConstantDef only when _is_a confirms this helper's
		// repository id; otherwise it returns null.
		if( obj._is_a(org.omg.CORBA.ConstantDefHelper.id()) )
		{
			return new _st_ConstantDef((com.sybase.CORBA.ObjectRef)obj);
		} else {
			return null;
		}
	}
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null )
			_type = ORB.init().create_interface_tc(id(), "ConstantDef");
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.ConstantDef obj) {
		OutputStream os = any.create_output_stream();
		ConstantDefHelper.write(os, obj);
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.ConstantDef extract(org.omg.CORBA.Any any) {
		// Extraction requires an equal TypeCode; otherwise it throws BAD_OPERATION.
		if( any.type().equal(type()) )
			return ConstantDefHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/ConstantDef:1.0";
	}
}
