/*
 * Wraps a MessagePublisher reference so it can travel as a CORBA out or inout parameter, passing
 * type, read and write through to MessagePublisherHelper.
 */
package com.sybase.CORBA.cts;

final public class MessagePublisherHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until set by the constructor, by assignment or by _read.
     */
    public MessagePublisher value;
    public MessagePublisherHolder() {
    }
    public MessagePublisherHolder( MessagePublisher initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessagePublisherHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        value = MessagePublisherHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessagePublisherHelper.write(output, value);
    }
}
