/*
 * Marshals a sequence of chars to and from CORBA streams and Anys. read and write carry an
 * unsigned long count followed by one CORBA char per element. insert and extract use the same pair
 * through an Any tagged with the sequence TypeCode, which type() builds once into _type; a
 * mismatched Any makes extract throw BAD_OPERATION.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class CharSeqHelper
{

        public static char[] read(InputStream inputstream)
        {
                // A count above 2147483647 reads back negative because Java ints are signed, and
                // it is rejected with MARSHAL.
                int i = inputstream.read_ulong();
                if(i < 0)
                        throw new MARSHAL();
                // Characters are gathered in a StringBuffer and returned as a char array of
                // exactly the count read. For count 3 followed by 'a', 'b', 'c', the result is
                // {'a','b','c'}.
                StringBuffer buffer = new StringBuffer();
                for(int j = 0; j < i; j++)
                        buffer.append(inputstream.read_char());

                return buffer.toString().toCharArray();
        }

        public static void write(OutputStream outputstream, char chars[])
        {
                // A null array is written as an empty sequence with count 0.
                if(chars == null)
                        chars = new char[0];
                int i = chars.length;
                outputstream.write_ulong(i);
                for(int j = 0; j < i; j++)
                        outputstream.write_char(chars[j]);

        }

        public static TypeCode type()
        {
                if(_type == null)
                {
                        ORB orb = ORB.init();
                        // The sequence is unbounded (bound 0) over the primitive char TypeCode and
                        // is cached after the first call.
                        _type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_char));
                }
                return _type;
        }

        public static void insert(Any any, char chars[])
        {
                OutputStream outputstream = any.create_output_stream();
                write(outputstream, chars);
                any.read_value(outputstream.create_input_stream(), type());
        }

        public static char[] extract(Any any)
        {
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
                return "IDL:CtsComponents/CharSeq:1.0";
        }

        public CharSeqHelper()
        {
        }

        public static TypeCode _type;
}
