/*
 * Holds an int array in a public value field for out and inout parameters, delegating streaming
 * and the TypeCode to LogFileIdHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogFileIdHolder implements Streamable {
    public int[] value;

    public LogFileIdHolder() {}

    public LogFileIdHolder(int[] initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return LogFileIdHelper.type();
    }

    public void _read(InputStream incoming) {
        // Replaces value with a new array sized by the count on the stream.
        value = LogFileIdHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        LogFileIdHelper.write(outgoing, value);
    }
}
