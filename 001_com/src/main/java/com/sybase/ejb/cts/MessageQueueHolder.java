/*
 * Holds one MessageQueue reference in a mutable Streamable so it can be read from or written to a
 * stream, with all marshalling and the TypeCode supplied by MessageQueueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class MessageQueueHolder implements Streamable {
  public MessageQueue value = null;

  public MessageQueueHolder() {}

  public MessageQueueHolder(MessageQueue initial) {
    value = initial;
  }

  public TypeCode _type() {
    return MessageQueueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = MessageQueueHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    MessageQueueHelper.write(_out, value);
  }
}
