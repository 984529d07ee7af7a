/*
 * Marshals arrays of Timestamp as an unbounded CORBA sequence: a ulong element count, then each
 * element written through TimestampHelper. read and write mirror each other, and insert and
 * extract route an Any through them. type builds the sequence TypeCode on first use and caches it
 * in _type for later calls.
 */
package com.sybase.ejb.cts;

import MJD.Timestamp;
import MJD.TimestampHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TimestampSeqHelper
{
    public static TypeCode _type;
    public TimestampSeqHelper()
    {
    }

    public static Timestamp[] read(InputStream instream)
    {
        // The element count comes straight from the stream. A count of zero yields an empty array,
        // and each element is then read in stream order.
        int length = instream.read_ulong();
        Timestamp timestamps[] = new Timestamp[length];
        for(int j = 0; j < length; j++)
            timestamps[j] = TimestampHelper.read(instream);

        return timestamps;
    }

    public static void write(OutputStream outstream, Timestamp timestamps[])
    {
        // A null array is sent as an empty sequence, so the reader gets a zero-length array, not
        // null.
        if(timestamps == null)
            timestamps = new Timestamp[0];
        outstream.write_ulong(timestamps.length);
        for(int i = 0; i < timestamps.length; i++)
            TimestampHelper.write(outstream, timestamps[i]);

    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            // A bound of 0 marks the sequence as unbounded.
            _type = orb.create_sequence_tc(0, TimestampHelper.type());
        }
        return _type;
    }

    public static void insert(Any any, Timestamp timestamps[])
    {
        org.omg.CORBA.portable.OutputStream outstream = any.create_output_stream();
        write(outstream, timestamps);
        // read_value loads the written data back into the Any under this sequence TypeCode, which
        // is the type extract checks for.
        any.read_value(outstream.create_input_stream(), type());
    }

    public static Timestamp[] extract(Any any)
    {
        // Throws BAD_OPERATION when the Any holds a different type, before any read.
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:CtsComponents/TimestampSeq:1.0";
    }
}
