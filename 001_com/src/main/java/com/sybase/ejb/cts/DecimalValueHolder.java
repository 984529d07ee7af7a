/*
 * Holds one DecimalValue for CORBA out and inout parameters. Reading, writing and the TypeCode all
 * come from DecimalValueHelper, and a null field is written as a default DecimalValue.
 */
package com.sybase.ejb.cts;

public final class DecimalValueHolder
        implements org.omg.CORBA.portable.Streamable {
    public DecimalValueHolder() {
    }

    public DecimalValueHolder(DecimalValue initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = DecimalValueHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        DecimalValueHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DecimalValueHelper.type();
    }

    public DecimalValue value;
}
