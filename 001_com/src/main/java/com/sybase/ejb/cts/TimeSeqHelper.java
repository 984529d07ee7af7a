/*
 * Marshals arrays of Time as an unbounded CORBA sequence: a ulong length followed by each element
 * written through TimeHelper. read and write mirror each other, and insert and extract move an
 * array into and out of an Any through those same two methods. type builds the sequence TypeCode
 * on first use and caches it in _type for later calls.
 */
package com.sybase.ejb.cts;

import MJD.Time;
import MJD.TimeHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TimeSeqHelper
{
    public static TypeCode _type;
    public TimeSeqHelper()
    {
    }

    public static Time[] read(InputStream instream)
    {
        // The length is taken from the stream as it is. An empty sequence yields a zero-length
        // array.
        int length = instream.read_ulong();
        Time times[] = new Time[length];
        for(int j = 0; j < length; j++)
            times[j] = TimeHelper.read(instream);

        return times;
    }

    public static void write(OutputStream outstream, Time times[])
    {
        // A null array is sent as an empty sequence, so a reader gets a zero-length array, not
        // null.
        if(times == null)
            times = new Time[0];
        outstream.write_ulong(times.length);
        for(int i = 0; i < times.length; i++)
            TimeHelper.write(outstream, times[i]);

    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            // A bound of 0 marks the sequence as unbounded.
            _type = orb.create_sequence_tc(0, TimeHelper.type());
        }
        return _type;
    }

    public static void insert(Any any, Time times[])
    {
        org.omg.CORBA.portable.OutputStream outstream = any.create_output_stream();
        write(outstream, times);
        // read_value loads the written data back into the Any and tags it with this sequence
        // TypeCode, so extract will later accept it.
        any.read_value(outstream.create_input_stream(), type());
    }

    public static Time[] extract(Any any)
    {
        // An Any holding any other type is rejected with BAD_OPERATION before any read is
        // attempted.
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:CtsComponents/TimeSeq:1.0";
    }
}
