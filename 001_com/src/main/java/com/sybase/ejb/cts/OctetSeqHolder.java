package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an octet sequence. A null value is written as an empty sequence and reads back as a
 * zero-length array.
 */
public final class OctetSeqHolder
    implements Streamable
{
    public byte[] value;

    /**
     * Construct with null value.
     */
    public OctetSeqHolder()
    {
        super();
    }
    
    /**
     * Construct by value.
     */
    public OctetSeqHolder(byte[] initial)
    {
        value = initial;
    }
    
    /**
     * Get associated TypeCode.
     */
    public TypeCode _type()
    {
        return OctetSeqHelper.type();
    }
    
    /**
     * Read value from input stream.
     */
    public void _read(InputStream istream)
    {
        value = OctetSeqHelper.read(istream);
    }

    /**
     * Write value into output stream.
     */
    public void _write(OutputStream ostream)
    {
       	OctetSeqHelper.write(ostream, value);
    }
    
}
