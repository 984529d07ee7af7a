/*
 * Marshals arrays of MessageQueueObject references as a CORBA unbounded sequence: an unsigned
 * count, then each reference through MessageQueueObjectHelper. insert and extract carry the
 * sequence inside an Any.
 */
package com.sybase.CORBA.cts;

abstract public class MessageQueueListHelper {
    public static MessageQueueObject[] read( org.omg.CORBA.portable.InputStream input ) {
	MessageQueueObject value[];
	// read_ulong returns an int, so a count above Integer.MAX_VALUE arrives negative and the
	// allocation throws NegativeArraySizeException.
	int i1 = input.read_ulong();
	value = new MessageQueueObject[i1];
	for(int i0 = 0; i0 < i1; i0++) {
	    // Each element is wrapped without a type check, because MessageQueueObjectHelper.read uses
	    // unchecked_narrow.
	    value[i0] = MessageQueueObjectHelper.read(input);
	}
	return value;
    }
    public static void write( org.omg.CORBA.portable.OutputStream output, MessageQueueObject[] value ) {
	// Null is sent as an empty sequence, so a reader gets a zero-length array, never null.
	if( value == null )
	    value = new MessageQueueObject[0];
	int i1 = value.length;
	output.write_ulong(i1);
	for(int i0 = 0; i0 < i1; i0++) {
	    MessageQueueObjectHelper.write(output, value[i0]);
	}
    }
    public static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type() {
	if(_type == null)
	  _type = org.omg.CORBA.ORB.init().create_sequence_tc(0, MessageQueueObjectHelper.type());
	return _type;
    }
    public static void insert( org.omg.CORBA.Any any, MessageQueueObject[] value ) {
	org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
	write(output, value);
	any.read_value(output.create_input_stream(), type());
    }
    public static MessageQueueObject[] extract( org.omg.CORBA.Any any ) {
	if(any.type().equal(type()))
	  return read(any.create_input_stream());
	throw new org.omg.CORBA.BAD_OPERATION();
    }
    public static String id() {
	return "IDL:CtsComponentsInternal/MessageQueueList:1.0";
    }
}
