/*
 * Marshals a sequence of Binding structs as a length prefix followed by each element, with every
 * element handled by BindingHelper. The TypeCode is an unbounded sequence of the Binding struct
 * type, cached after the first call to type(), and insert and extract use it to tag and check Any
 * values.
 */
package org.omg.CosNaming;

import java.util.ArrayList;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BindingListHelper
{
    public static org.omg.CORBA.TypeCode _type;
    public BindingListHelper() {}

    public static org.omg.CosNaming.Binding[] read(InputStream istream)
    {
        int len = istream.read_ulong();
        // read_ulong returns a Java int, so a length above Integer.MAX_VALUE, such as 0x80000000,
        // arrives negative and is rejected with MARSHAL.
        if(len < 0)
            throw new MARSHAL();
        // Elements are gathered in a list and copied into a typed Binding array at the end; a
        // length of zero gives an empty array.
        ArrayList list = new ArrayList();
        for(int i = 0; i < len; i++)
            list.add(org.omg.CosNaming.BindingHelper.read(istream));

        org.omg.CosNaming.Binding value[] = (org.omg.CosNaming.Binding[])list.toArray(new org.omg.CosNaming.Binding[list.size()]);
        return value;
    }

    public static void write(OutputStream ostream, org.omg.CosNaming.Binding value[])
    {
        // A null array is sent as an empty sequence, which writes just a zero length.
        if(value == null)
            value = new org.omg.CosNaming.Binding[0];
        int outlen = value.length;
        ostream.write_ulong(outlen);
        for(int i1 = 0; i1 < outlen; i1++)
            org.omg.CosNaming.BindingHelper.write(ostream, value[i1]);

    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_sequence_tc(0, org.omg.CosNaming.BindingHelper.type());
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CosNaming.Binding val[])
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static org.omg.CosNaming.Binding[] extract(org.omg.CORBA.Any any)
    {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/BindingList:1.0";
    }
}
