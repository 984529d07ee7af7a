/*
 * Marshals a TimeValue struct as its Time, written through TimeHelper, followed by a boolean
 * isNull. read and write keep that member order, and type describes the same two members in the
 * same order. insert and extract move a TimeValue into and out of an Any through read and write,
 * and the struct TypeCode is cached in _type after its first construction.
 */
package com.sybase.ejb.cts;

import MJD.TimeHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TimeValueHelper
{
    public static TypeCode _type;

    public TimeValueHelper()
    {
    }

    public static TimeValue read(InputStream instream)
    {
        // Fields are read in the same order write emits them and type declares them; changing one
        // of the three means changing all three.
        TimeValue timeValue = new TimeValue();
        timeValue.value = TimeHelper.read(instream);
        timeValue.isNull = instream.read_boolean();
        return timeValue;
    }

    public static void write(OutputStream outstream, TimeValue timeValue)
    {
        // A null TimeValue is written as a default instance, whose isNull is false.
        if(timeValue == null)
            timeValue = new TimeValue();
        TimeHelper.write(outstream, timeValue.value);
        outstream.write_boolean(timeValue.isNull);
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            // The member names and their order define the struct TypeCode that extract compares an
            // Any's type against.
            StructMember members[] = {
                new StructMember("value", TimeHelper.type(), null), new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null)
            };
            _type = orb.create_struct_tc(id(), "TimeValue", members);
        }
        return _type;
    }

    public static void insert(Any any, TimeValue timeValue)
    {
        org.omg.CORBA.portable.OutputStream outstream = any.create_output_stream();
        write(outstream, timeValue);
        any.read_value(outstream.create_input_stream(), type());
    }

    public static TimeValue extract(Any any)
    {
        // A TypeCode mismatch raises BAD_OPERATION instead of reading bytes of another type.
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:CtsComponents/TimeValue:1.0";
    }
}
