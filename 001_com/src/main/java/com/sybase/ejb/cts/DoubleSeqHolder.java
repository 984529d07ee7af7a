/*
 * Holds a double array for CORBA out and inout parameters. _read, _write and _type delegate to
 * DoubleSeqHelper, which writes a null field as an empty sequence.
 */
package com.sybase.ejb.cts;

public final class DoubleSeqHolder
        implements org.omg.CORBA.portable.Streamable {
    public DoubleSeqHolder() {
    }

    public DoubleSeqHolder(double[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = DoubleSeqHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        DoubleSeqHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DoubleSeqHelper.type();
    }

    public double value[];
}
