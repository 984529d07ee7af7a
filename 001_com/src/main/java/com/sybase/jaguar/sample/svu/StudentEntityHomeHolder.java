/*
 * Holds one StudentEntityHome reference as a Streamable for CORBA out and inout parameters, taking
 * all marshalling and the TypeCode from StudentEntityHomeHelper; value stays null until it is set
 * or read.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StudentEntityHomeHolder
    implements Streamable
{

    public StudentEntityHomeHolder()
    {
    }

    public StudentEntityHomeHolder(StudentEntityHome value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return StudentEntityHomeHelper.type();
    }

    public void _read(InputStream is)
    {
        value = StudentEntityHomeHelper.read(is);
    }

    public void _write(OutputStream os)
    {
        StudentEntityHomeHelper.write(os, value);
    }

    public StudentEntityHome value;
}
