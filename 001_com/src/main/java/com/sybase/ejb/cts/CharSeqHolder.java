/*
 * Wraps a char array in a public mutable field so it can be passed as a CORBA out or inout
 * argument. Reading, writing and the TypeCode all come from CharSeqHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CharSeqHolder
    implements Streamable
{
    public char value[];

    public CharSeqHolder()
    {
    }

    public CharSeqHolder(char initialValue[])
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return CharSeqHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = CharSeqHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        CharSeqHelper.write(outputstream, value);
    }
}
