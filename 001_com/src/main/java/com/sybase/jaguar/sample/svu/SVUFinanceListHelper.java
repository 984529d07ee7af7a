/*
 * Marshals arrays of SVUFinance references as a CORBA sequence, written as a length prefix
 * followed by each element. write accepts null as an empty array, and read builds a stub for each
 * element. type caches an unbounded sequence TypeCode over the SVUFinance interface type in _type,
 * which insert and extract use to tag and check Any values.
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
 * SVUFinanceList Array Smart Stub Helper Class
 */
public abstract class SVUFinanceListHelper {
    // Type Descriptor Cache
    public static TypeCode _type;

    /**
     * Array Read Method
     */
    public static SVUFinance[] read(InputStream i) {
        int __size = i.read_ulong();
        SVUFinance[] v = new SVUFinance[__size];
        for (int __i = 0; __i < __size; __i++) {
            // Each element is wrapped directly, without the repository-id check that
            // SVUFinanceHelper.narrow performs.
            v[__i] = new SVUFinance_Stub((ObjectRef) i.read_Object());
        }
        return v;
    }

    /**
     * Array Write Method
     */
    public static void write(OutputStream o, SVUFinance[] v) {
        // A null array is written with length 0, so the reader receives an empty array rather than
        // null. For three elements, the stream holds 3 followed by three references.
        if (v == null) v = new SVUFinance[0];
        int __size = v.length;
        o.write_ulong(__size);
        for (int __i = 0; __i < __size; __i++) {
            SVUFinanceHelper.write(o, v[__i]);
        }
    }
    /**
     * Array Type() Method
     */
    public static TypeCode type() {
        if (_type == null)
            _type = ORB.init().create_sequence_tc(0,SVUFinanceHelper.type());
        return _type;
    }

    /**
     * Array Insert Method
     */
    public static void insert(Any a, SVUFinance[] value) {
        OutputStream oo = a.create_output_stream();
        write(oo, value);
        a.read_value(oo.create_input_stream(), type());
    }

    /**
     * Array Extract Method
     */
    public static SVUFinance[] extract(Any a) {
        if (!a.type().equal(type()))
            throw new BAD_OPERATION();
        return SVUFinanceListHelper.read(a.create_input_stream());
    }
    /**
     * Array Id Method
     */
    public static String id() {
        return "IDL:com/sybase/jaguar/sample/svu/SVUFinanceList:1.0";
    }

}
