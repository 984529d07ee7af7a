/*
 * Marshals BindingType as its unsigned integer value and decodes it through BindingType.from_int.
 * type() caches an enum TypeCode whose member order must match those integers, and insert and
 * extract use it on an Any.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class BindingTypeHelper {
    public static TypeCode _type = null;

    public static BindingType read(InputStream input) {
        // A received value other than 0 or 1 fails in from_int with BAD_PARAM.
        return BindingType.from_int(input.read_ulong());
    }

    public static void write(OutputStream output, BindingType value) {
        if (value == null) {
            // A null value is written as 0, so it reads back as nobject.
            output.write_ulong(0);
        } else {
            output.write_ulong(value.value());
        }
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            String[] members = new String[2];
            // Position in this array is the enum value: index 0 is nobject and index 1 is
            // ncontext.
            members[0] = "nobject";
            members[1] = "ncontext";
            _type = orb.create_enum_tc(id(), "BindingType", members);
        }
        return _type;
    }

    public static void insert(Any any, BindingType value) {
        OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static BindingType extract(Any any) {
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } 
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/BindingType:1.0";
    }

}
