/*
 * Pairs a Time with an isNull flag that marks the absence of a value. The no-argument constructor
 * leaves value null and isNull false.
 */
package com.sybase.ejb.cts;

import MJD.Time;

import org.omg.CORBA.portable.IDLEntity;

public final class TimeValue
    implements IDLEntity
{
    public Time value;
    public boolean isNull;

    public TimeValue()
    {
    }

    public TimeValue(Time time, boolean nullFlag)
    {
        value = time;
        isNull = nullFlag;
    }
}
