/*
 * Streamable holder for a MessageThread reference used as an out or inout parameter; its stream
 * calls and _type delegate to MessageThreadHelper.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageThreadHolder
  implements Streamable
{

    public MessageThreadHolder()
    {
    }

    public MessageThreadHolder(MessageThread s)
    {
        value = s;
    }

    public void _read(InputStream is)
    {
        value = MessageThreadHelper.read(is);
    }

    public void _write(OutputStream out)
    {
        MessageThreadHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return MessageThreadHelper.type();
    }

    public MessageThread value;

}
