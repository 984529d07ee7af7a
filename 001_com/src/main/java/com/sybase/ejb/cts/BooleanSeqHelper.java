/*
 * Marshals a sequence of booleans to and from CORBA streams and Anys. read and write carry an
 * unsigned long count followed by one boolean per element. insert and extract route the same calls
 * through an Any tagged with the sequence TypeCode, which type() builds once and caches in _type;
 * extract rejects mismatched Anys with BAD_OPERATION.
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.InputStream;

public abstract class BooleanSeqHelper
{

        public static boolean[] read(InputStream inputstream)
        {
                // An unsigned count above 2147483647 lands in the int as a negative number and is
                // rejected with MARSHAL instead of silently yielding an empty array.
                int i = inputstream.read_ulong();
                if(i < 0)
                        throw new MARSHAL();
                // Elements are boxed into an ArrayList and then copied into a primitive array of
                // the same size. For a stream holding count 2, true, false, the result is {true,
                // false}.
                java.util.ArrayList values = new java.util.ArrayList();
                for(int j = 0; j < i; j++)
                        values.add(Boolean.valueOf(inputstream.read_boolean()));

                boolean flags[] = new boolean[values.size()];
                for(int j = 0; j < flags.length; j++)
                        flags[j] = ((Boolean)values.get(j)).booleanValue();

                return flags;
        }

        public static void write(org.omg.CORBA.portable.OutputStream outputstream, boolean flags[])
        {
                // A null array is sent as count 0, so the far side reads back an empty array, not
                // null.
                if(flags == null)
                        flags = new boolean[0];
                int i = flags.length;
                outputstream.write_ulong(i);
                for(int j = 0; j < i; j++)
                        outputstream.write_boolean(flags[j]);

        }

        public static org.omg.CORBA.TypeCode type()
        {
                if(_type == null)
                {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        // The sequence is unbounded (bound 0) over the primitive boolean TypeCode,
                        // and it is built only on the first call.
                        _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean));
                }
                return _type;
        }

        public static void insert(org.omg.CORBA.Any any, boolean flags[])
        {
                org.omg.CORBA.portable.OutputStream outputstream = any.create_output_stream();
                write(outputstream, flags);
                any.read_value(outputstream.create_input_stream(), type());
        }

        public static boolean[] extract(org.omg.CORBA.Any any)
        {
                if(any.type().equal(type()))
                {
                        org.omg.CORBA.portable.InputStream inputstream = any.create_input_stream();
                        return read(inputstream);
                } else
                {
                        throw new BAD_OPERATION();
                }
        }

        public static String id()
        {
                return "IDL:CtsComponents/BooleanSeq:1.0";
        }

        public BooleanSeqHelper()
        {
        }

        public static org.omg.CORBA.TypeCode _type;
}
