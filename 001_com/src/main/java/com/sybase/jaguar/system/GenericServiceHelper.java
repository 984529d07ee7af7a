/*
 * Moves GenericService references between CORBA streams, Anys and _st_GenericService stubs. Only
 * narrow confirms the remote type with _is_a; read and unchecked_narrow wrap any non-null
 * reference directly. insert and extract rely on an interface type code that type() creates lazily
 * from the repository id and stores in _type for later calls.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.ORB;

abstract public class GenericServiceHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##296*/public static GenericService read(org.omg.CORBA.portable.InputStream _in)
    {
        return unchecked_narrow(_in.read_Object());
    }

    /*##297*/public static void write(org.omg.CORBA.portable.OutputStream _out, GenericService s)
    {
        _out.write_Object(s);
    }

    /*##298*/public static GenericService narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        if (_obj._is_a(id())) { return new _st_GenericService((ObjectRef)_obj); }
        return null;
    }

    /*##299*/public static GenericService unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        // Null stays null; anything else is cast to ObjectRef, so a different reference class
        // throws ClassCastException.
        return new _st_GenericService((ObjectRef)_obj);
    }

    /*##300*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "GenericService");
        }
        return _type;
    }

    /*##301*/public static void insert(org.omg.CORBA.Any a, GenericService s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        // Reading the written stream back into the Any stores both the reference and its type
        // code, which extract later compares.
        a.read_value(out.create_input_stream(), type());
    }

    /*##302*/public static GenericService extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/GenericService:1.0";
    }

}
