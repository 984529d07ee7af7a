/*
 * Marshals the NameComponent struct as two strings, id then kind, and read and write must keep
 * that order. type() builds and caches a struct TypeCode with two string members in the same
 * order, which insert and extract use to tag and check an Any.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NameComponentHelper {
    public static TypeCode _type = null;

    public static NameComponent read(InputStream input) {
        NameComponent out0 = new NameComponent();
        out0.id = input.read_string();
        out0.kind = input.read_string();
        return out0;
    }

    public static void write(OutputStream output, NameComponent value) {
        // A null component is replaced by a new default NameComponent so that both fields are
        // still written.
        NameComponent value0 = value == null ? new NameComponent() : value;
        output.write_string(value0.id);
        output.write_string(value0.kind);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[2];
            // Member order here must mirror the stream order in read and write, or Any contents
            // would be decoded against the wrong fields.
            members[0] = new StructMember("id", orb.get_primitive_tc(TCKind.tk_string), null);
            members[1] = new StructMember("kind", orb.get_primitive_tc(TCKind.tk_string), null);

        	_type = orb.create_struct_tc(id(),"NameComponent",members);
        }
        return _type;
    }

    public static void insert(Any any, NameComponent value) {
        OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static NameComponent extract(Any any) {
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } 
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/NameComponent:1.0";
    }

}
