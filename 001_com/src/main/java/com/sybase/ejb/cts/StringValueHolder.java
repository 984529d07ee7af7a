/*
 * Wraps a StringValue so it can travel as a CORBA out or inout parameter. Streaming and the
 * TypeCode come from StringValueHelper.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringValueHolder
    implements Streamable
{
    public StringValue value;

    public StringValueHolder()
    {
    }

    public StringValueHolder(StringValue value)
    {
        this.value = value;
    }

    public void _read(InputStream in)
    {
        // Each read replaces value with a new object and does not fill the existing one.
        value = StringValueHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        // A null value is still written, because the helper substitutes a new StringValue.
        StringValueHelper.write(out, this.value);
    }

    public TypeCode _type()
    {
        return StringValueHelper.type();
    }
}
