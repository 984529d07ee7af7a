/*
 * Streamable holder for an SVUBookstoreHome reference in out and inout parameters, delegating its
 * type code, reading and writing to SVUBookstoreHomeHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SVUBookstoreHomeHolder 
    implements Streamable
{
    /**
     * Stays null until assigned, and _read stores null when the reference does not narrow to the
     * home.
     */
    public SVUBookstoreHome value;

    public SVUBookstoreHomeHolder() {
    }

    public SVUBookstoreHomeHolder(SVUBookstoreHome arg) {
        value = arg;
    }

    public TypeCode _type() {
        return SVUBookstoreHomeHelper.type();
    }

    public void _read(InputStream in) {
        value = SVUBookstoreHomeHelper.read(in);
    }

    public void _write(OutputStream out) {
        SVUBookstoreHomeHelper.write(out,value);
    }

}
