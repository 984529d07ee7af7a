/*
 * Moves AliasDef object references between CORBA streams and Anys. write puts the reference on the
 * stream, and read takes one off and passes it through narrow. insert and extract go through those
 * two methods and tag the Any with the interface TypeCode that type() builds from id().
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Static utility methods for reading, writing, inserting and extracting an
 * <tt>org.omg.CORBA.AliasDef</tt> object from and to CORBA streams and Anys
 *
 */

public abstract class AliasDefHelper
{
	public static void write(OutputStream os, AliasDef obj) {
		os.write_Object(obj);
	}
	public static org.omg.CORBA.AliasDef read(InputStream is) {
		return narrow(is.read_Object());
	}

	/**
	 * Asks the object whether it supports this helper's repository id and wraps a matching
	 * reference in a new _st_AliasDef; an object that answers no yields null.
	 */
	public static org.omg.CORBA.AliasDef narrow(org.omg.CORBA.Object obj) {
		if( obj._is_a(org.omg.CORBA.AliasDefHelper.id()) )
			return new _st_AliasDef((com.sybase.CORBA.ObjectRef)obj);
		else
			return null;
	}
	
	public static org.omg.CORBA.TypeCode type() {
		// The TypeCode is created on the first call and kept in _type, so later calls return the
		// same instance.
		if( _type == null )
			_type = ORB.init().create_interface_tc(id(), "AliasDef");
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.AliasDef obj) {
		OutputStream os = any.create_output_stream();
		AliasDefHelper.write(os, obj);
		// The Any reads back the bytes just written together with this helper's TypeCode, so it
		// ends up holding both the value and its type.
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.AliasDef extract(org.omg.CORBA.Any any) {
		// The TypeCodes are compared with equal before anything is read; a mismatch throws
		// BAD_OPERATION.
		if( any.type().equal(type()) )
			return AliasDefHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/AliasDef:1.0";
	}
}
