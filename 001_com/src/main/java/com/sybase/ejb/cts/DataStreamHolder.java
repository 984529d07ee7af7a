/*
 * Wraps a DataStream reference in a public mutable field so it can be passed as a CORBA out or
 * inout argument. The reference is read and written through DataStreamHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class DataStreamHolder
    implements Streamable
{
    public DataStream value;

    public DataStreamHolder()
    {
    }

    public DataStreamHolder(DataStream initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return DataStreamHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream inputstream)
    {
        value = DataStreamHelper.read(inputstream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream outputstream)
    {
        DataStreamHelper.write(outputstream, value);
    }
}
