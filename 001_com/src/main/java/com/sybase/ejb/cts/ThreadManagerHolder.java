package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Wraps a ThreadManager reference for CORBA out or inout parameters. Reading, writing and the
 * TypeCode all go through ThreadManagerHelper.
 */
public final class ThreadManagerHolder
    implements Streamable
{
    public ThreadManager value;

    public ThreadManagerHolder()
    {
    }

    public ThreadManagerHolder(ThreadManager value)
    {
        this.value = value;
    }

    public void _read(InputStream in)
    {
        // Reading always yields a new stub wrapping the received reference, or null for a null
        // reference.
        value = ThreadManagerHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ThreadManagerHelper.write(out, this.value);
    }

    public TypeCode _type()
    {
        return ThreadManagerHelper.type();
    }
}
