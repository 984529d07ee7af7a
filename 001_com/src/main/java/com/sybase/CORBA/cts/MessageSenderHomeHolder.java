/*
 * Streamable holder for a MessageSenderHome reference passed as an out or inout parameter; reading
 * and writing go through MessageSenderHomeHelper, and _type returns that helper's TypeCode.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * value stays null until set by the constructor or by _read.
 */
public final class MessageSenderHomeHolder
  implements Streamable
{

    public MessageSenderHomeHolder()
    {
    }

    public MessageSenderHomeHolder(MessageSenderHome s)
    {
        value = s;
    }

    public void _read(InputStream is)
    {
        value = MessageSenderHomeHelper.read(is);
    }

    public void _write(OutputStream out)
    {
        MessageSenderHomeHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return MessageSenderHomeHelper.type();
    }

    public MessageSenderHome value;

}
