/*
 * Pairs a double with an isNull flag. A default instance has value 0.0 and isNull false.
 */
package com.sybase.ejb.cts;

public final class DoubleValue implements org.omg.CORBA.portable.IDLEntity {
    public DoubleValue() {
    }

    public DoubleValue(double _value, boolean _isNull) {
        value = _value;
        isNull = _isNull;
    }

    public double value;
    public boolean isNull;
}
