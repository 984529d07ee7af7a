/*
 * Streamable holder that lets a Time array be passed as an out or inout CORBA argument. It hands
 * marshalling and its TypeCode to TimeSeqHelper.
 */
package com.sybase.ejb.cts;

import MJD.Time;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TimeSeqHolder implements Streamable
{
    public Time value[];
    
    public TimeSeqHolder()
    {
    }

    public TimeSeqHolder(Time times[])
    {
        value = times;
    }

    public TypeCode _type()
    {
        return TimeSeqHelper.type();
    }

    public void _read(InputStream instream)
    {
        // Replaces value with a newly read array rather than filling the old one.
        value = TimeSeqHelper.read(instream);
    }

    public void _write(OutputStream outstream)
    {
        // A null value goes out as an empty sequence, because the helper replaces null with a
        // zero-length array.
        TimeSeqHelper.write(outstream, value);
    }
}
