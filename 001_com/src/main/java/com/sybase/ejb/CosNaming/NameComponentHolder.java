/*
 * Streamable holder for a NameComponent in out and inout parameters; reading, writing and its
 * TypeCode go through NameComponentHelper.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class NameComponentHolder
implements org.omg.CORBA.portable.Streamable {
    public NameComponent value;

    public NameComponentHolder() {}

    public NameComponentHolder(NameComponent init){
        value = init;
    }

    public TypeCode _type() {
        return NameComponentHelper.type();
    }

    public void _read(InputStream i) {
        // Replaces value with a newly read component rather than filling the old one.
        value = NameComponentHelper.read(i);
    }

    public void _write(OutputStream o) {
        NameComponentHelper.write(o,value);
    }
}
