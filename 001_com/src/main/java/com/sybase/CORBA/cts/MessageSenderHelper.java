/*
 * Converts MessageSender references to and from CORBA streams and Any values, and supplies the
 * interface's repository id and TypeCode. read and extract decode through unchecked_narrow, so
 * decoding makes no remote type check, while narrow asks the object with _is_a first. The TypeCode
 * is built on first use and cached in _type.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessageSenderHelper
{
    public static MessageSender read(InputStream __is)
    {
        return unchecked_narrow(__is.read_Object ());
    }

    public static void write(OutputStream __os, MessageSender __r)
    {
        __os.write_Object(__r);
    }

    public static MessageSender narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        // A reference that does not report this repository id gives null, not an exception.
        if (__r._is_a(id ())) {
            return new _st_MessageSender((ObjectRef)__r);
        } else {
            return null;
        }
    }

    public static MessageSender unchecked_narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        // The cast throws ClassCastException if the reference is not an ObjectRef.
        return new _st_MessageSender ((ObjectRef)__r);
    }

    public static TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_interface_tc(id(), "MessageSender");
        }
        return _type;
    }

    public static void insert(Any __a, MessageSender __o)
    {
        OutputStream os = __a.create_output_stream ();
        write (os, __o);
        // Reading the written bytes back stores the reference in the Any under this interface's
        // TypeCode, which extract later checks.
        __a.read_value (os.create_input_stream(), type());
    }

    public static MessageSender extract(Any __a)
    {
        // An Any holding any other type, including another interface, is rejected with
        // BAD_OPERATION.
        if (!__a.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read (__a.create_input_stream ());
    }

    public static String id()
    {
        return "IDL:CtsComponentsInternal/MessageSender:1.0";
    }

    public static TypeCode _type;
}
