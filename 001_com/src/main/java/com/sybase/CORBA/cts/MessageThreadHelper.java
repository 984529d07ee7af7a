/*
 * Converts MessageThread references to and from CORBA streams and Any values, and supplies the
 * repository id and TypeCode. Only narrow checks the remote type, via _is_a, returning null on a
 * mismatch; read and extract wrap whatever reference they decode. The TypeCode is created lazily
 * and cached in _type for insert and extract.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessageThreadHelper
{
    public static MessageThread read(InputStream __is)
    {
        return unchecked_narrow(__is.read_Object ());
    }

    public static void write(OutputStream __os, MessageThread __r)
    {
        __os.write_Object(__r);
    }

    public static MessageThread narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        if (__r._is_a(id ())) {
            return new _st_MessageThread((ObjectRef)__r);
        } else {
            return null;
        }
    }

    public static MessageThread unchecked_narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        // No _is_a call here, so this costs no remote round trip.
        return new _st_MessageThread ((ObjectRef)__r);
    }

    public static TypeCode type()
    {
        if (_type == null) {
            // The TypeCode is created on the first call and reused by every later one.
            _type = ORB.init().create_interface_tc(id(), "MessageThread");
        }
        return _type;
    }

    public static void insert(Any __a, MessageThread __o)
    {
        OutputStream os = __a.create_output_stream ();
        write (os, __o);
        __a.read_value (os.create_input_stream(), type());
    }

    public static MessageThread extract(Any __a)
    {
        // Rejects an Any whose TypeCode differs from the thread interface's.
        if (!__a.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read (__a.create_input_stream ());
    }

    public static String id()
    {
        return "IDL:CtsComponentsInternal/MessageThread:1.0";
    }

    public static TypeCode _type;
}
