/*
 * Wraps one StudentEntity reference as a Streamable so it can be passed as a CORBA out or inout
 * value, handing reading, writing and the TypeCode to StudentEntityHelper.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StudentEntityHolder
    implements Streamable
{

    public StudentEntityHolder()
    {
    }

    public StudentEntityHolder(StudentEntity value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return StudentEntityHelper.type();
    }

    public void _read(InputStream is)
    {
        value = StudentEntityHelper.read(is);
    }

    public void _write(OutputStream os)
    {
        StudentEntityHelper.write(os, value);
    }

    public StudentEntity value;
}
