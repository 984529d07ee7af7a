/*
 * Marshals a struct of a string and a null flag to and from CORBA streams and Any values. write
 * and read must use the same field order, value then isNull. insert and extract reuse them, and
 * type() builds the matching struct TypeCode once, then caches it in a shared static.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class StringValueHelper
{
    public static void write(OutputStream out, StringValue that)
    {
        // A null argument is written as a freshly constructed StringValue instead of a null
        // reference.
        if (that == null) {
            that = new StringValue();
        }
        out.write_string(that.value);
        out.write_boolean(that.isNull);
    }

    public static StringValue read(InputStream in)
    {
        StringValue that = new StringValue();
        that.value = in.read_string();
        that.isNull = in.read_boolean();
        
        return that;
    }

    public static TypeCode _type = null;

    public static TypeCode type()
    {
        // The TypeCode is built on first use, and later calls return the cached instance.
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember m[] = new StructMember[2];
            m[0] = new StructMember("value", orb.get_primitive_tc(TCKind.tk_string), null);
            m[1] = new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null);
            // Field names and order here must match the order write and read use.
            _type = orb.create_struct_tc(id(), "StringValue", m);
        }
        return _type;
    }

    public static void insert(Any any, StringValue that)
    {
        OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static StringValue extract(Any any)
    {
        // Any Any holding a different TypeCode is rejected with BAD_OPERATION instead of being
        // read.
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_OPERATION();
        InputStream in = any.create_input_stream();

        return read(in);
    }

    public static String id()
    {
        return "IDL:CtsComponents/StringValue:1.0";
    }
}
