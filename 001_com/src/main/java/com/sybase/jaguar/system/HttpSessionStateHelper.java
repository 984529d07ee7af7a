/*
 * Marshals HttpSessionState for CORBA. read and write move its single props member through
 * PropertiesHelper, and type builds a struct TypeCode once and caches it. insert and extract pass
 * a value through an Any, with extract checking the TypeCode first.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class HttpSessionStateHelper {
    /**
     * Built lazily by type() and reused afterwards; HttpSessionStateHolder also reaches it through
     * type().
     */
    public static TypeCode _type;

    public HttpSessionStateHelper() {}

    public static HttpSessionState read(InputStream incoming) {
        HttpSessionState h = new HttpSessionState();

        h.props = CtsComponents.PropertiesHelper.read(incoming);
        return h;
    }

    public static void write(OutputStream outgoing, HttpSessionState emptyHttpSessionState) {
        HttpSessionState toWrite;

        // A null argument is sent as a freshly constructed HttpSessionState, so write always has a
        // struct to take props from.
        if (emptyHttpSessionState == null) toWrite = new HttpSessionState();
        else toWrite = emptyHttpSessionState;

        CtsComponents.PropertiesHelper.write(outgoing, toWrite.props);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB ignored = org.omg.CORBA.ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("props", CtsComponents.PropertiesHelper.type(), null);
            _type = ignored.create_struct_tc(id(), "HttpSessionState", members);
        }

        return _type;
    }

    public static void insert(Any any, HttpSessionState emptyHttpSessionState) {
        OutputStream output = any.create_output_stream();

        write(output, emptyHttpSessionState);

        // Must follow write: the Any takes back exactly what was just written, tagged with this
        // struct TypeCode.
        any.read_value(output.create_input_stream(), type());
    }

    public static HttpSessionState extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/HttpSessionState:1.0";
    }
}
