/*
 * Streamable holder for a MessageSender reference used as an out or inout parameter; _read and
 * _write delegate to MessageSenderHelper, and _type returns the helper's cached TypeCode.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageSenderHolder
  implements Streamable
{

    public MessageSenderHolder()
    {
    }

    public MessageSenderHolder(MessageSender s)
    {
        value = s;
    }

    public void _read(InputStream is)
    {
        value = MessageSenderHelper.read(is);
    }

    public void _write(OutputStream out)
    {
        MessageSenderHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return MessageSenderHelper.type();
    }

    public MessageSender value;

}
