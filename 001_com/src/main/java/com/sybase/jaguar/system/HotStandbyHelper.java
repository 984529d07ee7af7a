/*
 * Moves HotStandby references between CORBA streams, Anys and _st_HotStandby stubs. narrow checks
 * the repository id with _is_a before wrapping, while read goes through unchecked_narrow and wraps
 * without asking. insert and extract encode the reference in a stream tagged with the interface
 * type code that type() creates on first call and caches.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.ORB;

abstract public class HotStandbyHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##309*/public static HotStandby read(org.omg.CORBA.portable.InputStream _in)
    {
        return unchecked_narrow(_in.read_Object());
    }

    /*##310*/public static void write(org.omg.CORBA.portable.OutputStream _out, HotStandby s)
    {
        _out.write_Object(s);
    }

    /*##311*/public static HotStandby narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        // A reference that fails the _is_a check yields null, not an exception.
        if (_obj._is_a(id())) { return new _st_HotStandby((ObjectRef)_obj); }
        return null;
    }

    /*##312*/public static HotStandby unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        return new _st_HotStandby((ObjectRef)_obj);
    }

    /*##313*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "HotStandby");
        }
        return _type;
    }

    /*##314*/public static void insert(org.omg.CORBA.Any a, HotStandby s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /*##315*/public static HotStandby extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            // An Any holding any other type, including an empty Any, fails with BAD_OPERATION.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/HotStandby:1.0";
    }

}
