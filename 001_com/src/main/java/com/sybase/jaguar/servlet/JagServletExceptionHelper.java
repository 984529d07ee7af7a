/*
 * Converts JagServletException values, whose only field is the string message, to and from CORBA
 * streams and Any values. read and write move just that string. insert writes into a stream made
 * by the Any and loads it back under type(), while extract first compares the Any's TypeCode with
 * type(). type() builds the exception TypeCode once through the singleton ORB and caches it in
 * _type, tagged with the repository id from id().
 */
package com.sybase.jaguar.servlet;

/**
 * Class JagServletExceptionHelper.
 */
public abstract class JagServletExceptionHelper
{
    public static org.omg.CORBA.TypeCode _type;

    public static JagServletException read(org.omg.CORBA.portable.InputStream i)
    {
        JagServletException value = new JagServletException();
        value.message = i.read_string();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream o, JagServletException value)
    {
        o.write_string(value.message);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[1];
            _members0[0] = new org.omg.CORBA.StructMember("message", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
            _type = orb.create_exception_tc(JagServletExceptionHelper.id(), "JagServletException", _members0);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, JagServletException value)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, value);
        a.read_value(out.create_input_stream(), type());
    }

    public static JagServletException extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
        {
            // An Any holding any other type is refused rather than read as this exception.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        org.omg.CORBA.portable.InputStream i = a.create_input_stream();
        return read(i);
    }

    public static String id()
    {
        return "IDL:JaguarServlet/JagServletException:1.0";
    } // id
}
