/*
 * Holds one DoubleValue for CORBA out and inout parameters. All three methods delegate to
 * DoubleValueHelper, so a null field is sent as value 0.0 with isNull false.
 */
package com.sybase.ejb.cts;

public final class DoubleValueHolder
        implements org.omg.CORBA.portable.Streamable {
    public DoubleValueHolder() {
    }

    public DoubleValueHolder(DoubleValue initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = DoubleValueHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        DoubleValueHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DoubleValueHelper.type();
    }

    public DoubleValue value;
}
