/*
 * Marshals a sequence of Binding as an unsigned length followed by each element through
 * BindingHelper, and read sizes the array from that length. type() caches an unbounded sequence
 * TypeCode, with bound 0, over the Binding struct TypeCode, and insert and extract use it.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class BindingListHelper {
    public static TypeCode _type = null;

    public static Binding[] read(InputStream input) {
        int len0 = input.read_ulong();
        Binding[] out0 = new Binding[len0];
        for(int i0 = 0; i0<len0; i0++) {
            out0[i0] = BindingHelper.read(input);
        }
        return out0;
    }

    public static void write(OutputStream output, Binding[] value) {
        // A null array is sent as an empty sequence; for two bindings the stream holds 2, then
        // each binding's name and type in turn.
        Binding[] value0 = value == null ? new Binding[0] : value;
        int len0 = value0.length;
        output.write_ulong(len0);
        for(int i0 = 0; i0<len0; i0++) {
            BindingHelper.write(output,value0[i0]);
        }
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_sequence_tc(0,BindingHelper.type());
        }
        return _type;
    }

    public static void insert(Any any, Binding[] value) {
        OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static Binding[] extract(Any any) {
        // Rejects with BAD_OPERATION any Any whose TypeCode is not this sequence type, before
        // anything is read.
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/BindingList:1.0";
    }
}
