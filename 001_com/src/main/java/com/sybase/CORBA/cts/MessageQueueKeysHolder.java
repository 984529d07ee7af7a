/*
 * Wraps a MessageQueueKey array so it can travel as a CORBA out or inout parameter, passing type,
 * read and write through to MessageQueueKeysHelper.
 */
package com.sybase.CORBA.cts;

final public class MessageQueueKeysHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until set; _write then sends it as an empty sequence.
     */
    public MessageQueueKey[] value;
    public MessageQueueKeysHolder() {
    }
    public MessageQueueKeysHolder( MessageQueueKey[] initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessageQueueKeysHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        value = MessageQueueKeysHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessageQueueKeysHelper.write(output, value);
    }
}
