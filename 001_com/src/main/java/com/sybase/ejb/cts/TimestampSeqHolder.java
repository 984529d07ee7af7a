/*
 * Streamable holder that lets a Timestamp array travel as an out or inout CORBA argument. Its
 * reading, writing and TypeCode are all delegated to TimestampSeqHelper.
 */
package com.sybase.ejb.cts;

import MJD.Timestamp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TimestampSeqHolder implements Streamable
{
    public Timestamp value[];
    
    public TimestampSeqHolder()
    {
    }

    public TimestampSeqHolder(Timestamp timestamps[])
    {
        value = timestamps;
    }

    public TypeCode _type()
    {
        return TimestampSeqHelper.type();
    }

    public void _read(InputStream instream)
    {
        // Replaces value with a newly read array rather than filling the old one.
        value = TimestampSeqHelper.read(instream);
    }

    public void _write(OutputStream outstream)
    {
        // A null value is written as an empty sequence, because the helper substitutes a
        // zero-length array.
        TimestampSeqHelper.write(outstream, value);
    }
}
