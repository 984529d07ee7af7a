/*
 * Streamable wrapper letting a FileViewer reference act as an out or inout argument, with
 * FileViewerHelper doing the encoding.
 */
package com.sybase.jaguar.system;

final public class FileViewerHolder implements org.omg.CORBA.portable.Streamable{
    /*##277*/public FileViewer value;

    /*##278*/public FileViewerHolder()
    {
    }

    /*##279*/public FileViewerHolder(FileViewer value)
    {
        this.value = value;
    }

    /*##280*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // Overwrites value with a fresh stub built from the stream, without a type check.
        value = FileViewerHelper.read(_in);
    }

    /*##281*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        FileViewerHelper.write(_out, value);
    }

    /*##282*/public org.omg.CORBA.TypeCode _type()
    {
        return FileViewerHelper.type();
    }

}
