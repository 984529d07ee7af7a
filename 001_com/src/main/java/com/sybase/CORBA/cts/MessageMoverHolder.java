/*
 * Holds a MessageMover in a mutable field for out and inout parameters, handing stream reads,
 * writes and the TypeCode to MessageMoverHelper.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageMoverHolder
  implements Streamable
{
  public MessageMover value;

  public
  MessageMoverHolder ()
  {
  }

  public
  MessageMoverHolder (MessageMover initial)
  {
    value = initial;
  }

  public TypeCode
  _type ()
  {
    return MessageMoverHelper.type ();
  }

  public void
  _read (InputStream stream)
  {
    // Replaces value with a reference wrapped without a type check.
    value = MessageMoverHelper.read (stream);
  }

  public void
  _write (OutputStream stream)
  {
    MessageMoverHelper.write (stream, value);
  }
}
