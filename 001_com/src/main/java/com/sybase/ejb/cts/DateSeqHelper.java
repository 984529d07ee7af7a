/*
 * Marshals a sequence of Date values to and from CORBA streams and Anys. read and write carry an
 * unsigned long count followed by each element through DateHelper. insert and extract route those
 * calls through an Any tagged with the sequence TypeCode, which type() builds once and caches in
 * _type; extract throws BAD_OPERATION for any other type.
 */
package com.sybase.ejb.cts;

import MJD.Date;
import MJD.DateHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DateSeqHelper
{

        public static Date[] read(InputStream inputstream)
        {
                // The count is an unsigned long held in a Java int, so a count above 2147483647
                // arrives negative and is rejected with MARSHAL.
                int i = inputstream.read_ulong();
                if(i < 0)
                        throw new MARSHAL();
                java.util.ArrayList values = new java.util.ArrayList();
                for(int j = 0; j < i; j++)
                        values.add(DateHelper.read(inputstream));

                // toArray is given an array of exactly the collected size, so it fills and returns
                // that array. A count of 0 yields an empty Date array, never null.
                return (Date[])values.toArray(new Date[values.size()]);
        }

        public static void write(OutputStream outputstream, Date dates[])
        {
                // A null array is written as an empty sequence with count 0. Null elements inside
                // a non-null array are handed to DateHelper as they are.
                if(dates == null)
                        dates = new Date[0];
                int i = dates.length;
                outputstream.write_ulong(i);
                for(int j = 0; j < i; j++)
                        DateHelper.write(outputstream, dates[j]);

        }

        public static org.omg.CORBA.TypeCode type()
        {
                if(_type == null)
                {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        // The sequence is unbounded (bound 0), and its element TypeCode comes from
                        // DateHelper. It is built on the first call and then reused.
                        _type = orb.create_sequence_tc(0, DateHelper.type());
                }
                return _type;
        }

        public static void insert(org.omg.CORBA.Any any, Date dates[])
        {
                org.omg.CORBA.portable.OutputStream outputstream = any.create_output_stream();
                write(outputstream, dates);
                any.read_value(outputstream.create_input_stream(), type());
        }

        public static Date[] extract(org.omg.CORBA.Any any)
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
                return "IDL:CtsComponents/DateSeq:1.0";
        }

        public DateSeqHelper()
        {
        }

        public static org.omg.CORBA.TypeCode _type;
}
