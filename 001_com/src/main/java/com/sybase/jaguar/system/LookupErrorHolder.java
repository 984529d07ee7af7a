/*
 * Holds a LookupError in a public value field for out and inout parameters, reading, writing and
 * typing it through LookupErrorHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LookupErrorHolder implements Streamable {
    public LookupError value;

    public LookupErrorHolder() {}

    public LookupErrorHolder(LookupError initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return LookupErrorHelper.type();
    }

    public void _read(InputStream incoming) {
        // The stream supplies only the reason; the rest of the new exception comes from its
        // no-argument constructor.
        value = LookupErrorHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        LookupErrorHelper.write(outgoing, value);
    }
}
