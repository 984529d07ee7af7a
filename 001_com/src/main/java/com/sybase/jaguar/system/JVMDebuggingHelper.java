/*
 * Converts between generic CORBA object references and typed JVMDebugging references. narrow asks
 * the reference via _is_a whether it supports the repository id and wraps it in a _st_JVMDebugging
 * only on success. unchecked_narrow, and read through it, wrap without asking. write and insert
 * send the reference itself, and extract checks the Any's TypeCode first.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class JVMDebuggingHelper {
    public static TypeCode _type;

    public JVMDebuggingHelper() {}

    public static JVMDebugging read(InputStream incoming) {
        return unchecked_narrow(incoming.read_Object());
    }

    public static void write(OutputStream outgoing, JVMDebugging that) {
        outgoing.write_Object(that);
    }

    public static JVMDebugging narrow(org.omg.CORBA.Object that) {
        // Returns null both for a null reference and for one whose _is_a check fails; the literal
        // must match id().
        if (that == null) return null;
        else if (that._is_a("IDL:Jaguar/JVMDebugging:1.0"))
            return (JVMDebugging) new _st_JVMDebugging((ObjectRef) that); else
            return null;
    }

    public static JVMDebugging unchecked_narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        else return (JVMDebugging) new _st_JVMDebugging((ObjectRef) that);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_interface_tc(id(), "JVMDebugging");
        }
        return _type;
    }

    public static void insert(Any any, JVMDebugging that) {
        OutputStream output = any.create_output_stream();

        write(output, that);

        any.read_value(output.create_input_stream(), type());
    }

    public static JVMDebugging extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/JVMDebugging:1.0";
    }
}
