/*
 * Marshals an unbounded sequence of doubles as a ulong count followed by each element as a CORBA
 * double. It also provides the sequence TypeCode and the Any insert and extract that reuse read
 * and write.
 */
package com.sybase.ejb.cts;

public abstract class DoubleSeqHelper {
    static public org.omg.CORBA.TypeCode _type;

    static public double[] read(org.omg.CORBA.portable.InputStream _in) {
        // The count is held in a Java int, so a count above Integer.MAX_VALUE turns negative and
        // the allocation throws NegativeArraySizeException.
        int length = _in.read_ulong();
        double _out[] = new double[length];
        for (int i = 0; i < _out.length; ++i)
            _out[i] = _in.read_double();
        return _out;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _out, double[] values) {
        // A null array goes out as count 0. For example, write(out, null) followed by read returns
        // a new double[0].
        if (values == null) values = new double[0];
        _out.write_ulong(values.length);
        for (int i = 0; i < values.length; ++i)
            _out.write_double(values[i]);
    }

    static public org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        }
        return _type;
    }

    static public void insert(org.omg.CORBA.Any any, double[] value) {
        org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
        write(ostream, value);
        any.read_value(ostream.create_input_stream(), type());
    }

    static public double[] extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    static public String id() {
        return "IDL:CtsComponents/DoubleSeq:1.0";
    }

}
