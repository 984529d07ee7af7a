/*
 * Streamable holder for an SVUBookstore reference, used for out and inout parameters. Reading,
 * writing and the type code all go through SVUBookstoreHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUBookstoreHolder 
    implements Streamable
{
    /**
     * Null until it is set by the constructor or by _read, which may store null when narrowing
     * fails.
     */
    public SVUBookstore value;

    public SVUBookstoreHolder() {
    }

    public SVUBookstoreHolder(SVUBookstore arg) {
        value = arg;
    }

    public TypeCode _type() {
        return SVUBookstoreHelper.type();
    }

    public void _read(InputStream in) {
        value = SVUBookstoreHelper.read(in);
    }

    public void _write(OutputStream out) {
        SVUBookstoreHelper.write(out,value);
    }

}
