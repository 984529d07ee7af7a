/*
 * Wraps a CharValue in a public mutable field so it can be passed as a CORBA out or inout
 * argument. _read, _write and _type all rely on CharValueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CharValueHolder
    implements Streamable
{
    public CharValue value;

    public CharValueHolder()
    {
    }

    public CharValueHolder(CharValue initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return CharValueHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = CharValueHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CharValueHelper.write(outputstream, value);
    }
}
