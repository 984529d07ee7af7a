/*
 * Moves FileViewer references between CORBA streams, Anys and _st_FileViewer stubs. narrow asks
 * the remote object whether it implements this repository id before wrapping it, while read trusts
 * the stream and uses unchecked_narrow. insert writes the reference into a stream and reads it
 * back into the Any under the cached interface type code, and extract refuses any Any whose type
 * code differs.
 */
package com.sybase.jaguar.system;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.ORB;

abstract public class FileViewerHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##270*/public static FileViewer read(org.omg.CORBA.portable.InputStream _in)
    {
        return unchecked_narrow(_in.read_Object());
    }

    /*##271*/public static void write(org.omg.CORBA.portable.OutputStream _out, FileViewer s)
    {
        _out.write_Object(s);
    }

    /*##272*/public static FileViewer narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        if (_obj._is_a(id())) { return new _st_FileViewer((ObjectRef)_obj); }
        return null;
    }

    /*##273*/public static FileViewer unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        if (_obj == null) return null;
        // The cast throws ClassCastException if the reference is not an ObjectRef.
        return new _st_FileViewer((ObjectRef)_obj);
    }

    /*##274*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            // ORB.init() with no arguments returns the singleton ORB, used here only as a type
            // code factory.
            _type = ORB.init().create_interface_tc(id(), "FileViewer");
        }
        return _type;
    }

    /*##275*/public static void insert(org.omg.CORBA.Any a, FileViewer s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /*##276*/public static FileViewer extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/FileViewer:1.0";
    }

}
