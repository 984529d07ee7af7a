/*
 * Marshals an unbounded sequence of BCD.Decimal as a ulong count followed by each element written
 * by BCD.DecimalHelper. It also supplies the matching sequence TypeCode and the Any insert and
 * extract built on read and write.
 */
package com.sybase.ejb.cts;

public abstract class DecimalSeqHelper {
    static public org.omg.CORBA.TypeCode _type;

    static public BCD.Decimal[] read(org.omg.CORBA.portable.InputStream _in) {
        // The count arrives as a Java int, so a count above Integer.MAX_VALUE reads as negative
        // and the array allocation throws NegativeArraySizeException.
        int length = _in.read_ulong();
        BCD.Decimal _out[] = new BCD.Decimal[length];
        for (int i = 0; i < _out.length; ++i)
            _out[i] = BCD.DecimalHelper.read(_in);
        return _out;
    }

    static public void write(org.omg.CORBA.portable.OutputStream _out, BCD.Decimal[] values) {
        // A null array is sent as a count of 0, so the receiver's read returns an empty array, not
        // null.
        if (values == null) values = new BCD.Decimal[0];
        _out.write_ulong(values.length);
        for (int i = 0; i < values.length; ++i)
            BCD.DecimalHelper.write(_out, values[i]);
    }

    static public org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Bound 0 makes this the TypeCode of an unbounded sequence.
            _type = orb.create_sequence_tc(0, BCD.DecimalHelper.type());
        }
        return _type;
    }

    static public void insert(org.omg.CORBA.Any any, BCD.Decimal[] value) {
        org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
        write(ostream, value);
        any.read_value(ostream.create_input_stream(), type());
    }

    static public BCD.Decimal[] extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    static public String id() {
        return "IDL:CtsComponents/DecimalSeq:1.0";
    }

}
