/*
 * Converts ServletServiceHome references to and from CORBA streams and Any values, and turns plain
 * object references into _st_ServletServiceHome stubs. narrow asks the remote object whether it
 * supports the repository id and returns null if it does not, while unchecked_narrow and read skip
 * that check. The interface TypeCode is built on first use and cached in _type.
 */
package com.sybase.jaguar.servlet;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ServletServiceHomeHelper {

    public static ServletServiceHome read(InputStream in) {

        return unchecked_narrow(in.read_Object());

    }

    public static void write(OutputStream out, ServletServiceHome val) {

        out.write_Object(val);

    }

    public static ServletServiceHome narrow(org.omg.CORBA.Object o) {
        if(o == null)
            return null;
        if(o._is_a("IDL:JaguarServlet/ServletServiceHome:1.0"))
            return new _st_ServletServiceHome((ObjectRef) o);
        else
            return null;
    }

    public static ServletServiceHome unchecked_narrow(org.omg.CORBA.Object o) {
        if(o == null)
            return null;
        else
            return new _st_ServletServiceHome((ObjectRef) o);
    }

    public static TypeCode type() {
        if(_type == null) {
                 ORB orb = ORB.init();
                 _type = orb.create_interface_tc(id(), "ServletServiceHome");
        }

        return _type;
    }

    /**
     * Marshals the reference into a fresh stream, then reads it back into the Any under this
     * interface's type code.
     */
    public static void insert(Any any, ServletServiceHome val) {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * The Any's type code must equal this interface's; otherwise BAD_OPERATION is thrown before
     * anything is read.
     */
    public static ServletServiceHome extract(Any any) {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:JaguarServlet/ServletServiceHome:1.0";
    }

    public static TypeCode _type;

}
