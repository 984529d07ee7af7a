/*
 * Wraps a boolean array in a public mutable field so it can be passed as a CORBA out or inout
 * argument. Every Streamable method delegates to BooleanSeqHelper, which fixes the wire format.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class BooleanSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    public boolean value[];

    public BooleanSeqHolder()
    {
    }

    public BooleanSeqHolder(boolean initialValue[])
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return BooleanSeqHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = BooleanSeqHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        BooleanSeqHelper.write(outputstream, value);
    }
}
