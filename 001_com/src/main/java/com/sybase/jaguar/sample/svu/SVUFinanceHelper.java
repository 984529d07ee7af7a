/*
 * Converts SVUFinance references to and from CORBA streams and Any values on the client side. read
 * narrows the incoming object, which wraps it in an SVUFinance_Stub only when it reports the
 * SVUFinance repository id and otherwise yields null. type builds the interface TypeCode on first
 * use and keeps it in the static _type field, and insert and extract rely on it to tag and check
 * Any contents.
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
 * SVUFinance Interface Smart Stub Helper Class
 */
public abstract class SVUFinanceHelper {
    // Type Descriptor Cache
    public static TypeCode _type;

    /**
     * SVUFinance Read Method
     */
    public static SVUFinance read(InputStream i) {
        return narrow(i.read_Object());
    }

    /**
     * SVUFinance Write Method
     */
    public static void write( OutputStream o, SVUFinance t ) {
        o.write_Object((org.omg.CORBA.Object) t);
    }

    /**
     * SVUFinance Narrow Method
     */
    public static SVUFinance narrow(org.omg.CORBA.Object obj) {
        // A reference of any other interface gives null rather than an exception, so callers of
        // read and narrow must handle null.
        if (obj._is_a("IDL:com/sybase/jaguar/sample/svu/SVUFinance:1.0"))
            return new SVUFinance_Stub((ObjectRef) obj);

        return null;
    }
    /**
     * SVUFinance Type() Method
     */
    public static TypeCode type() {
        if (_type == null)
            _type = ORB.init().create_interface_tc(id(), "SVUFinance");
        return _type;
    }
    /**
     * SVUFinance Insert Method
     */
    public static void insert(Any any, SVUFinance t) {
        OutputStream oo = any.create_output_stream();
        write(oo,t);
        any.read_value(oo.create_input_stream(), type());
    }

    /**
     * SVUFinance Extract Method
     */
    public static SVUFinance extract(Any any) {
        // An Any that holds a different type is rejected with BAD_OPERATION instead of being read.
        if (any.type().equal(type()))
            return read(any.create_input_stream());
        throw new BAD_OPERATION();
    }
    /**
     * SVUFinance Id Method
     */
    public static String id() {
        return "IDL:com/sybase/jaguar/sample/svu/SVUFinance:1.0";
    }

}
