/*
 * Converts MessageSenderHome references to and from CORBA streams and Any values, and supplies the
 * home's repository id and TypeCode. read and extract decode through unchecked_narrow without
 * asking the remote object its type, while narrow calls _is_a first and returns null on a
 * mismatch. The TypeCode is created on the first type call and kept in _type.
 */
package com.sybase.CORBA.cts;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class MessageSenderHomeHelper
{
    public static MessageSenderHome read(InputStream __is)
    {
        return unchecked_narrow(__is.read_Object ());
    }

    public static void write(OutputStream __os, MessageSenderHome __r)
    {
        __os.write_Object(__r);
    }

    public static MessageSenderHome narrow(org.omg.CORBA.Object __r)
    {
        if (__r == null)
            return null;
        if (__r._is_a(id ())) {
            return new _st_MessageSenderHome((ObjectRef)__r);
        } else {
            return null;
        }
    }

    public static MessageSenderHome unchecked_narrow(org.omg.CORBA.Object __r)
    {
        // A null reference passes through as null; any other reference is wrapped without a check.
        if (__r == null)
            return null;
        return new _st_MessageSenderHome ((ObjectRef)__r);
    }

    public static TypeCode type()
    {
        if (_type == null) {
            // ORB.init with no arguments gives the process-wide singleton ORB, used here only to
            // build the TypeCode.
            _type = ORB.init().create_interface_tc(id(), "MessageSenderHome");
        }
        return _type;
    }

    public static void insert(Any __a, MessageSenderHome __o)
    {
        OutputStream os = __a.create_output_stream ();
        write (os, __o);
        __a.read_value (os.create_input_stream(), type());
    }

    public static MessageSenderHome extract(Any __a)
    {
        // Compares TypeCodes before reading, so extract throws BAD_OPERATION on an Any of another
        // type.
        if (!__a.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read (__a.create_input_stream ());
    }

    public static String id()
    {
        return "IDL:CtsComponentsInternal/MessageSenderHome:1.0";
    }

    public static TypeCode _type;
}
