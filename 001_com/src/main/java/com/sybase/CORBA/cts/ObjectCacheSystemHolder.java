/*
 * Streamable holder for an ObjectCacheSystem reference passed as an out or inout parameter; _read,
 * _write and _type delegate to ObjectCacheSystemHelper.
 */
package com.sybase.CORBA.cts;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * value remains null until a constructor or _read sets it.
 */
public final class ObjectCacheSystemHolder
  implements Streamable
{

    public ObjectCacheSystemHolder()
    {
    }

    public ObjectCacheSystemHolder(ObjectCacheSystem s)
    {
        value = s;
    }

    public void _read(InputStream is)
    {
        value = ObjectCacheSystemHelper.read(is);
    }

    public void _write(OutputStream out)
    {
        ObjectCacheSystemHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ObjectCacheSystemHelper.type();
    }

    public ObjectCacheSystem value;
}
