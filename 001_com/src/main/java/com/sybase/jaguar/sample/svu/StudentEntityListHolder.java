/*
 * Wraps a StudentEntity array as a Streamable for CORBA out and inout parameters, passing reading,
 * writing and the TypeCode to StudentEntityListHelper; a null value is written as an empty
 * sequence.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StudentEntityListHolder
    implements Streamable
{

    public StudentEntityListHolder()
    {
    }

    public StudentEntityListHolder(StudentEntity _value[])
    {
        value = _value;
    }

    public TypeCode _type()
    {
        return StudentEntityListHelper.type();
    }

    public void _read(InputStream _is)
    {
        value = StudentEntityListHelper.read(_is);
    }

    public void _write(OutputStream _os)
    {
        StudentEntityListHelper.write(_os, value);
    }

    public StudentEntity value[];
}
