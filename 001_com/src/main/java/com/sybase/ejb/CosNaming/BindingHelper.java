/*
 * Marshals the Binding struct: read and write stream binding_name first and binding_type second
 * through NameHelper and BindingTypeHelper, so both must keep that order. type() lazily builds the
 * struct TypeCode from the member helpers' TypeCodes, and insert and extract use it to tag or
 * check an Any.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class BindingHelper {
    public static TypeCode _type = null;

    public static Binding read(InputStream input) {
        Binding out0 = new Binding();
        out0.binding_name = NameHelper.read(input);
        out0.binding_type = BindingTypeHelper.read(input);
        return out0;
    }

    public static void write(OutputStream output, Binding value) {
        // A null Binding is written as an empty one: its null name goes out as a zero-length
        // sequence and its null type as 0.
        Binding value0 = value == null ? new Binding() : value;
        NameHelper.write(output, value0.binding_name);
        BindingTypeHelper.write(output, value0.binding_type);
    }

    public static TypeCode type() {
        // Built once on first use and cached in _type; later calls return the same TypeCode.
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("binding_name", NameHelper.type(), null);
            members[1] = new StructMember("binding_type", BindingTypeHelper.type(), null);

            _type = orb.create_struct_tc(id(),"Binding",members);
        }

        return _type;
    }

    public static void insert(Any any, Binding value) {
        OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static Binding extract(Any any) {
        if(!any.type().equal(type())) {
            throw new BAD_OPERATION();
        } 
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosNaming/Binding:1.0";
    }

}
