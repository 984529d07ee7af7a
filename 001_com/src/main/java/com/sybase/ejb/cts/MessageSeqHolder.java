/*
 * Holds a Message array in a mutable Streamable so it can be filled from a stream or written out,
 * with MessageSeqHelper doing the marshalling and giving the TypeCode.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class MessageSeqHolder implements Streamable {
  public Message value[] = null;

  public MessageSeqHolder() {}

  public MessageSeqHolder(Message _value[]) {
    value = _value;
  }

  public TypeCode _type() {
    return MessageSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = MessageSeqHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    MessageSeqHelper.write(_out, value);
  }
}
