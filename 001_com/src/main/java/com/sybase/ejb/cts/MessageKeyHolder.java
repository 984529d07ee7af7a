/*
 * Holds a MessageKey as a CORBA Streamable for out and inout arguments; _read replaces value with
 * a new key, and for a null value _write substitutes a key with a null array.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageKeyHolder implements Streamable
{
  public MessageKey value;
  public MessageKeyHolder() {}
  public MessageKeyHolder(MessageKey initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return MessageKeyHelper.type();
  }
  public void _read(InputStream in)
  {
    value = MessageKeyHelper.read(in);
  }
  public void _write(OutputStream out)
  {
    MessageKeyHelper.write(out, value);
  }
}
