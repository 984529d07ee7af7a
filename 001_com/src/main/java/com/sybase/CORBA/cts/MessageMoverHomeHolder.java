/*
 * Holds a MessageMoverHome in a mutable field for out and inout parameters, handing stream reads,
 * writes and the TypeCode to MessageMoverHomeHelper.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageMoverHomeHolder
  implements Streamable
{
  public MessageMoverHome value;

  public
  MessageMoverHomeHolder ()
  {
  }

  public
  MessageMoverHomeHolder (MessageMoverHome initial)
  {
    value = initial;
  }

  public TypeCode
  _type ()
  {
    return MessageMoverHomeHelper.type ();
  }

  public void
  _read (InputStream stream)
  {
    // Replaces value with a reference wrapped without a type check.
    value = MessageMoverHomeHelper.read (stream);
  }

  public void
  _write (OutputStream stream)
  {
    MessageMoverHomeHelper.write (stream, value);
  }
}
