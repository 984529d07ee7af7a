package com.sybase.jaguar.system;

/**
 * Streamable wrapper letting a GenericService reference act as an out or inout argument, with
 * GenericServiceHelper doing the encoding.
 */
final public class GenericServiceHolder implements org.omg.CORBA.portable.Streamable{
    /*##303*/public GenericService value;

    /*##304*/public GenericServiceHolder()
    {
    }

    /*##305*/public GenericServiceHolder(GenericService value)
    {
        this.value = value;
    }

    /*##306*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with a new stub wrapping the reference read from the stream, without
        // checking its remote type.
        value = GenericServiceHelper.read(_in);
    }

    /*##307*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        GenericServiceHelper.write(_out, value);
    }

    /*##308*/public org.omg.CORBA.TypeCode _type()
    {
        return GenericServiceHelper.type();
    }

}
