package com.sybase.jaguar.system;

/**
 * Streamable wrapper letting an HttpSessionHome reference act as an out or inout argument, with
 * HttpSessionHomeHelper doing the encoding.
 */
final public class HttpSessionHomeHolder implements org.omg.CORBA.portable.Streamable{
    /*##370*/public HttpSessionHome value;

    /*##371*/public HttpSessionHomeHolder()
    {
    }

    /*##372*/public HttpSessionHomeHolder(HttpSessionHome value)
    {
        this.value = value;
    }

    /*##373*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with a stub wrapping the streamed reference, with no remote type check.
        value = HttpSessionHomeHelper.read(_in);
    }

    /*##374*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        HttpSessionHomeHelper.write(_out, value);
    }

    /*##375*/public org.omg.CORBA.TypeCode _type()
    {
        return HttpSessionHomeHelper.type();
    }

}
