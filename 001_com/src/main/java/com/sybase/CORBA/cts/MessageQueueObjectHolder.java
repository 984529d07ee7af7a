/*
 * Wraps a MessageQueueObject reference so it can travel as a CORBA out or inout parameter, passing
 * type, read and write through to MessageQueueObjectHelper.
 */
package com.sybase.CORBA.cts;

final public class MessageQueueObjectHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until set by the constructor, by assignment or by _read.
     */
    public MessageQueueObject value;
    public MessageQueueObjectHolder() {
    }
    public MessageQueueObjectHolder( MessageQueueObject initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessageQueueObjectHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        value = MessageQueueObjectHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessageQueueObjectHelper.write(output, value);
    }
}
