package com.sybase.CORBA.cts;

/**
 * Holder so a MessageQueueKey can be passed as an out or inout CORBA parameter.
 */
final public class MessageQueueKeyHolder implements org.omg.CORBA.portable.Streamable{
    public MessageQueueKey value;
    public MessageQueueKeyHolder() {
    }
    public MessageQueueKeyHolder( MessageQueueKey initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessageQueueKeyHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        // Overwrites value with the key read from the stream.
        value = MessageQueueKeyHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessageQueueKeyHelper.write(output, value);
    }
}
