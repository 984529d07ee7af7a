/*
 * Holds a JVMDebugging reference in a public value field for out and inout parameters; stream and
 * TypeCode work delegates to JVMDebuggingHelper.
 */
package com.sybase.jaguar.system;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class JVMDebuggingHolder implements Streamable {
    public JVMDebugging value;

    public JVMDebuggingHolder() {}

    public JVMDebuggingHolder(JVMDebugging initialValue) {
        value = initialValue;
    }

    public TypeCode _type() {
        return JVMDebuggingHelper.type();
    }

    public void _read(InputStream incoming) {
        // Reading does not check the interface, since JVMDebuggingHelper.read uses
        // unchecked_narrow.
        value = JVMDebuggingHelper.read(incoming);
    }

    public void _write(OutputStream outgoing) {
        JVMDebuggingHelper.write(outgoing, value);
    }
}
