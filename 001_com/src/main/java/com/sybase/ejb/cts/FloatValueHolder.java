/*
 * Holds one FloatValue for CORBA out and inout parameters. FloatValueHelper does the reading, the
 * writing and the TypeCode, and a null field goes out as 0.0f with isNull false.
 */
package com.sybase.ejb.cts;

public final class FloatValueHolder
        implements org.omg.CORBA.portable.Streamable {
    public FloatValueHolder() {
    }

    public FloatValueHolder(FloatValue initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = FloatValueHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        FloatValueHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return FloatValueHelper.type();
    }

    public FloatValue value;
}
