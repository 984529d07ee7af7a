/*
 * Pairs an MJD.Date with an isNull flag. A default instance has value null and isNull false.
 */
package com.sybase.ejb.cts;

public final class DateValue implements org.omg.CORBA.portable.IDLEntity {
    public DateValue() {
    }

    public DateValue(MJD.Date _value, boolean _isNull) {
        value = _value;
        isNull = _isNull;
    }

    public MJD.Date value;
    public boolean isNull;
}
