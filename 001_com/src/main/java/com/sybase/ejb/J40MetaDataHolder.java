package com.sybase.ejb;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : J40MetaData
 */
public final class J40MetaDataHolder
    implements Streamable
{
    /**
     * Internal J40MetaData value
     */
    public com.sybase.ejb.J40MetaData value;

    /**
     * Default constructor
     */
    public J40MetaDataHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public J40MetaDataHolder(com.sybase.ejb.J40MetaData initial)
    {
        // Holder for passing J40MetaData as an out or inout parameter. Marshalling goes through
        // J40MetaDataHelper.
        value = initial;
    }

    /**
     * Read J40MetaData from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // Replaces value with a newly built struct from the stream.
        value = J40MetaDataHelper.read(istream);
    }

    /**
     * Write J40MetaData into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        // A null value is written as a default struct by the helper.
        J40MetaDataHelper.write(ostream, value);
    }

    /**
     * Return the J40MetaData TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        return J40MetaDataHelper.type();
    }

}
