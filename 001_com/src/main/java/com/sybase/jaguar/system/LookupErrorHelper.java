/*
 * Marshals LookupError for CORBA, and only the reason string travels on the wire. read builds a
 * fresh exception around it, and type lazily builds and caches an exception TypeCode with that
 * single string member. insert and extract carry the exception through an Any, and extract raises
 * BAD_OPERATION when the Any's TypeCode differs.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class LookupErrorHelper {
    public static TypeCode _type;

    public LookupErrorHelper() {}

    public static LookupError read(InputStream incoming) {
        LookupError h = new LookupError();

        h.reason = incoming.read_string();
        return h;
    }

    public static void write(OutputStream outgoing, LookupError h) {
        outgoing.write_string(h.reason);
    }

    public static TypeCode type() {
        if (_type == null) {
            // The no-argument ORB.init() returns the singleton ORB, used here only as a TypeCode
            // factory.
            ORB ignored = org.omg.CORBA.ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("reason", ignored.get_primitive_tc(TCKind.tk_string), null);
            _type = ignored.create_exception_tc(id(), "LookupError", members);
        }
        return _type;
    }

    public static void insert(Any any, LookupError emptyLookupError) {
        OutputStream output = any.create_output_stream();

        write(output, emptyLookupError);

        any.read_value(output.create_input_stream(), type());
    }

    public static LookupError extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/LookupError:1.0";
    }
}
