/*
 * Holds an SVUFinance array for CORBA out and inout parameters and routes its type descriptor and
 * stream reads and writes through SVUFinanceListHelper. A null value is written as an empty
 * sequence, so it reads back as an empty array.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * SVUFinanceList Array Smart Stub Holder Class
 */
public final class SVUFinanceListHolder implements Streamable {

    /** Contained value */
    public SVUFinance[] value;

    /** Constructor */
    public SVUFinanceListHolder() {
    }

    /** Constructor */
    public SVUFinanceListHolder(SVUFinance[] value) {
        this.value = value;
    }

    /** Get Type Descriptor */
    public TypeCode _type() {
        return SVUFinanceListHelper.type();
    }

    /** Populate from Stream */
    public void _read(InputStream i) {
        value = SVUFinanceListHelper.read(i);
    }

    /** Write to Stream */
    public void _write(OutputStream o) {
        SVUFinanceListHelper.write(o, value);
    }
}
