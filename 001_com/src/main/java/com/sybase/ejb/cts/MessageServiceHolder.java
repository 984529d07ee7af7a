/*
 * Wraps one MessageService reference as a CORBA Streamable so it can be passed as an out or inout
 * value. Reading, writing and the type code are all handed to MessageServiceHelper.
 */
package com.sybase.ejb.cts;

public final class MessageServiceHolder implements
        org.omg.CORBA.portable.Streamable {
    public com.sybase.ejb.cts.MessageService value;
    public MessageServiceHolder() {
    }
    public MessageServiceHolder(final com.sybase.ejb.cts.MessageService init) {
        value = init;
    }
    public void _read(final org.omg.CORBA.portable.InputStream i){
        value = com.sybase.ejb.cts.MessageServiceHelper.read(i);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        com.sybase.ejb.cts.MessageServiceHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.ejb.cts.MessageServiceHelper.type();
    }
}
