/*
 * Moves Deployment references between CORBA streams, Anys and typed stubs. read and
 * unchecked_narrow wrap any non-null reference in a _st_Deployment without asking its type, while
 * narrow first checks the repository id through _is_a. insert and extract pass the reference
 * through a stream tagged with the interface type code, which type() builds once and then reuses.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.ORB;

abstract public class DeploymentHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##250*/public static Deployment read(org.omg.CORBA.portable.InputStream _in)
    {
        return unchecked_narrow(_in.read_Object());
    }

    /*##251*/public static void write(org.omg.CORBA.portable.OutputStream _out, Deployment s)
    {
        _out.write_Object(s);
    }

    /*##252*/public static Deployment narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        if (_obj._is_a(id())) { return new _st_Deployment((ObjectRef)_obj); }
        // A reference whose object does not report this id yields null rather than an exception.
        return null;
    }

    /*##253*/public static Deployment unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        return new _st_Deployment((ObjectRef)_obj);
    }

    /*##254*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "Deployment");
        }
        return _type;
    }

    /*##255*/public static void insert(org.omg.CORBA.Any a, Deployment s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /*##256*/public static Deployment extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    /**
     * Repository id checked by narrow and embedded in the type code.
     */
    public static String id()
    {
        return "IDL:Jaguar/Deployment:1.0";
    }

}
