/*
 * Holds a JavaInit reference in a public value field for out and inout parameters, delegating
 * streaming and the TypeCode to JavaInitHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JavaInitHolder implements Streamable {
    public JavaInit value;

    public JavaInitHolder() {}

    public JavaInitHolder(JavaInit initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return JavaInitHelper.type();
    }

    public void _read(InputStream incoming) {
        value = JavaInitHelper.read(incoming);
    }

    /**
     * Passes value on as it stands, even the null left by the no-argument constructor.
     */
    public void _write(OutputStream outgoing) {
        JavaInitHelper.write(outgoing, value);
    }
}
