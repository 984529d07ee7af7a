/*
 * Converts NamingContext object references to and from CORBA streams and Any values. read pulls a
 * generic reference and wraps it unchecked, while narrow first confirms through a remote _is_a
 * call that the object supports the NamingContext repository id. Either path wraps the reference
 * in a _st_NamingContext and needs an ObjectRef. type() lazily caches the interface TypeCode that
 * insert and extract check against.
 */
package org.omg.CosNaming;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NamingContextHelper
{
    public static org.omg.CORBA.TypeCode _type;
    public NamingContextHelper() {}

    public static org.omg.CosNaming.NamingContext read(InputStream istream)
    {
        // No _is_a call is made while reading; a null reference yields null.
        return unchecked_narrow(istream.read_Object());
    }

    public static void write(OutputStream ostream, org.omg.CosNaming.NamingContext value)
    {
        ostream.write_Object(value);
    }

    public static org.omg.CosNaming.NamingContext narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
            return null;
        // A failed _is_a check returns null instead of throwing, so the result must be tested.
        if(obj._is_a(org.omg.CosNaming.NamingContextHelper.id()))
            return new _st_NamingContext((ObjectRef)obj);
        else
            return null;
    }

    public static org.omg.CosNaming.NamingContext unchecked_narrow(org.omg.CORBA.Object obj)
    {
        // Null maps to null; any other reference is wrapped without a type check.
        if(obj == null)
            return null;
        else
            return new _st_NamingContext((ObjectRef)obj);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_interface_tc(org.omg.CosNaming.NamingContextHelper.id(), "NamingContext");
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CosNaming.NamingContext val)
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static org.omg.CosNaming.NamingContext extract(org.omg.CORBA.Any any)
    {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NamingContext:1.0";
    }
}
