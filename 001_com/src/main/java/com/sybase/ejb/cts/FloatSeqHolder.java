/*
 * Holds a float array for CORBA out and inout parameters. Each method delegates to FloatSeqHelper,
 * which writes a null field as an empty sequence.
 */
package com.sybase.ejb.cts;

public final class FloatSeqHolder
        implements org.omg.CORBA.portable.Streamable {
    public FloatSeqHolder() {
    }

    public FloatSeqHolder(float[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = FloatSeqHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        FloatSeqHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return FloatSeqHelper.type();
    }

    public float value[];
}
