/*
 * Converts MessageQueueObject references to and from CORBA streams and Any values, and turns
 * generic object references into _st_MessageQueueObject stubs. narrow checks the repository id
 * before wrapping, while unchecked_narrow, and so read, wrap without checking. The TypeCode is
 * built once and reused by insert, extract and the holder class.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

abstract public class MessageQueueObjectHelper {
    public static MessageQueueObject read( org.omg.CORBA.portable.InputStream input ) {
	return unchecked_narrow(input.read_Object());
    }
    public static void write( org.omg.CORBA.portable.OutputStream output, MessageQueueObject value ) {
	output.write_Object(value);
    }
    public static MessageQueueObject narrow( org.omg.CORBA.Object object ) {
	if( object == null )
	    return null;
	// _is_a may ask the remote object; a reference of another type gives null, which
	// MessageQueueImpl._this then returns.
	if( object._is_a("IDL:CtsComponentsInternal/MessageQueueObject:1.0") )
	    return new _st_MessageQueueObject((ObjectRef)object);
	return null;
    }
    public static MessageQueueObject unchecked_narrow( org.omg.CORBA.Object object ) {
	if( object == null )
	    return null;
	// The cast throws ClassCastException if the reference is not this ORB's ObjectRef.
	return new _st_MessageQueueObject((ObjectRef)object);
    }
    /**
     * Built on the first call to type() and reused afterwards.
     */
    public static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type() {
	if(_type == null)
	  _type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "MessageQueueObject");
	return _type;
    }
    public static void insert( org.omg.CORBA.Any any, MessageQueueObject value ) {
	org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
	write(output, value);
	// Reads the written bytes back into the Any under this interface's TypeCode so that extract
	// can match it.
	any.read_value(output.create_input_stream(), type());
    }
    public static MessageQueueObject extract( org.omg.CORBA.Any any ) {
	// Only an Any whose TypeCode equals this interface's is read; any other Any throws
	// BAD_OPERATION.
	if(any.type().equal(type()))
	  return read(any.create_input_stream());
	throw new org.omg.CORBA.BAD_OPERATION();
    }
    public static String id() {
	return "IDL:CtsComponentsInternal/MessageQueueObject:1.0";
    }
}
