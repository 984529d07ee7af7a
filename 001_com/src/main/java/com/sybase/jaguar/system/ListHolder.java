/*
 * Holds a String array in a public value field for out and inout parameters, with streaming and
 * the TypeCode delegated to ListHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ListHolder implements Streamable {
    public String[] value;

    public ListHolder() {}

    public ListHolder(String[] initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return ListHelper.type();
    }

    public void _read(InputStream incoming) {
        value = ListHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        // A null value is written as an empty sequence.
        ListHelper.write(outgoing, value);
    }
}
