/*
 * Moves JavatoServer references between generic CORBA objects, streams and Any values. narrow
 * checks _is_a against the repository id before wrapping in _st_JavatoServer, while read uses
 * unchecked_narrow and wraps without checking. insert writes the reference into the Any's own
 * stream and reads it back under the cached interface TypeCode. extract refuses any other TypeCode
 * with BAD_OPERATION.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class JavatoServerHelper {
    /**
     * Null until type() first runs, then shared by every caller, including JavatoServerHolder.
     */
    public static TypeCode _type;

    public JavatoServerHelper() {}

    public static JavatoServer read(InputStream incoming) {
        return unchecked_narrow(incoming.read_Object());
    }

    public static void write(OutputStream outgoing, JavatoServer that) {
        outgoing.write_Object(that);
    }

    public static JavatoServer narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        else if (that._is_a("IDL:Jaguar/JavatoServer:1.0"))
            return (JavatoServer) new _st_JavatoServer((ObjectRef) that); else return null;
    }

    public static JavatoServer unchecked_narrow(org.omg.CORBA.Object that) {
        // that must be an ObjectRef, or the cast throws ClassCastException.
        if (that == null) return null;
        else return (JavatoServer) new _st_JavatoServer((ObjectRef) that);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_interface_tc(id(), "JavatoServer");
        }
        return _type;
    }

    public static void insert(Any any, JavatoServer that) {
        OutputStream output = any.create_output_stream();

        write(output, that);

        any.read_value(output.create_input_stream(), type());
    }

    public static JavatoServer extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/JavatoServer:1.0";
    }
}
