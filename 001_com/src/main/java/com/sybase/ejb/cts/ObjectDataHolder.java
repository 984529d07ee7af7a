package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder used to pass ObjectData as an out or inout parameter. The value starts as null.
 */
public final class ObjectDataHolder
    implements Streamable
{
    public ObjectData value;

    /**
     * Construct with null value.
     */
    public ObjectDataHolder()
    {
        super();
    }
    
    /**
     * Construct by value.
     */
    public ObjectDataHolder(ObjectData initial)
    {
        value = initial;
    }
    
    /**
     * Return associated TypeCode.
     */
    public TypeCode _type()
    {
        return ObjectDataHelper.type();
    }

    /**
     * Read value from input stream.
     */
    public void _read(InputStream istream)
    {
        value = ObjectDataHelper.read(istream);
    }

    /**
     * Write value into output stream.
     */
    public void _write(OutputStream ostream)
    {
        // A null value is written as a default ObjectData, so it never reads back as null.
        ObjectDataHelper.write(ostream, value);
    }
    
}
