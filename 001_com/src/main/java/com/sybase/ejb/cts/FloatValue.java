/*
 * Pairs a float with an isNull flag. A default instance has value 0.0f and isNull false.
 */
package com.sybase.ejb.cts;

public final class FloatValue implements org.omg.CORBA.portable.IDLEntity {
    public FloatValue() {
    }

    public FloatValue(float _value, boolean _isNull) {
        value = _value;
        isNull = _isNull;
    }

    public float value;
    public boolean isNull;
}
