package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Wire order is the value octet, then the isNull boolean. read, write and type() must agree.
 */
public abstract class OctetValueHelper
{
	public static TypeCode _type;

	/**
	 * Read OctetValue from input stream.
	 */
	public static OctetValue read(InputStream istream)
	{
		OctetValue value = new OctetValue();

		// read and unmarshal member value
		value.value = istream.read_octet();
		// read and unmarshal member isNull
		value.isNull = istream.read_boolean();

		return value;
	}

	/**
	 * Write OctetValue into output stream.
	 */
	public static void write(
		OutputStream ostream,
		OctetValue value)
	{
		// A null struct goes out as value 0 with isNull false. OctetValueMapper therefore reads it
		// back as byte 0, not null.
		if (value == null)
		{
			value = new OctetValue();
		}
		
		// marshal member value
		ostream.write_octet(value.value);
		// marshal member isNull
		ostream.write_boolean(value.isNull);
	}

	/**
	 * Return TypeCode instance of OctetValue.
	 */
	public static TypeCode type()
	{
		// Built lazily and cached without locking. Concurrent first calls may each build one.
		if (_type == null)
		{
			ORB orb = ORB.init();
			StructMember[] members =
			{
				new StructMember("value", orb.get_primitive_tc(TCKind.tk_octet), null),
				new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null),
			};

			_type = orb.create_struct_tc(id(),	"OctetValue", members);
		}

		return _type;
	}

	/**
	 * Insert OctetValue into an Any.
	 */
	public static void insert(
		Any any,
		OctetValue value)
	{
		OutputStream ostream = any.create_output_stream();
		write(ostream, value);
		any.read_value(ostream.create_input_stream(), type());
	}
	
	/**
	 * Extract OctetValue from an Any.
	 */
	public static OctetValue extract(Any any)
	{
		if (!any.type().equal(type()))
		{
			throw new BAD_OPERATION();
		}
		return read(any.create_input_stream());
	}
	

	/**
	 * Get type identification.
	 */
	public static String id()
	{
		return "IDL:CtsComponents/OctetValue:1.0";
	}
}
