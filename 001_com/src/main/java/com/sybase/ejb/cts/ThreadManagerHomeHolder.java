package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Wraps a ThreadManagerHome reference so it can be passed as a CORBA out or inout parameter. All
 * streaming and TypeCode work is delegated to ThreadManagerHomeHelper.
 */
public final class ThreadManagerHomeHolder
    implements Streamable
{
    public ThreadManagerHome value;

    public ThreadManagerHomeHolder()
    {
    }

    public ThreadManagerHomeHolder(ThreadManagerHome value)
    {
        this.value = value;
    }

    public void _read(InputStream in)
    {
        // The field is replaced by a new stub on every read, or set to null when the stream holds
        // a null reference.
        value = ThreadManagerHomeHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ThreadManagerHomeHelper.write(out, this.value);
    }

    public TypeCode _type()
    {
        return ThreadManagerHomeHelper.type();
    }
}
