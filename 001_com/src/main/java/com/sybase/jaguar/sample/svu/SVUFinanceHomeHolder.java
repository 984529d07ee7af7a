/*
 * Holds an SVUFinanceHome reference for CORBA out and inout parameters. Its type descriptor and
 * stream reads and writes all go through SVUFinanceHomeHelper, so _read can leave value null when
 * the incoming object is not an SVUFinanceHome.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * SVUFinanceHome Interface Smart Stub Holder Class
 */
public final class SVUFinanceHomeHolder implements Streamable {

    /** Contained value */
    public SVUFinanceHome value;

    /** Constructor */
    public SVUFinanceHomeHolder() {
    }

    /** Constructor */
    public SVUFinanceHomeHolder(SVUFinanceHome initial) {
        value = initial;
    }

    /** Get Type Descriptor */
    public TypeCode _type() {
        return SVUFinanceHomeHelper.type();
    }

    /** Populate from Stream */
    public void _read(InputStream i) {
        value = SVUFinanceHomeHelper.read(i);
    }

    /** Write to Stream */
    public void _write(OutputStream o) {
        SVUFinanceHomeHelper.write(o,value);
    }
}
