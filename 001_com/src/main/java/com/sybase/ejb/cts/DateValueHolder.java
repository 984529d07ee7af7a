/*
 * Holds one DateValue for CORBA out and inout parameters. _read replaces the field with a new
 * instance from DateValueHelper.read, and a null field is sent as a default DateValue.
 */
package com.sybase.ejb.cts;

public final class DateValueHolder
        implements org.omg.CORBA.portable.Streamable {
    public DateValueHolder() {
    }

    public DateValueHolder(DateValue initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = DateValueHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        DateValueHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DateValueHelper.type();
    }

    public DateValue value;
}
