/*
 * Mutable wrapper around an SVULogin reference that implements Streamable; reading, writing and
 * its TypeCode all go through SVULoginHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;

public final class SVULoginHolder 
implements org.omg.CORBA.portable.Streamable {

    /**
     * Null until it is set by the constructor or by _read.
     */
    public  SVULogin value;

    public SVULoginHolder() {
    }

    public SVULoginHolder(SVULogin initial) {
        this.value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream _in) {
        value = SVULoginHelper.read(_in);
    }

    public TypeCode _type() {
        return SVULoginHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out) {
        SVULoginHelper.write(_out,value);
    }
}
