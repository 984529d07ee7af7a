/*
 * Marshals Istring, an alias of the CORBA string type, as a plain string on the stream. type()
 * caches an alias TypeCode wrapping the primitive string TypeCode, so an Any tagged by insert
 * carries the alias name and repository ID rather than the bare string type.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class IstringHelper {
    public static TypeCode _type = null;

    public static String read(InputStream input) {
        String out0 = null;
        out0 = input.read_string();
        return out0;
    }

    public static void write(OutputStream output, String value) {
        String value0 = value;
        output.write_string(value0);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(id(),"Istring",orb.get_primitive_tc(TCKind.tk_string));
    	}

       	return _type;
    }

    public static void insert(Any any, String value) {
        OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static String extract(Any any) {
        // equal compares strictly, so an Any tagged with the bare string TypeCode rather than this
        // alias is rejected with BAD_OPERATION.
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } 
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/Istring:1.0";
    }

}
