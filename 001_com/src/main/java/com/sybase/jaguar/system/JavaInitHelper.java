/*
 * Turns generic CORBA references into typed JavaInit references and moves them through streams and
 * Any values. narrow consults _is_a against the repository id before wrapping the reference in
 * _st_JavaInit. unchecked_narrow, and read through it, wrap without that check. type caches an
 * interface TypeCode built on first call.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class JavaInitHelper {
    public static TypeCode _type;

    public JavaInitHelper() {}

    public static JavaInit read(InputStream incoming) {
        return unchecked_narrow(incoming.read_Object());
    }

    public static void write(OutputStream outgoing, JavaInit that) {
        outgoing.write_Object(that);
    }

    public static JavaInit narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        else if (that._is_a("IDL:Jaguar/JavaInit:1.0"))
            return (JavaInit) new _st_JavaInit((ObjectRef) that); else return null;
    }

    public static JavaInit unchecked_narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        else return (JavaInit) new _st_JavaInit((ObjectRef) that);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_interface_tc(id(), "JavaInit");
        }
        return _type;
    }

    public static void insert(Any any, JavaInit that) {
        OutputStream output = any.create_output_stream();

        write(output, that);

        any.read_value(output.create_input_stream(), type());
    }

    public static JavaInit extract(Any any) {
        // An Any holding anything but this interface TypeCode raises BAD_OPERATION before the
        // stream is read.
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/JavaInit:1.0";
    }
}
