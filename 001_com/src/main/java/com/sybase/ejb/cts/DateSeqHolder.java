/*
 * Holds an MJD.Date array for use as a CORBA out or inout argument, and leaves the wire format to
 * DateSeqHelper by delegating _read, _write and _type to it.
 */
package com.sybase.ejb.cts;

public final class DateSeqHolder
        implements org.omg.CORBA.portable.Streamable {
    public DateSeqHolder() {
    }

    public DateSeqHolder(MJD.Date[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = DateSeqHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        DateSeqHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DateSeqHelper.type();
    }

    public MJD.Date value[];
}
