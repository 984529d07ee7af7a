/*
 * Marshals MessageQueueKey structs field by field in the fixed order queue, options, accessKey,
 * and builds a matching struct TypeCode. read, write and the TypeCode members must keep that same
 * order, or a peer reads every field wrongly. insert and extract carry a key inside a CORBA Any.
 */
package com.sybase.CORBA.cts;

abstract public class MessageQueueKeyHelper {
    public static MessageQueueKey read(org.omg.CORBA.portable.InputStream input) {
	MessageQueueKey value = new MessageQueueKey();
	value.queue = input.read_string();
	// read_long reads a CORBA 32-bit long, which maps to a Java int.
	value.options = input.read_long();
        // The access key bytes are read and written by BCD.BinaryHelper, which also supplies the
        // member's TypeCode.
        value.accessKey = BCD.BinaryHelper.read(input);
	return value;
    }
    public static void write(org.omg.CORBA.portable.OutputStream output, MessageQueueKey value) {
	// A null key is replaced by a new default key before its fields are written.
	if(value == null)
	  value = new MessageQueueKey();
	output.write_string(value.queue);
	output.write_long(value.options);
        BCD.BinaryHelper.write(output, value.accessKey);
    }
    public static org.omg.CORBA.TypeCode _type;
    public static org.omg.CORBA.TypeCode type() {
	if(_type == null) {
	  org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
	  // The members are listed in the same order that read and write use.
	  org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
	  members[0] = new org.omg.CORBA.StructMember("queue", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
	  members[1] = new org.omg.CORBA.StructMember("options", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
	  members[2] = new org.omg.CORBA.StructMember("accessKey", BCD.BinaryHelper.type(), null);
	  _type =  orb.create_struct_tc(id(), "MessageQueueKey", members);
	}
	return _type;
    }
    public static void insert(org.omg.CORBA.Any any, MessageQueueKey value) {
	org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
	write(output, value);
	any.read_value(output.create_input_stream(), type());
    }
    public static MessageQueueKey extract(org.omg.CORBA.Any any) {
	// Only an Any whose TypeCode equals this struct's is read; any other Any throws BAD_OPERATION.
	if(any.type().equal(type()))
	  return read(any.create_input_stream());
	throw new org.omg.CORBA.BAD_OPERATION();
    }
    public static String id() {
	return "IDL:CtsComponentsInternal/MessageQueueKey:1.0";
    }
}
