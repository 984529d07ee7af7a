/*
 * Wraps one MessageListener reference in a mutable Streamable so it can be filled from a stream or
 * written to one, leaving the TypeCode and all marshalling to MessageListenerHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class MessageListenerHolder implements Streamable {
  public MessageListener value = null;

  public MessageListenerHolder() {}

  public MessageListenerHolder(MessageListener initial) {
    value = initial;
  }

  public TypeCode _type() {
    return MessageListenerHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = MessageListenerHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    MessageListenerHelper.write(_out, value);
  }
}
