/*
 * Streamable carrier that lets a byte array travel as an out or inout argument; all encoding goes
 * through DataHelper.
 */
package com.sybase.jaguar.system;

final public class DataHolder implements org.omg.CORBA.portable.Streamable{
    /*##175*/public byte[] value;

    /*##176*/public DataHolder()
    {
    }

    /*##177*/public DataHolder(byte[] value)
    {
        this.value = value;
    }

    /*##178*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces value with a new array instead of filling the old one.
        value = DataHelper.read(_in);
    }

    /*##179*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        DataHelper.write(_out, value);
    }

    /*##180*/public org.omg.CORBA.TypeCode _type()
    {
        return DataHelper.type();
    }

}
