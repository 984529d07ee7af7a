/*
 * Streamable container that carries a ServletServiceHome through CORBA out and inout parameters.
 * It hands marshalling and the type code to ServletServiceHomeHelper.
 */
package com.sybase.jaguar.servlet;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ServletServiceHomeHolder implements Streamable{

    /**
     * Null after the no-argument constructor; each _read replaces it.
     */
    public ServletServiceHome value;

    public ServletServiceHomeHolder() {
    }

    public ServletServiceHomeHolder(ServletServiceHome initial) {
        value = initial;
    }

    public TypeCode _type() {
        return ServletServiceHomeHelper.type();
    }

    public void _read(InputStream in) {
        value = ServletServiceHomeHelper.read(in);
    }

    public void _write(OutputStream out) {
        ServletServiceHomeHelper.write(out, value);
    }

}
