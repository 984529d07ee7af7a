/*
 * Wraps a MessagePublisherHome reference so it can travel as a CORBA out or inout parameter,
 * passing type, read and write through to MessagePublisherHomeHelper.
 */
package com.sybase.CORBA.cts;

final public class MessagePublisherHomeHolder implements org.omg.CORBA.portable.Streamable{
    /**
     * Null until set by the constructor, by assignment or by _read.
     */
    public MessagePublisherHome value;
    public MessagePublisherHomeHolder() {
    }
    public MessagePublisherHomeHolder( MessagePublisherHome initial ) {
	value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
	return MessagePublisherHomeHelper.type();
    }
    public void _read( org.omg.CORBA.portable.InputStream input ) {
        value = MessagePublisherHomeHelper.read(input);
    }
    public void _write( org.omg.CORBA.portable.OutputStream output ) {
        MessagePublisherHomeHelper.write(output, value);
    }
}
