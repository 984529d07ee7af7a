/*
 * Holds a BCD.Money array as a CORBA Streamable for out and inout use. _read, _write and _type all
 * go through MoneySeqHelper, so a null value is written as an empty sequence.
 */
package com.sybase.ejb.cts;

public final class MoneySeqHolder implements
        org.omg.CORBA.portable.Streamable {
    public BCD.Money[] value;
    public MoneySeqHolder() {
    }
    public MoneySeqHolder(final BCD.Money[] init) {
        value = init;
    }
    public void _read(final org.omg.CORBA.portable.InputStream i){
        value = com.sybase.ejb.cts.MoneySeqHelper.read(i);
    }
    public void _write(final org.omg.CORBA.portable.OutputStream o) {
        com.sybase.ejb.cts.MoneySeqHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return com.sybase.ejb.cts.MoneySeqHelper.type();
    }
}
