package com.sybase.jaguar.system;

/**
 * Streamable wrapper letting an HttpSession reference act as an out or inout argument, with
 * HttpSessionHelper doing all the marshalling.
 */
final public class HttpSessionHolder implements org.omg.CORBA.portable.Streamable{
    /*##350*/public HttpSession value;

    /*##351*/public HttpSessionHolder()
    {
    }

    /*##352*/public HttpSessionHolder(HttpSession value)
    {
        this.value = value;
    }

    /*##353*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Overwrites value with a new stub read from the stream; the remote type is not checked.
        value = HttpSessionHelper.read(_in);
    }

    /*##354*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        HttpSessionHelper.write(_out, value);
    }

    /*##355*/public org.omg.CORBA.TypeCode _type()
    {
        return HttpSessionHelper.type();
    }

}
