/*
 * A struct that pairs a char with an isNull flag, so a null character can be marked explicitly on
 * the wire.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class CharValue
    implements IDLEntity
{
    public char value;
    public boolean isNull;

    public CharValue()
    {
    }

    public CharValue(char value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }
}
