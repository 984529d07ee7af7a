/*
 * Marshals BooleanValue structs as two booleans in a row, value then isNull. read and write fix
 * that layout, type() describes it as a struct TypeCode cached in _type, and insert and extract
 * carry a value through an Any under that TypeCode. extract throws BAD_OPERATION if the Any holds
 * anything else.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BooleanValueHelper
{

        public static BooleanValue read(InputStream inputstream)
        {
                BooleanValue value = new BooleanValue();
                // This order, value then isNull, is the wire layout. It must stay in step with
                // write and with the member list in type().
                value.value = inputstream.read_boolean();
                value.isNull = inputstream.read_boolean();
                return value;
        }

        public static void write(OutputStream outputstream, BooleanValue value)
        {
                // A null argument is written as a default BooleanValue, so the stream carries
                // false then false. These are the same bytes as a non-null false.
                if(value == null)
                        value = new BooleanValue();
                outputstream.write_boolean(value.value);
                outputstream.write_boolean(value.isNull);
        }

        public static TypeCode type()
        {
                if(_type == null)
                {
                        ORB orb = ORB.init();
                        // The member names and order mirror read and write. Both members use the
                        // primitive boolean TypeCode.
                        StructMember members[] = {
                                new StructMember("value", orb.get_primitive_tc(TCKind.tk_boolean), null), new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null)
                        };
                        _type = orb.create_struct_tc(id(), "BooleanValue", members);
                }
                return _type;
        }

        public static void insert(Any any, BooleanValue value)
        {
                OutputStream outputstream = any.create_output_stream();
                write(outputstream, value);
                any.read_value(outputstream.create_input_stream(), type());
        }

        public static BooleanValue extract(Any any)
        {
                // The check uses TypeCode equality, so an Any holding a differently described
                // struct is refused even if its bytes would parse.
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
                return "IDL:CtsComponents/BooleanValue:1.0";
        }

        public BooleanValueHelper()
        {
        }

        public static TypeCode _type;
}
