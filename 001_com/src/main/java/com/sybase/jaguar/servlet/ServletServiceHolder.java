/*
 * Streamable container that carries a ServletService through CORBA out and inout parameters. It
 * hands marshalling and the type code to ServletServiceHelper.
 */
package com.sybase.jaguar.servlet;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServletServiceHolder implements Streamable{

    /**
     * Null after the no-argument constructor; each _read replaces it.
     */
    public ServletService value;

    public ServletServiceHolder() {
    }

    public ServletServiceHolder(ServletService initial) {
        value = initial;
    }

    public TypeCode _type() {
        return ServletServiceHelper.type();
    }

    public void _read(InputStream in) {
        value = ServletServiceHelper.read(in);
    }

    public void _write(OutputStream out) {
        ServletServiceHelper.write(out, value);
    }

}
