/*
 * Streamable holder for a MessageServiceSystem reference used as an out or inout parameter; _read,
 * _write and _type all delegate to MessageServiceSystemHelper.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * value is public and stays null until a constructor argument or _read fills it.
 */
public final class MessageServiceSystemHolder
  implements Streamable
{

    public MessageServiceSystemHolder()
    {
    }

    public MessageServiceSystemHolder(MessageServiceSystem s)
    {
        value = s;
    }

    public void _read(InputStream is)
    {
        value = MessageServiceSystemHelper.read(is);
    }

    public void _write(OutputStream out)
    {
        MessageServiceSystemHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return MessageServiceSystemHelper.type();
    }

    public MessageServiceSystem value;

}
