/*
 * Converts StudentEntityHome references to and from CORBA streams and Any values, mirroring
 * StudentEntityHelper for the home interface. read narrows each reference into a
 * StudentEntityHome_Stub. The Any operations check or attach the TypeCode from type(), which is
 * built once and kept in _type.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StudentEntityHomeHelper
{

    public StudentEntityHomeHelper()
    {
    }

    public static StudentEntityHome read(InputStream is)
    {
        return narrow(is.read_Object());
    }

    public static void write(OutputStream os, StudentEntityHome value)
    {
        os.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * Returns null rather than throwing when the object is not a StudentEntityHome, so callers
     * must check the result before using it.
     */
    public static StudentEntityHome narrow(org.omg.CORBA.Object obj)
    {
        if(obj._is_a("IDL:com/sybase/jaguar/sample/svu/StudentEntityHome:1.0"))
            return (StudentEntityHome)new StudentEntityHome_Stub((ObjectRef)obj);
        else
            return (StudentEntityHome)null;
    }

    /**
     * The first call initialises an ORB and builds the TypeCode; later calls return the cached
     * one.
     */
    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_interface_tc(id(), "StudentEntityHome");
        }
        return _type;
    }

    public static void insert(Any a, StudentEntityHome value)
    {
        OutputStream os = a.create_output_stream();
        write(os, value);
        a.read_value(os.create_input_stream(), type());
    }

    /**
     * A mismatched TypeCode throws BAD_OPERATION rather than returning null.
     */
    public static StudentEntityHome extract(Any a)
    {
        if(a.type().equal(type()))
        {
            InputStream is = a.create_input_stream();
            return read(is);
        } else
        {
            throw new BAD_OPERATION();
        }
    }

    public static String id()
    {
        return "IDL:com/sybase/jaguar/sample/svu/StudentEntityHome:1.0";
    }

    public static TypeCode _type;
}
