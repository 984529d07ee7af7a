/*
 * Passes PrimitiveDef references through streams and Any values: write sends the object reference,
 * read receives one and narrows it, and narrow wraps any reference that passes the remote type
 * check in a _st_PrimitiveDef stub.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

public abstract class PrimitiveDefHelper
{
    public static TypeCode _type;

    public static PrimitiveDef read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, PrimitiveDef obj)
    {
        out.write_Object(obj);
    }

    public static PrimitiveDef narrow(org.omg.CORBA.Object obj)
    {
    	// Null, or an object whose _is_a rejects this repository id, yields null rather than an
    	// exception, so callers of read and narrow must test the result.
    	if (obj != null && obj._is_a("IDL:omg.org/CORBA/PrimitiveDef:1.0"))
        {
            // The cast requires obj to be an ObjectRef; any other Object implementation throws
            // ClassCastException here.
            return new _st_PrimitiveDef((ObjectRef)obj);
        }
    	
	    return null;

    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "PrimitiveDef");
        }
	    return _type;
    }

    public static void insert(org.omg.CORBA.Any a, PrimitiveDef obj)
    {
    	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	    PrimitiveDefHelper.write(out, obj);
	    a.read_value(out.create_input_stream(), PrimitiveDefHelper.type());
    }

    public static PrimitiveDef extract(org.omg.CORBA.Any a)
    {
    	if (!a.type().equal(type()))
    	{
	        throw new org.omg.CORBA.BAD_OPERATION();
	    }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return PrimitiveDefHelper.read(in);
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/PrimitiveDef:1.0";
    }
}
