/*
 * Moves Repository references through streams and Any values; read narrows the received reference,
 * and narrow returns a _st_Repository stub only when the object reports the Repository repository
 * id.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

public abstract class RepositoryHelper
{
    public static TypeCode _type;

    public static Repository read(org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, Repository obj)
    {
        out.write_Object(obj);
    }

    /**
     * Object here is org.omg.CORBA.Object, because a type in this package takes precedence over
     * java.lang.Object.
     */
    public static Repository narrow(Object obj)
    {
    	// Null or a failed _is_a check gives null, not an exception; the cast that follows
    	// requires an ObjectRef.
    	if (obj != null && obj._is_a("IDL:omg.org/CORBA/Repository:1.0"))
        {
            return new _st_Repository((ObjectRef)obj);
        }
    	
	    return null;        
	}

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // An interface TypeCode built once from id() and cached for insert and extract.
            _type = orb.create_interface_tc(id(), "Repository");
        }
	    return _type;
    }

    public static void insert(org.omg.CORBA.Any a, Repository obj)
    {
    	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	    RepositoryHelper.write(out, obj);
	    a.read_value(out.create_input_stream(), RepositoryHelper.type());
    }

    public static Repository extract(org.omg.CORBA.Any a)
    {
    	if (!a.type().equal(type()))
    	{
	        throw new org.omg.CORBA.BAD_OPERATION();
	    }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return RepositoryHelper.read(in);
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/Repository:1.0";
    }
}
