/*
 * Carries one MoneyValue as a CORBA Streamable for out and inout parameters. All marshalling and
 * the type code come from MoneyValueHelper, which writes a null value as a default struct.
 */
package com.sybase.ejb.cts;

public final class MoneyValueHolder implements
        org.omg.CORBA.portable.Streamable {
    public com.sybase.ejb.cts.MoneyValue value;
    public MoneyValueHolder() {
    }
    public MoneyValueHolder(final com.sybase.ejb.cts.MoneyValue init) {
        value = init;
    }
    public void _read(final org.omg.CORBA.portable.InputStream i){
        value = com.sybase.ejb.cts.MoneyValueHelper.read(i);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        com.sybase.ejb.cts.MoneyValueHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.ejb.cts.MoneyValueHelper.type();
    }
}
