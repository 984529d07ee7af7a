/*
 * Wraps an HttpSessionState in a mutable value field so it can be passed as an out or inout
 * argument; _read, _write and _type delegate to HttpSessionStateHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HttpSessionStateHolder implements Streamable {
    /**
     * Null after the no-argument constructor; _write then sends a default instance instead.
     */
    public HttpSessionState value;

    public HttpSessionStateHolder() {}

    public HttpSessionStateHolder(HttpSessionState initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return HttpSessionStateHelper.type();
    }

    public void _read(InputStream incoming) {
        value = HttpSessionStateHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        HttpSessionStateHelper.write(outgoing, value);
    }
}
