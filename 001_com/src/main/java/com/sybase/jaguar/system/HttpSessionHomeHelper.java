/*
 * Moves HttpSessionHome references between CORBA streams, Anys and _st_HttpSessionHome stubs.
 * narrow confirms the repository id through _is_a, while read and unchecked_narrow wrap any
 * non-null reference unchecked. insert writes the reference and reads it back into the Any under
 * the cached interface type code, and extract rejects an Any of any other type.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.ORB;

abstract public class HttpSessionHomeHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##363*/public static HttpSessionHome read(org.omg.CORBA.portable.InputStream _in)
    {
        return unchecked_narrow(_in.read_Object());
    }

    /*##364*/public static void write(org.omg.CORBA.portable.OutputStream _out, HttpSessionHome s)
    {
        _out.write_Object(s);
    }

    /*##365*/public static HttpSessionHome narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        if (_obj._is_a(id())) { return new _st_HttpSessionHome((ObjectRef)_obj); }
        return null;
    }

    /*##366*/public static HttpSessionHome unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        // The cast throws ClassCastException when the reference is not an ObjectRef.
        return new _st_HttpSessionHome((ObjectRef)_obj);
    }

    /*##367*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "HttpSessionHome");
        }
        return _type;
    }

    /*##368*/public static void insert(org.omg.CORBA.Any a, HttpSessionHome s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        // The Any takes its value from the just-written stream, paired with the type code that
        // extract later compares.
        a.read_value(out.create_input_stream(), type());
    }

    /*##369*/public static HttpSessionHome extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        // Repository id matched by narrow and embedded in the type code.
        return "IDL:Jaguar/HttpSessionHome:1.0";
    }

}
