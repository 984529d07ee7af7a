/*
 * Wraps a BooleanValue in a public mutable field so it can be passed as a CORBA out or inout
 * argument. The _read, _write and _type methods hand off to BooleanValueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BooleanValueHolder
    implements Streamable
{
    public BooleanValue value;

    public BooleanValueHolder()
    {
    }

    public BooleanValueHolder(BooleanValue initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return BooleanValueHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = BooleanValueHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        BooleanValueHelper.write(outputstream, value);
    }
}
