/*
 * Marshals a Name, the NameComponent sequence that Binding uses for binding_name, as an unsigned
 * count followed by each component's id and kind. type() caches an unbounded sequence TypeCode
 * over the NameComponent struct TypeCode for insert and extract.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NameHelper {
    public static TypeCode _type = null;

    public static NameComponent[] read(InputStream input) {
        int len0 = input.read_ulong();
        // The array is sized from the count just read, so a count of zero yields an empty array.
        NameComponent[] out0 = new NameComponent[len0];
        for(int i0 = 0; i0<len0; i0++) {
            out0[i0] = NameComponentHelper.read(input); 
        }
        return out0;
    }

    public static void write(OutputStream output, NameComponent[] value) {
        // Null goes out as an empty sequence; a two-part name writes 2, then the id and kind of
        // the first component and then of the second.
        NameComponent[] value0 = value == null ? new NameComponent[0] : value;
        int len0 = value0.length;
        output.write_ulong(len0);
        for(int i0 = 0; i0<len0; i0++) {
            NameComponentHelper.write(output,value0[i0]);
        }
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_sequence_tc(0,NameComponentHelper.type());
        }
        return _type;
    }

    public static void insert(Any any, NameComponent[] value) {
        OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static NameComponent[] extract(Any any) {
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } 
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/Name:1.0";
    }
}
