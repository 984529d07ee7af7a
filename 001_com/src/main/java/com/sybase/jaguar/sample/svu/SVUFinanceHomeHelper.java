/*
 * Converts SVUFinanceHome references to and from CORBA streams and Any values. narrow checks the
 * SVUFinanceHome repository id and returns an SVUFinanceHome_Stub on a match or null otherwise,
 * and read depends on it. type creates the interface TypeCode once and caches it in the static
 * _type field; insert uses it to tag an Any and extract uses it to reject a mismatched one.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * SVUFinanceHome Interface Smart Stub Helper Class
 */
public abstract class SVUFinanceHomeHelper {
    // Type Descriptor Cache
    public static TypeCode _type;

    /**
     * SVUFinanceHome Read Method
     */
    public static SVUFinanceHome read(InputStream i) {
        return narrow(i.read_Object());
    }

    /**
     * SVUFinanceHome Write Method
     */
    public static void write( OutputStream o, SVUFinanceHome t ) {
        o.write_Object((org.omg.CORBA.Object) t);
    }

    /**
     * SVUFinanceHome Narrow Method
     */
    public static SVUFinanceHome narrow(org.omg.CORBA.Object obj) {
        // An object of another interface gives null, not an exception.
        if (obj._is_a("IDL:com/sybase/jaguar/sample/svu/SVUFinanceHome:1.0"))
            return new SVUFinanceHome_Stub((ObjectRef) obj);

        return null;
    }
    /**
     * SVUFinanceHome Type() Method
     */
    public static TypeCode type() {
        if (_type == null)
            _type = ORB.init().create_interface_tc(id(), "SVUFinanceHome");
        return _type;
    }
    /**
     * SVUFinanceHome Insert Method
     */
    public static void insert(Any any, SVUFinanceHome t) {
        OutputStream oo = any.create_output_stream();
        write(oo,t);
        any.read_value(oo.create_input_stream(), type());
    }

    /**
     * SVUFinanceHome Extract Method
     */
    public static SVUFinanceHome extract(Any any) {
        // Compares TypeCodes rather than repository ids, and a mismatch throws BAD_OPERATION.
        if (any.type().equal(type()))
            return read(any.create_input_stream());
        throw new BAD_OPERATION();
    }
    /**
     * SVUFinanceHome Id Method
     */
    public static String id() {
        return "IDL:com/sybase/jaguar/sample/svu/SVUFinanceHome:1.0";
    }

}
