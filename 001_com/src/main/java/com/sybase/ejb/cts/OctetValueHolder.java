package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for OctetValue. A null value is written as value 0 with isNull false, so it reads back as
 * a non-null struct.
 */
public final class OctetValueHolder
    implements Streamable
{
    public OctetValue value;

    /**
     * Construct with null value.
     */
    public OctetValueHolder()
    {
        super();
    }
    
    /**
     * Construct by value.
     */
    public OctetValueHolder(OctetValue initial)
    {
        value = initial;
    }
    
    /**
     * Return associated TypeCode.
     */
    public TypeCode _type()
    {
        return OctetValueHelper.type();
    }

    /**
     * Read value from input stream.
     */
    public void _read(InputStream istream)
    {
        value = OctetValueHelper.read(istream);
    }

    /**
     * Write value into output stream.
     */
    public void _write(OutputStream ostream)
    {
        OctetValueHelper.write(ostream, value);
    }
    
}
