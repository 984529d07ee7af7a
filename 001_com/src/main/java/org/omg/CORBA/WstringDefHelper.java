/*
 * Marshals WstringDef object references and narrows plain object references to that interface.
 * read takes an object reference off the stream and passes it through narrow. narrow checks the
 * repository id with _is_a before wrapping the reference in _st_WstringDef. type builds an
 * interface TypeCode, and insert and extract use write and read through an Any.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;


abstract public class WstringDefHelper {

                public static org.omg.CORBA.TypeCode _type = null;


	public static org.omg.CORBA.WstringDef read (org.omg.CORBA.portable.InputStream _in) {
                return narrow (_in.read_Object ());
	} // read


	public static void write (org.omg.CORBA.portable.OutputStream _out, org.omg.CORBA.WstringDef obj) {
		_out.write_Object ( obj );
	} // write


	public static org.omg.CORBA.WstringDef narrow (org.omg.CORBA.Object o) {
                        if (o._is_a ("IDL:omg.org/CORBA/WstringDef:1.0")) {
                                        // The cast requires the argument to be an ObjectRef; any
                                        // other implementation causes a ClassCastException here.
                                        return new _st_WstringDef ((ObjectRef) o);
		} // if
		// An object of another interface yields null instead of an exception, so read and extract
		// can return null.
		return null;
	} // narrow


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
                       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        _type = orb.create_interface_tc(id(),"WstringDef");
		} // if
		return _type;
	} // type


		public static void insert (org.omg.CORBA.Any _any, org.omg.CORBA.WstringDef obj) {
			org.omg.CORBA.portable.OutputStream _out = _any.create_output_stream ( );
			write (_out, obj );
			_any.read_value ( _out.create_input_stream ( ), type ( ));
		} // insert


		public static org.omg.CORBA.WstringDef extract (org.omg.CORBA.Any any) {
			if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id () {
		return "IDL:omg.org/CORBA/WstringDef:1.0";
  } // id
} // class WstringDefHelper
