/*
 * Moves ArrayDef object references between CORBA streams and Anys. read and write pass the
 * reference through the stream, with read narrowing it to an ArrayDef. insert and extract reuse
 * those two methods and pair the Any's contents with the interface TypeCode that type() builds
 * lazily from id().
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ArrayDefHelper
{
	public static void write(OutputStream os, ArrayDef obj) {
		os.write_Object(obj);
	}
	public static org.omg.CORBA.ArrayDef read(InputStream is) {
		return narrow(is.read_Object());
	}
	public static org.omg.CORBA.ArrayDef narrow(org.omg.CORBA.Object obj) {
		// A null argument returns null before _is_a is called, so it never reaches the type check.
		if( obj == null )
			return null;
		if( obj._is_a(org.omg.CORBA.ArrayDefHelper.id()) )
			return new _st_ArrayDef((com.sybase.CORBA.ObjectRef)obj);
		else
			return null;
	}
	public static org.omg.CORBA.TypeCode type() {
		if( _type == null )
			_type = ORB.init().create_interface_tc(id(), "ArrayDef");
		return _type;
	}
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.ArrayDef obj) {
		OutputStream os = any.create_output_stream();
		ArrayDefHelper.write(os, obj);
		// The Any takes in the freshly written bytes along with type(), which extract later checks
		// against.
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.ArrayDef extract(org.omg.CORBA.Any any) {
		// Only an Any whose TypeCode equals this helper's is read; any other throws BAD_OPERATION.
		if( any.type().equal(type()) )
			return ArrayDefHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/ArrayDef:1.0";
	}
	public static org.omg.CORBA.TypeCode _type = null;
}
