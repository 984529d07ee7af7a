package com.sybase.ejb.cts;

/**
 * Struct that pairs a Money amount with an isNull flag, so that an absent amount can be
 * marshalled.
 */
public final class MoneyValue implements org.omg.CORBA.portable.IDLEntity{
    public BCD.Money value;
    public boolean isNull;
    
    public MoneyValue() { }
    public MoneyValue(BCD.Money _value, boolean _isNull) {
        value = _value;
        isNull = _isNull;
    }
}
