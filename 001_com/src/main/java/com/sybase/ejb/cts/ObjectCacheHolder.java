/*
 * Wraps one ObjectCache reference as a CORBA Streamable for out and inout parameters. Reading,
 * writing and the type code are all passed to ObjectCacheHelper, whose read builds the stub
 * unchecked.
 */
package com.sybase.ejb.cts;

public final class ObjectCacheHolder implements
        org.omg.CORBA.portable.Streamable {
    public com.sybase.ejb.cts.ObjectCache value;
    public ObjectCacheHolder() {
    }
    public ObjectCacheHolder(final com.sybase.ejb.cts.ObjectCache init) {
        value = init;
    }
    public void _read(final org.omg.CORBA.portable.InputStream i){
        value = com.sybase.ejb.cts.ObjectCacheHelper.read(i);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        com.sybase.ejb.cts.ObjectCacheHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.ejb.cts.ObjectCacheHelper.type();
    }
}
