/*
 * Marshals CharValue structs as a CORBA char followed by the isNull boolean. read and write fix
 * that order, and type() describes it as a struct TypeCode cached in _type. insert and extract
 * pass values through an Any under that TypeCode, and extract rejects any other type with
 * BAD_OPERATION.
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

public abstract class CharValueHelper
{

        public static CharValue read(InputStream inputstream)
        {
                CharValue value = new CharValue();
                // The char is read before the flag. This order must match write and the member
                // list in type().
                value.value = inputstream.read_char();
                value.isNull = inputstream.read_boolean();
                return value;
        }

        public static void write(OutputStream outputstream, CharValue value)
        {
                if(value == null)
                        value = new CharValue();
                outputstream.write_char(value.value);
                outputstream.write_boolean(value.isNull);
        }

        public static TypeCode type()
        {
                if(_type == null)
                {
                        ORB orb = ORB.init();
                        // The members are listed as value (char) and then isNull (boolean), the
                        // same order the stream uses. An Any built by insert is only correct while
                        // these agree.
                        StructMember members[] = {
                                new StructMember("value", orb.get_primitive_tc(TCKind.tk_char), null), new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null)
                        };
                        _type = orb.create_struct_tc(id(), "CharValue", members);
                }
                return _type;
        }

        public static void insert(Any any, CharValue value)
        {
                OutputStream outputstream = any.create_output_stream();
                write(outputstream, value);
                any.read_value(outputstream.create_input_stream(), type());
        }

        public static CharValue extract(Any any)
        {
                // Only an exact TypeCode match is accepted; otherwise BAD_OPERATION is thrown.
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
                return "IDL:CtsComponents/CharValue:1.0";
        }

        public CharValueHelper()
        {
        }

        public static TypeCode _type;
}
