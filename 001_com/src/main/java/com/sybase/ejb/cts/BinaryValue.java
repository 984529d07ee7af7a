/*
 * A struct that pairs a byte array with an isNull flag, so a missing binary value can be marked
 * explicitly on the wire.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.portable.IDLEntity;

public final class BinaryValue
    implements IDLEntity
{
    public byte value[];
    public boolean isNull;

    public BinaryValue()
    {
    }

    public BinaryValue(byte value[], boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }
}
