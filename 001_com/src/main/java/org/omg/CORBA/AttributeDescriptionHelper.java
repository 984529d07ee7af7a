/*
 * Marshals the AttributeDescription struct field by field. write and read use the same order: four
 * strings, a TypeCode, then the mode as AttributeModeHelper's ulong. type() lists the same six
 * members in that order, so the three must change together. insert and extract wrap write and read
 * with that struct TypeCode.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class AttributeDescriptionHelper
{
	public static void write(OutputStream os, AttributeDescription obj) {
		// A null argument is replaced by a newly constructed AttributeDescription, whose fields
		// are then written as they stand.
		if( obj == null )
			obj = new AttributeDescription();
		os.write_string(obj.name);
		os.write_string(obj.id);
		os.write_string(obj.defined_in);
		os.write_string(obj.version);
		os.write_TypeCode(obj.type);
		AttributeModeHelper.write(os, obj.mode);
	}
	public static org.omg.CORBA.AttributeDescription read(InputStream is) {
		org.omg.CORBA.AttributeDescription obj = new org.omg.CORBA.AttributeDescription();
		obj.name = is.read_string();
		obj.id = is.read_string();
		obj.defined_in = is.read_string();
		obj.version = is.read_string();
		obj.type = is.read_TypeCode();
		// The mode is read as a ulong and mapped by AttributeMode.from_int: 0 gives ATTR_NORMAL
		// and 1 gives ATTR_READONLY, while any other value throws BAD_PARAM.
		obj.mode = AttributeModeHelper.read(is);
		return obj;
	}

	public static org.omg.CORBA.TypeCode type() {
		if( _type == null ) {
			org.omg.CORBA.ORB orb = ORB.init();
			// Member names and order mirror the fields written by write; if they differ, an Any's
			// TypeCode describes its bytes wrongly.
			org.omg.CORBA.StructMember[] members = {
				new StructMember("name", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("id", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("defined_in", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("version", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("type", orb.get_primitive_tc(TCKind.tk_TypeCode), null),
				new StructMember("mode", AttributeModeHelper.type(), null)
			};
			_type = orb.create_struct_tc(id(), "AttributeDescription", members);
		}
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.AttributeDescription obj) {
		OutputStream os = any.create_output_stream();
		AttributeDescriptionHelper.write(os, obj);
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.AttributeDescription extract(org.omg.CORBA.Any any) {
		// A TypeCode that is not equal to this struct's throws BAD_OPERATION.
		if( any.type().equal(type()) )
			return AttributeDescriptionHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/AttributeDescription:1.0";
	}
}
