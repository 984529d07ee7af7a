/*
 * Streamable holder that lets a TimeValue be passed as an out or inout CORBA argument. It hands
 * reading, writing and the TypeCode to TimeValueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TimeValueHolder
    implements Streamable
{
    public TimeValue value;

    public TimeValueHolder()
    {
    }

    public TimeValueHolder(TimeValue timeValue)
    {
        value = timeValue;
    }

    public TypeCode _type()
    {
        return TimeValueHelper.type();
    }

    public void _read(InputStream instream)
    {
        // Replaces value with a newly read instance.
        value = TimeValueHelper.read(instream);
    }

    public void _write(OutputStream outstream)
    {
        // A null value is written by the helper as a default TimeValue.
        TimeValueHelper.write(outstream, value);
    }
}
