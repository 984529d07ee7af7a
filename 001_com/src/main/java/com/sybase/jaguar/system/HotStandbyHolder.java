package com.sybase.jaguar.system;

/**
 * Streamable wrapper letting a HotStandby reference act as an out or inout argument, with
 * HotStandbyHelper doing the encoding.
 */
final public class HotStandbyHolder implements org.omg.CORBA.portable.Streamable{
    /*##316*/public HotStandby value;

    /*##317*/public HotStandbyHolder()
    {
    }

    /*##318*/public HotStandbyHolder(HotStandby value)
    {
        this.value = value;
    }

    /*##319*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Assigns a new stub built from the stream, with no remote type check.
        value = HotStandbyHelper.read(_in);
    }

    /*##320*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        HotStandbyHelper.write(_out, value);
    }

    /*##321*/public org.omg.CORBA.TypeCode _type()
    {
        return HotStandbyHelper.type();
    }

}
