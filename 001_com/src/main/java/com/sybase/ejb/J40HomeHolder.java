package com.sybase.ejb;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : J40Home
 */
public final class J40HomeHolder
    implements Streamable
{
    /**
     * Internal J40Home value
     */
    public com.sybase.ejb.J40Home value;

    /**
     * Default constructor
     */
    public J40HomeHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public J40HomeHolder(com.sybase.ejb.J40Home initial)
    {
        // Holder for passing a J40Home as an out or inout parameter. Reading and writing are
        // delegated to J40HomeHelper.
        value = initial;
    }

    /**
     * Read J40Home from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // Replaces value. A null reference on the stream leaves value null.
        value = J40HomeHelper.read(istream);
    }

    /**
     * Write J40Home into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        // Writes whatever value holds, including null.
        J40HomeHelper.write(ostream, value);
    }

    /**
     * Return the J40Home TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        return J40HomeHelper.type();
    }

}
