/*
 * Holds a JavatoServer reference in a public value field for out and inout parameters, delegating
 * stream reads, writes and the TypeCode to JavatoServerHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JavatoServerHolder implements Streamable {
    public JavatoServer value;

    public JavatoServerHolder() {}

    public JavatoServerHolder(JavatoServer initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return JavatoServerHelper.type();
    }

    public void _read(InputStream incoming) {
        // Overwrites value with an unchecked reference built by JavatoServerHelper.read.
        value = JavatoServerHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        JavatoServerHelper.write(outgoing, value);
    }
}
