/*
 * Moves HttpSession references between CORBA streams, Anys and _st_HttpSession stubs. narrow asks
 * the remote object whether it is an HttpSession before wrapping it, while read and
 * unchecked_narrow wrap any non-null reference. insert and extract pass the reference through a
 * stream under the interface type code, which type() builds from id() once and keeps in _type.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.ORB;

abstract public class HttpSessionHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##343*/public static HttpSession read(org.omg.CORBA.portable.InputStream _in)
    {
        return unchecked_narrow(_in.read_Object());
    }

    /*##344*/public static void write(org.omg.CORBA.portable.OutputStream _out, HttpSession s)
    {
        _out.write_Object(s);
    }

    /*##345*/public static HttpSession narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        // Returns null when the object reports a different type, so callers must test for null.
        if (_obj._is_a(id())) { return new _st_HttpSession((ObjectRef)_obj); }
        return null;
    }

    /*##346*/public static HttpSession unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        return new _st_HttpSession((ObjectRef)_obj);
    }

    /*##347*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // ORB.init() with no arguments gives the singleton ORB, used only to build the type
            // code.
            _type = ORB.init().create_interface_tc(id(), "HttpSession");
        }
        return _type;
    }

    /*##348*/public static void insert(org.omg.CORBA.Any a, HttpSession s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /*##349*/public static HttpSession extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/HttpSession:1.0";
    }

}
