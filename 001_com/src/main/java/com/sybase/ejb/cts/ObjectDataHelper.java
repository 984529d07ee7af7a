package com.sybase.ejb.cts;

import BCD.BinaryHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals ObjectData as a long type, then timestamp, then binaryData. read, write and type() must
 * keep this order.
 */
public abstract class ObjectDataHelper
{
	public static TypeCode _type;

	/**
	 * Read ObjectData from input stream.
	 */
	public static ObjectData read(InputStream istream)
	{
		ObjectData value = new ObjectData();

		// read and unmarshal member type
		value.type = istream.read_long();
		// read and unmarshal member timestamp
		value.timestamp = BinaryHelper.read(istream);
		// read and unmarshal member binaryData
		value.binaryData = BinaryHelper.read(istream);

		return value;
	}

	/**
	 * Write ObjectData into output stream.
	 */
	public static void write(
		OutputStream ostream,
		ObjectData value)
	{
		// A null struct is sent as a default one: type 0 and both arrays null.
		if (value == null)
		{
			value = new ObjectData();
		}

		// marshal member type
		ostream.write_long(value.type);
		// marshal member timestamp
		BinaryHelper.write(ostream, value.timestamp);
		// marshal member binaryData
		BinaryHelper.write(ostream, value.binaryData);
	}
	
	/**
	 * Return TypeCode instance of ObjectData.
	 */
	public static TypeCode type()
	{
		// The TypeCode is built lazily and cached without locking. Concurrent first calls may each
		// build one.
		if (_type == null)
		{
			ORB orb = ORB.init();
			StructMember[] members =
			{
				new StructMember("type", orb.get_primitive_tc(TCKind.tk_long), null),
				new StructMember("timestamp", BinaryHelper.type(), null),
				new StructMember("binaryData", BinaryHelper.type(), null),
			};

			_type = orb.create_struct_tc(id(), "ObjectData", members);
		}

		return _type;
	}

	/**
	 * Insert ObjectData into an Any.
	 */
	public static void insert(
		Any any,
		ObjectData value)
	{
		OutputStream ostream = any.create_output_stream();
		write(ostream, value);
		// The value goes through a stream so the Any holds its encoded form together with this
		// TypeCode.
		any.read_value(ostream.create_input_stream(), type());
	}
	
	/**
	 * Extract ObjectData from an Any.
	 */
	public static ObjectData extract(Any any)
	{
		// An Any holding any other TypeCode is rejected with BAD_OPERATION.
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
		return "IDL:CtsComponents/ObjectData:1.0";
	}
}
