/*
 * Wraps a MessageQueueObject array so it can travel as a CORBA out or inout parameter, passing
 * type, read and write through to MessageQueueListHelper.
 */
package com.sybase.CORBA.cts;

final public class MessageQueueListHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until set; _write then sends it as an empty sequence.
     */
    public MessageQueueObject[] value;
    public MessageQueueListHolder() {
    }
    public MessageQueueListHolder( MessageQueueObject[] initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessageQueueListHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        value = MessageQueueListHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessageQueueListHelper.write(output, value);
    }
}
