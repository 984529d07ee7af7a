/*
 * Marshals a string sequence as a String array. read and write use a ulong count followed by that
 * many strings. type caches an unbounded sequence-of-string TypeCode, and insert and extract pass
 * arrays through an Any.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ListHelper {
    public static TypeCode _type;

    public ListHelper() {}

    public static String[] read(InputStream incoming) {
        int i = incoming.read_ulong();
        String result[] = new String[i];
        for (int c = 0; c < i; ) result[c++] = incoming.read_string();
        return result;
    }

    public static void write(OutputStream outgoing, String[] that) {
        String actual[];
        // A null array goes out as count 0, so it reads back as an empty array rather than null.
        if (that == null) actual = new String[0]; else actual = that;
        int i = actual.length;
        // Example: {"a", "b"} is sent as ulong 2, then "a", then "b".
        outgoing.write_ulong(i);
        for (int c = 0; c < i; ) outgoing.write_string(actual[c++]);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB ignored = org.omg.CORBA.ORB.init();
            // Bound 0 makes the sequence unbounded; this TypeCode carries no repository id, so
            // id() plays no part in it.
            _type = ignored.create_sequence_tc(0, ignored.get_primitive_tc(TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(Any any, String[] emptyList) {
        OutputStream output = any.create_output_stream();

        write(output, emptyList);

        any.read_value(output.create_input_stream(), type());
    }

    public static String[] extract(Any any) {
        if (any.type().equal(type()) != true) throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Jaguar/List:1.0";
    }
}
