/*
 * Marshals the ConstantDescription struct: four strings, a TypeCode, and the constant's value as
 * an any. write, read and the members listed in type() share this order, so a change to one must
 * be made in all three. insert and extract wrap write and read with the struct TypeCode.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ConstantDescriptionHelper
{
	public static void write(OutputStream os, ConstantDescription obj) {
		// A null argument is swapped for a newly constructed ConstantDescription before its fields
		// are written.
		if( obj == null )
			obj = new ConstantDescription();
		os.write_string(obj.name);
		os.write_string(obj.id);
		os.write_string(obj.defined_in);
		os.write_string(obj.version);
		os.write_TypeCode(obj.type);
		// The value goes out as an any, which carries its own TypeCode, so a constant of any IDL
		// type fits this one field.
		os.write_any(obj.value);
	}
	public static org.omg.CORBA.ConstantDescription read(InputStream is) {
		org.omg.CORBA.ConstantDescription obj = new org.omg.CORBA.ConstantDescription();
		obj.name = is.read_string();
		obj.id = is.read_string();
		obj.defined_in = is.read_string();
		obj.version = is.read_string();
		obj.type = is.read_TypeCode();
		// Read as an any, so the value comes back together with its own TypeCode.
		obj.value = is.read_any();
		return obj;
	}

	public static org.omg.CORBA.TypeCode type() {
		if( _type == null ) {
			org.omg.CORBA.ORB orb = ORB.init();
			// These members match write's field order, and value is typed tk_any to match
			// write_any.
			org.omg.CORBA.StructMember[] members = {
				new StructMember("name", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("id", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("defined_in", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("version", orb.get_primitive_tc(TCKind.tk_string), null),
				new StructMember("type", orb.get_primitive_tc(TCKind.tk_TypeCode), null),
				new StructMember("value", orb.get_primitive_tc(TCKind.tk_any), null)
			};
			_type = orb.create_struct_tc(id(), "ConstantDescription", members);
		}
		return _type;
	}
	public static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, org.omg.CORBA.ConstantDescription obj) {
		OutputStream os = any.create_output_stream();
		ConstantDescriptionHelper.write(os, obj);
		any.read_value(os.create_input_stream(), type());
	}
	public static org.omg.CORBA.ConstantDescription extract(org.omg.CORBA.Any any) {
		// Any other TypeCode throws BAD_OPERATION.
		if( any.type().equal(type()) )
			return ConstantDescriptionHelper.read(any.create_input_stream());
		else
			throw new org.omg.CORBA.BAD_OPERATION();
	}
	public static String id() {
		return "IDL:omg.org/CORBA/ConstantDescription:1.0";
	}
}
