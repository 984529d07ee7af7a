/*
 * Converts between generic CORBA object references and BindingIterator stubs. read takes the
 * reference from a stream without a type check, narrow checks the repository ID first, and both
 * wrap the reference in _st_BindingIterator. type() caches an interface TypeCode that insert and
 * extract use to tag and check an Any.
 */
package com.sybase.ejb.CosNaming;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class  BindingIteratorHelper {
    public static TypeCode _type = null;

    public static BindingIterator read(InputStream input) {
        return unchecked_narrow(input.read_Object());
    }

    public static void write(OutputStream output, BindingIterator val) {
        output.write_Object(val);
    }

    public static BindingIterator narrow(org.omg.CORBA.Object obj) {
        BindingIterator objref = null;
        if(obj == null) {
            return null;
        }

        // A reference that does not support the interface yields null rather than an exception,
        // and the cast requires the reference to be an ObjectRef.
        if(obj._is_a("IDL:omg.org/CosNaming/BindingIterator:1.0")) {
            objref = new _st_BindingIterator((ObjectRef)obj);
        } else {
            return null;
        }

        return objref;
    }

    public static BindingIterator unchecked_narrow(org.omg.CORBA.Object obj) {
        BindingIterator objref = null;
        if(obj == null) {
            return null;
        }

        // Skips the _is_a check, so any non-null reference is wrapped whatever interface it
        // supports.
        objref = new _st_BindingIterator((ObjectRef)obj);
        return objref;
    }

    public static TypeCode type() {
        if(_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(),"BindingIterator");
        }

        return _type;
    }

    public static void insert(Any a, BindingIterator val) {
        OutputStream out = a.create_output_stream();
        write(out, val);
        a.read_value(out.create_input_stream(), type());
    }

    public static BindingIterator extract(Any a) {
        if(!a.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id(){
        return "IDL:omg.org/CosNaming/BindingIterator:1.0";
    }
}
