/*
 * Converts Thread references to and from CORBA streams and Any values, and narrows generic
 * references to Thread stubs. read and unchecked_narrow wrap any non-null reference in a
 * _st_Thread stub without checking its type, while narrow first asks the object whether it
 * supports the id() repository id. type() builds the interface TypeCode on first use and caches it
 * in a static field, which insert and extract use to tag and check an Any.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

public abstract class ThreadHelper {
    public ThreadHelper() {
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Thread that) {
        out.write_Object(that);
    }

    public static Thread read(org.omg.CORBA.portable.InputStream in) {
        return ThreadHelper.unchecked_narrow(in.read_Object());
    }

    public static Thread narrow(org.omg.CORBA.Object objRef) {
        if (objRef == null) {
            return null;
        }
        if (objRef._is_a(ThreadHelper.id())) {
            return new _st_Thread((ObjectRef)objRef);
        }
        return null;
    }

    public static Thread unchecked_narrow(org.omg.CORBA.Object objRef) {
        if (objRef == null) {
            return null;
        }
        return new _st_Thread((ObjectRef)objRef);
    }

    public static org.omg.CORBA.TypeCode type() {
        if ((_type == null)) {
            _type = org.omg.CORBA.ORB.init().create_interface_tc(ThreadHelper.id(), "Thread");
        } 
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, Thread s) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        ThreadHelper.write(out, s);
        any.read_value(out.create_input_stream(), ThreadHelper.type());
    }

    public static Thread extract(org.omg.CORBA.Any any) {
        if (any.type().equal(ThreadHelper.type())) {
            return ThreadHelper.read( any.create_input_stream() );
        }
        // An Any holding another type yields BAD_OPERATION rather than null.
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    public static String id() { return Id; }

    public static org.omg.CORBA.TypeCode _type;
    private static final String Id = "IDL:CtsComponentsInternal/Thread:1.0";
}
