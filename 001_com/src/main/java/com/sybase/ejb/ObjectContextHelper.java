/*
 * Converts between generic CORBA object references and ObjectContext stubs. read wraps a streamed
 * reference without checking its type, while narrow first asks the reference whether it supports
 * the same repository ID that id() returns; both wrap it in _st_ObjectContext. type() caches an
 * interface TypeCode that insert and extract use to tag and check an Any.
 */
package com.sybase.ejb;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ObjectContextHelper {
    public static TypeCode _type = null;

    public static ObjectContext read(InputStream input) {
        return unchecked_narrow(input.read_Object());
    }

    public static void write(OutputStream output, ObjectContext val) {
        output.write_Object(val);
    }

    public static ObjectContext narrow(org.omg.CORBA.Object obj) {
        ObjectContext objref = null;
        if(obj == null) {
            return null;
        }

        // This literal must stay equal to id(); a reference that does not match yields null, and
        // the cast needs an ObjectRef.
        if(obj._is_a("IDL:JaguarEJB/ObjectContext:1.0")) {
            objref = new _st_ObjectContext((ObjectRef)obj); 
        } else {
            return null;
        }

        return objref;
    }

    public static ObjectContext unchecked_narrow(org.omg.CORBA.Object obj) {
        ObjectContext objref = null; 
        if(obj == null) {
            return null; 
        }

        // Wraps any non-null reference without an _is_a check.
        objref = new _st_ObjectContext((ObjectRef)obj);
        return objref;
    }

    public static TypeCode type() {
        if(_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(),"ObjectContext");
        }

        return _type;
    }

    public static void insert(Any a, ObjectContext val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    public static ObjectContext extract(Any a) {
        if(!a.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id(){
        return "IDL:JaguarEJB/ObjectContext:1.0";
    }
}
