/*
 * Holds a JDebugException in a public value field for out and inout parameters, reading and
 * writing it through JDebugExceptionHelper and reporting that helper's TypeCode.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JDebugExceptionHolder implements Streamable {
    public JDebugException value;

    public JDebugExceptionHolder() {}

    public JDebugExceptionHolder(JDebugException initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return JDebugExceptionHelper.type();
    }

    public void _read(InputStream incoming) {
        // Replaces value with a newly read instance; the previous object is left untouched.
        value = JDebugExceptionHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        JDebugExceptionHelper.write(outgoing, value);
    }
}
