/*
 * Marshals BinaryValue structs. read and write stream the byte array through BinaryHelper and then
 * the isNull boolean. type() describes the same two members as a struct TypeCode cached in _type,
 * and insert and extract move a value through an Any under that TypeCode.
 */
package com.sybase.ejb.cts;

import BCD.BinaryHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BinaryValueHelper
{
    
    
    public static BinaryValue read(InputStream inputstream)
    {
        BinaryValue value = new BinaryValue();
        value.value = BinaryHelper.read(inputstream);
        value.isNull = inputstream.read_boolean();
        return value;
    }

    public static void write(OutputStream outputstream, BinaryValue value)
    {
        // A null argument is written as a fresh BinaryValue, so the Java defaults go out: value
        // null and isNull false.
        if(value == null)
            value = new BinaryValue();
        BinaryHelper.write(outputstream, value.value);
        outputstream.write_boolean(value.isNull);
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            // Member order must match the order that read and write use, value then isNull.
            // Changing one without the other makes Anys built by insert describe bytes they do not
            // hold.
            StructMember members[] = {
                new StructMember("value", BinaryHelper.type(), null), new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null)
            };
            _type = orb.create_struct_tc(id(), "BinaryValue", members);
        }
        return _type;
    }

    public static void insert(Any any, BinaryValue value)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, value);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static BinaryValue extract(Any any)
    {
        // TypeCodes are compared structurally with equal; any other type is refused with
        // BAD_OPERATION before a single byte is read.
        if(any.type().equal(type()))
        {
            InputStream inputstream = any.create_input_stream();
            return read(inputstream);
        } else
        {
            throw new BAD_OPERATION();
        }
    }

    public static String id()
    {
        return "IDL:CtsComponents/BinaryValue:1.0";
    }

    public BinaryValueHelper()
    {
    }

    public static TypeCode _type;
}
