/*
 * Carries an SVUFinance reference for CORBA out and inout parameters and delegates its type
 * descriptor and stream reads and writes to SVUFinanceHelper. _read replaces value, so an incoming
 * reference of another interface leaves it null.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * SVUFinance Interface Smart Stub Holder Class
 */
public final class SVUFinanceHolder implements Streamable {

    /** Contained value */
    public SVUFinance value;

    /** Constructor */
    public SVUFinanceHolder() {
    }

    /** Constructor */
    public SVUFinanceHolder(SVUFinance initial) {
        value = initial;
    }

    /** Get Type Descriptor */
    public TypeCode _type() {
        return SVUFinanceHelper.type();
    }

    /** Populate from Stream */
    public void _read(InputStream i) {
        value = SVUFinanceHelper.read(i);
    }

    /** Write to Stream */
    public void _write(OutputStream o) {
        SVUFinanceHelper.write(o,value);
    }
}
