/*
 * Wraps a BinaryValue in a public mutable field so it can be passed as a CORBA out or inout
 * argument. _read, _write and _type all delegate to BinaryValueHelper, which alone defines the
 * struct's wire layout.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BinaryValueHolder
    implements Streamable
{
    public BinaryValue value;

    public BinaryValueHolder()
    {
    }

    public BinaryValueHolder(BinaryValue initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return BinaryValueHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = BinaryValueHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        BinaryValueHelper.write(outputstream, value);
    }
}
