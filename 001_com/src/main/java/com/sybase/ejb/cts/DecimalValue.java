/*
 * Pairs a BCD.Decimal with an isNull flag. A default instance has value null and isNull false.
 */
package com.sybase.ejb.cts;

public final class DecimalValue implements org.omg.CORBA.portable.IDLEntity {
    public DecimalValue() {
    }

    public DecimalValue(BCD.Decimal _value, boolean _isNull) {
        value = _value;
        isNull = _isNull;
    }

    public BCD.Decimal value;
    public boolean isNull;
}
