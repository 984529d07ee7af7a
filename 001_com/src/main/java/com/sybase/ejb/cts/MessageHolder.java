/*
 * Holds a Message as a CORBA Streamable for out and inout arguments; _read replaces value with a
 * new struct, and _write and _type delegate to MessageHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageHolder implements Streamable
{
  public Message value;
  public MessageHolder() {}
  public MessageHolder(Message initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return MessageHelper.type();
  }
  public void _read(InputStream in)
  {
    value = MessageHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    MessageHelper.write(out, value);
  }
}
