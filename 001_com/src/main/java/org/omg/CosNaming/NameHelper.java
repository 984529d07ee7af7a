/*
 * Marshals a Name, an array of NameComponent, as a CORBA sequence: an unsigned length followed by
 * each component written through NameComponentHelper. BindingHelper uses it for a Binding's name
 * field. The unbounded sequence TypeCode from type() is cached and backs insert and extract.
 */
package org.omg.CosNaming;

import java.util.ArrayList;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NameHelper
{
    public static org.omg.CORBA.TypeCode _type;
    public NameHelper() {}

    public static org.omg.CosNaming.NameComponent[] read(InputStream istream)
    {
        int len = istream.read_ulong();
        // A length whose top bit is set reads as a negative int and raises MARSHAL, so the loop
        // never runs with a bad count.
        if(len < 0)
            throw new MARSHAL();
        ArrayList list = new ArrayList();
        for(int i = 0; i < len; i++)
            list.add(org.omg.CosNaming.NameComponentHelper.read(istream));

        // The list is copied into a typed NameComponent array; zero length gives an empty Name.
        org.omg.CosNaming.NameComponent value[] = (org.omg.CosNaming.NameComponent[])list.toArray(new org.omg.CosNaming.NameComponent[list.size()]);
        return value;
    }

    public static void write(OutputStream ostream, org.omg.CosNaming.NameComponent value[])
    {
        // A null Name goes out as an empty one, a single zero length.
        if(value == null)
            value = new org.omg.CosNaming.NameComponent[0];
        int outlen = value.length;
        ostream.write_ulong(outlen);
        for(int i1 = 0; i1 < outlen; i1++)
            org.omg.CosNaming.NameComponentHelper.write(ostream, value[i1]);

    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_sequence_tc(0, org.omg.CosNaming.NameComponentHelper.type());
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CosNaming.NameComponent val[])
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static org.omg.CosNaming.NameComponent[] extract(org.omg.CORBA.Any any)
    {
        // An Any tagged with any other TypeCode, even another sequence type, fails here with
        // BAD_OPERATION.
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/Name:1.0";
    }
}
