package com.sybase.ejb.cts;

/**
 * Streamable wrapper that lets a MessageServiceHome reference travel as an out or inout parameter,
 * via MessageServiceHomeHelper.
 */
public final class MessageServiceHomeHolder implements
        org.omg.CORBA.portable.Streamable {
    public com.sybase.ejb.cts.MessageServiceHome value;
    public MessageServiceHomeHolder() {
    }
    public MessageServiceHomeHolder(final com.sybase.ejb.cts.MessageServiceHome init) {
        value = init;
    }
    public void _read(final org.omg.CORBA.portable.InputStream i){
        value = com.sybase.ejb.cts.MessageServiceHomeHelper.read(i);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        com.sybase.ejb.cts.MessageServiceHomeHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.ejb.cts.MessageServiceHomeHelper.type();
    }
}
