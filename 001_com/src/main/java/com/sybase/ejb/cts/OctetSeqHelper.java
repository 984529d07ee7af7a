package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals a byte[] as an unbounded octet sequence: a ulong length followed by the bytes.
 */
public abstract class OctetSeqHelper
{
    public static TypeCode _type;
    
    public static byte[] read(InputStream istream)
    {
    	// read sequence length
        int length = istream.read_ulong();
        //read sequence elements
        byte[] value = new byte[length];
        istream.read_octet_array(value, 0, length);
        return value;
    }

	/**
	 * Write sequence of <code>bytes</code> into output stream.
	 */
    public static void write(
    	OutputStream ostream,
    	byte[] value
    )
    {
        // null is sent as an empty sequence. A null written here reads back as a zero-length
        // array.
        if (value == null)
        {
            value = new byte[0];
        }
        // write sequence length
        int length = value.length;
        ostream.write_ulong(length);

		// write sequence elements
       ostream.write_octet_array(value,0,length);
    }

    /**
     * Return TypeCode instance for sequence of byte.
     */
    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Bound 0 makes this an unbounded sequence TypeCode.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet));
        }
        return _type;
    }

	/**
	 * Insert sequence of byte into an Any.
	 */
	public static void insert(
		Any any,
		byte[] value)
	{
		OutputStream ostream = any.create_output_stream();
		write(ostream, value);
		any.read_value(ostream.create_input_stream(), type());
	}
	
	/**
	 * Extract sequence of byte from an Any.
	 */
	public static byte[] extract(Any any)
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
		return "IDL:CtsComponents/OctetSeq:1.0";
	}
}
