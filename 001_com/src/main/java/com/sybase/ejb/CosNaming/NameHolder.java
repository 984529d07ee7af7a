/*
 * Streamable holder for a Name in out and inout parameters, delegating marshalling and its
 * TypeCode to NameHelper.
 */
package com.sybase.ejb.CosNaming;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class NameHolder
implements org.omg.CORBA.portable.Streamable {
    public NameComponent[] value;

    public NameHolder() {}

    public NameHolder(NameComponent[] init){
        value = init;
    }

    public TypeCode _type() { 
        return NameHelper.type(); 
    }

    public void _read(InputStream i) {
        value = NameHelper.read(i);
    }

    public void _write(OutputStream o) {
        // A null value is written as an empty sequence.
        NameHelper.write(o,value);
    }
}
