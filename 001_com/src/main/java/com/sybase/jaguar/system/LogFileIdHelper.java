/*
 * Marshals a sequence of CORBA longs as an int array, written as a ulong count and then each
 * element as a 32-bit long. type caches an unbounded sequence-of-long TypeCode. insert and extract
 * route arrays through an Any, checking the TypeCode on extraction.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class LogFileIdHelper {
    public static TypeCode _type;

    public LogFileIdHelper() {}

    public static int[] read(InputStream incoming) {
        int i = incoming.read_ulong();
        int result[] = new int[i];
        for (int c = 0; c < i; ) result[c++] = incoming.read_long();
        return result;
    }

    public static void write(OutputStream outgoing, int[] that) {
        int actual[];
        if (that == null) actual = new int[0]; else actual = that;
        int i = actual.length;
        // Example: {7, 9} is sent as ulong 2, then long 7, then long 9; null is sent as count 0
        // and reads back as an empty array.
        outgoing.write_ulong(i);
        for (int c = 0; c < i; ) outgoing.write_long(actual[c++]);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB ignored = org.omg.CORBA.ORB.init();
            _type = ignored.create_sequence_tc(0, ignored.get_primitive_tc(TCKind.tk_long));
        }
        return _type;
    }

    public static void insert(Any any, int[] emptyList) {
        OutputStream output = any.create_output_stream();

        write(output, emptyList);

        any.read_value(output.create_input_stream(), type());
    }

    public static int[] extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/LogFileId:1.0";
    }
}
