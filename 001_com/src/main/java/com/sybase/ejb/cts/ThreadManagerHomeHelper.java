/*
 * Marshals ThreadManagerHome references over CORBA in the same way as the ThreadManager helper.
 * read wraps any received reference in a ThreadManagerHome_Stub unchecked, while narrow first
 * confirms via _is_a that the object supports id(). insert and extract pass the reference through
 * an Any whose interface TypeCode is created once and cached.
 */
package com.sybase.ejb.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ThreadManagerHomeHelper
{
    public static void write(OutputStream out, ThreadManagerHome that)
    {
        // The cast means only CORBA objects, such as stubs, can be written.
        out.write_Object((org.omg.CORBA.Object) that);
    }

    public static ThreadManagerHome read(InputStream in)
    {
        return unchecked_narrow(in.read_Object());
    }

    public static ThreadManagerHome narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        // A reference failing the _is_a check returns null, so callers must test the result.
        if (obj._is_a(id()))
            return new ThreadManagerHome_Stub((ObjectRef) obj);
        else
            return null;
    }

    public static ThreadManagerHome unchecked_narrow(org.omg.CORBA.Object obj)
    {
        // No remote check is made, so a wrong reference surfaces only when a call on the stub
        // fails.
        if (obj == null)
            return null;
        else
            return new ThreadManagerHome_Stub((ObjectRef) obj);
    }

    public static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "ThreadManagerHome");
        }
        return _type;
    }

    public static void insert(Any any, ThreadManagerHome that)
    {
        OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static ThreadManagerHome extract(Any any)
    {
        // Extraction is refused with BAD_OPERATION unless the Any carries exactly this interface
        // TypeCode.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_OPERATION();
        InputStream in = any.create_input_stream();

        return read(in);
    }

    public static String id()
    {
        return "IDL:CtsComponents/ThreadManagerHome:1.0";
    }
}
