package com.sybase.jaguar.system;

/**
 * Streamable carrier for a string array, marshalled element by element through
 * HttpSessionKeysHelper.
 */
final public class HttpSessionKeysHolder implements org.omg.CORBA.portable.Streamable{
    /*##387*/public String[] value;

    /*##388*/public HttpSessionKeysHolder()
    {
    }

    /*##389*/public HttpSessionKeysHolder(String[] value)
    {
        // Keeps the caller's array reference as given.
        this.value = value;
    }

    /*##390*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Each read allocates a new array and drops the previous value.
        value = HttpSessionKeysHelper.read(_in);
    }

    /*##391*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        HttpSessionKeysHelper.write(_out, value);
    }

    /*##392*/public org.omg.CORBA.TypeCode _type()
    {
        return HttpSessionKeysHelper.type();
    }

}
