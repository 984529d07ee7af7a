/*
 * Marshals JDebugException for CORBA, and its wire form is just the reason string. type builds and
 * caches an exception TypeCode with that one member. insert and extract carry the exception
 * through an Any, and extract rejects an Any of any other TypeCode with BAD_OPERATION.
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

public abstract class JDebugExceptionHelper {
    public static TypeCode _type;

    public JDebugExceptionHelper() {}

    public static JDebugException read(InputStream incoming) {
        JDebugException h = new JDebugException();

        h.reason = incoming.read_string();
        return h;
    }

    public static void write(OutputStream outgoing, JDebugException h) {
        outgoing.write_string(h.reason);
    }

    public static TypeCode type() {
        if (_type == null) {
            // The no-argument ORB.init() gives the singleton ORB, used here only to make
            // TypeCodes.
            ORB ignored = org.omg.CORBA.ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("reason", ignored.get_primitive_tc(TCKind.tk_string), null);
            _type = ignored.create_exception_tc(id(), "JDebugException", members);
        }
        return _type;
    }

    public static void insert(Any any, JDebugException emptyJDebugException) {
        OutputStream output = any.create_output_stream();

        write(output, emptyJDebugException);

        // Must follow write: the Any reads back what was just written, tagged with this
        // exception's TypeCode.
        any.read_value(output.create_input_stream(), type());
    }

    public static JDebugException extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/JDebugException:1.0";
    }
}
