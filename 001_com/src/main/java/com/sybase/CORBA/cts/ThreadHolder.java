/*
 * Carries a Thread reference as a streamable parameter value, reading, writing and typing it
 * through ThreadHelper so it matches the helper's encoding.
 */
package com.sybase.CORBA.cts;

public final class ThreadHolder
    implements org.omg.CORBA.portable.Streamable
{
    public Thread value;

    public ThreadHolder()
    { }

    public ThreadHolder(Thread initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ThreadHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ThreadHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ThreadHelper.write(out, value);
    }
}
