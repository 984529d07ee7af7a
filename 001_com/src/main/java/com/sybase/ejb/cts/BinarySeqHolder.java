/*
 * Wraps a byte-array sequence in a public mutable field so it can be passed as a CORBA out or
 * inout argument. _read, _write and _type all delegate to BinarySeqHelper, so the wire format is
 * defined there alone.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BinarySeqHolder
    implements Streamable
{
    public byte[][] value;

    public BinarySeqHolder()
    {
    }

    public BinarySeqHolder(byte[][] initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return BinarySeqHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = BinarySeqHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        BinarySeqHelper.write(outputstream, value);
    }
}
