/*
 * Wraps a JagServletException so it can be passed as a CORBA Streamable. Type, read and write all
 * go through JagServletExceptionHelper, and _read replaces value with a freshly read instance.
 */
package com.sybase.jaguar.servlet;

/**
 * Class JagServletExceptionHolder.
 */
public final class JagServletExceptionHolder
       implements org.omg.CORBA.portable.Streamable
{
    public com.sybase.jaguar.servlet.JagServletException value;

    public JagServletExceptionHolder()
    {
    }

    public JagServletExceptionHolder(JagServletException __arg)
    {
        value = __arg;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return JagServletExceptionHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = JagServletExceptionHelper.read(i);
    }
    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        JagServletExceptionHelper.write(o, value);
    }
}
