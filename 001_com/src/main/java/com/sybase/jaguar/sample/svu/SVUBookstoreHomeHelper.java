/*
 * Converts SVUBookstoreHome references to and from CORBA streams and Any values. read takes a
 * generic object reference and passes it to narrow. narrow wraps the reference in an
 * SVUBookstoreHome_Stub only when the remote object reports the home's repository id, and returns
 * null otherwise. write sends the reference as a plain CORBA object.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUBookstoreHomeHelper
{
    public static SVUBookstoreHome extract(Any any) {
        // An Any with a different type code is rejected with BAD_OPERATION before anything is
        // read.
        if(! any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:com/sybase/jaguar/sample/svu/SVUBookstoreHome:1.0";
    }

    public static void insert(Any any, SVUBookstoreHome ref) {
        OutputStream out = any.create_output_stream();
        write(out,ref);
        any.read_value(out.create_input_stream(),type());
    }

    public static SVUBookstoreHome narrow(org.omg.CORBA.Object obj) {
        if(obj._is_a("IDL:com/sybase/jaguar/sample/svu/SVUBookstoreHome:1.0"))
            return new SVUBookstoreHome_Stub((ObjectRef)obj);
        return null;
    }

    public static SVUBookstoreHome read(InputStream in) {
        return narrow(in.read_Object());
    }

    public   static TypeCode _type;
    public static TypeCode type() {
        // Built on the first call and cached in _type afterwards.
        if (_type == null) {
            
		    ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(),"SVUBookstoreHome");
        }
        return _type;
    }

    public static void write(OutputStream out, SVUBookstoreHome value) {
        out.write_Object((org.omg.CORBA.Object)value);
    }

}
