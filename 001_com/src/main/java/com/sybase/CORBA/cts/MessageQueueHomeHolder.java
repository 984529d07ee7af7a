/*
 * Wraps a MessageQueueHome reference so it can travel as a CORBA out or inout parameter, passing
 * type, read and write through to MessageQueueHomeHelper.
 */
package com.sybase.CORBA.cts;

final public class MessageQueueHomeHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until set by the constructor, by assignment or by _read.
     */
    public MessageQueueHome value;
    public MessageQueueHomeHolder() {
    }
    public MessageQueueHomeHolder( MessageQueueHome initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessageQueueHomeHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        value = MessageQueueHomeHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessageQueueHomeHelper.write(output, value);
    }
}
