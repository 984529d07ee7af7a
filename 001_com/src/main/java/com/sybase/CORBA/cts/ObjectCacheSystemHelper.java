/*
 * Converts ObjectCacheSystem references to and from CORBA streams and Any values, and supplies the
 * repository id and TypeCode. narrow checks the remote type with _is_a and returns null on a
 * mismatch, while read and extract wrap the decoded reference unchecked. The TypeCode is created
 * on the first type call and cached in _type.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ObjectCacheSystemHelper
{
    public static ObjectCacheSystem read(InputStream __is)
    {
        return unchecked_narrow(__is.read_Object ());
    }

    public static void write(OutputStream __os, ObjectCacheSystem __r)
    {
        __os.write_Object(__r);
    }

    public static ObjectCacheSystem narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        // Asks the remote object whether it supports this repository id before wrapping it.
        if (__r._is_a(id ())) {
            return new _st_ObjectCacheSystem((ObjectRef)__r);
        } else {
            return null;
        }
    }

    public static ObjectCacheSystem unchecked_narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        return new _st_ObjectCacheSystem ((ObjectRef)__r);
    }

    public static TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "ObjectCacheSystem");
        }
        return _type;
    }

    public static void insert(Any __a, ObjectCacheSystem __o)
    {
        OutputStream os = __a.create_output_stream ();
        write (os, __o);
        // Reading the written bytes back gives the Any its value under the ObjectCacheSystem
        // TypeCode.
        __a.read_value (os.create_input_stream(), type());
    }

    public static ObjectCacheSystem extract(Any __a)
    {
        // An Any of any other type makes extract throw BAD_OPERATION.
        if (!__a.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read (__a.create_input_stream ());
    }

    public static String id()
    {
        return "IDL:CtsComponentsInternal/ObjectCacheSystem:1.0";
    }

    public static TypeCode _type;
}
