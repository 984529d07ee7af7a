package com.sybase.ejb;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : J40Home
 */ 
public abstract class J40HomeHelper
{
    /**
     * Insert J40Home into an any
     * @param a an any
     * @param t J40Home value
     */
    public static void insert(Any a, com.sybase.ejb.J40Home t)
    {
        // The value is written to a scratch stream and loaded back into the any, tagged with the
        // J40Home TypeCode.
        OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract J40Home from an any
     * @param a an any
     * @return the extracted J40Home value
     */
    public static com.sybase.ejb.J40Home extract(Any a)
    {
        // Throws BAD_OPERATION unless the any holds exactly this interface TypeCode.
        if (!a.type().equal(type()))
            throw new BAD_OPERATION();
        InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode _type;
    /**
     * Return the J40Home TypeCode
     * @return a TypeCode
     */
    public static TypeCode type()
    {
        // Built lazily once with the singleton ORB. A concurrent first call may build it twice.
        if (_type == null)
        {
            _type = ORB.init().create_interface_tc( id(), "J40Home" );
        }
        return _type;
    }

    /**
     * Return the J40Home IDL ID
     * @return an ID
     */
    public static String id()
    {
        return _id;
    }

    /**
     * The repository ID carried by the TypeCode and checked by narrow.
     */
    private final static String _id = "IDL:JaguarEJB/J40Home:1.0";

    /**
     * Read J40Home from a marshalled stream
     * @param istream the input stream
     * @return the read J40Home value
     */
    public static com.sybase.ejb.J40Home read(InputStream istream)
    {
        // Does not verify the type; a null reference on the stream reads as null.
        return unchecked_narrow(istream.read_Object());
    }

    /**
     * Write J40Home into a marshalled stream
     * @param ostream the output stream
     * @param value J40Home value
     */
    public static void write(OutputStream ostream, com.sybase.ejb.J40Home value)
    {
        ostream.write_Object(value);
    }

    /**
     * Narrow CORBA::Object to J40Home
     * @param obj the CORBA Object
     * @return J40Home Object, or null if the object is not a J40Home
     */
    public static com.sybase.ejb.J40Home narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        // _is_a may contact the remote object. A reference of another type yields null rather than
        // an exception.
        if (obj._is_a(id()))
            return new com.sybase.ejb._st_J40Home((ObjectRef) obj);
        return null;
    }

    /**
     * Unchecked Narrow CORBA::Object to J40Home
     * @param obj the CORBA Object
     * @return J40Home Object
     */
    public static com.sybase.ejb.J40Home unchecked_narrow(org.omg.CORBA.Object obj)
    {
        // No _is_a check and no remote call, so the caller must already know the type.
        if (obj == null)
            return null;
        return new com.sybase.ejb._st_J40Home((ObjectRef) obj);
    }

}
