/*
 * A struct that pairs a boolean with an isNull flag, so a null boolean can be marked explicitly on
 * the wire.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class BooleanValue
    implements IDLEntity
{
    public boolean value;
    public boolean isNull;

    public BooleanValue()
    {
    }

    public BooleanValue(boolean value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }
}
