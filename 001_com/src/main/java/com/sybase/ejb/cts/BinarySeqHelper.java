/*
 * Marshals a sequence of byte arrays to and from CORBA streams and Anys. read and write carry an
 * unsigned long count followed by each element through BinaryHelper. insert and extract wrap those
 * two calls around an Any tagged with the sequence TypeCode, which type() builds once and keeps in
 * _type; extract refuses an Any of any other type with BAD_OPERATION.
 */
package com.sybase.ejb.cts;

import BCD.BinaryHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public abstract class BinarySeqHelper
{
    
    
    public static byte[][] read(org.omg.CORBA.portable.InputStream istream)
    {
        // The count arrives as an unsigned long held in a Java int, so a count above 2147483647
        // comes out negative and is refused with MARSHAL rather than used as a loop bound.
        int i = istream.read_ulong();
        if(i < 0)
            throw new MARSHAL();
        java.util.ArrayList values = new java.util.ArrayList();
        for(int j = 0; j < i; j++)
            values.add(BinaryHelper.read(istream));

        return (byte[][])values.toArray(new byte[values.size()][]);
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, byte values[][])
    {
        // A null array goes out as an empty sequence with count 0, so the reading side gets a
        // zero-length array, never null.
        if(values == null)
            values = new byte[0][];
        int i = values.length;
        ostream.write_ulong(i);
        for(int j = 0; j < i; j++)
            BinaryHelper.write(ostream, values[j]);

    }

    public static TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_sequence_tc(0, BinaryHelper.type());
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, byte values[][])
    {
        org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
        write(ostream, values);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static byte[][] extract(org.omg.CORBA.Any any)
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
        return "IDL:CtsComponents/BinarySeq:1.0";
    }

    public BinarySeqHelper()
    {
    }

    public static TypeCode _type;
}
