/*
 * Holds a BCD.Decimal array for CORBA out and inout parameters. Each method delegates to
 * DecimalSeqHelper, so a null field is written as an empty sequence.
 */
package com.sybase.ejb.cts;

public final class DecimalSeqHolder
        implements org.omg.CORBA.portable.Streamable {
    public DecimalSeqHolder() {
    }

    public DecimalSeqHolder(BCD.Decimal[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = DecimalSeqHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        DecimalSeqHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return DecimalSeqHelper.type();
    }

    public BCD.Decimal value[];
}
