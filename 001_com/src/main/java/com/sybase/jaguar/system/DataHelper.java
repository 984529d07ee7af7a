/*
 * Encodes a byte array as a CORBA octet sequence: write sends a ulong length followed by the
 * octets, and read allocates an array of that length and fills it. insert and extract carry the
 * same encoding inside an Any, tagged with the type code that type() creates on first use and
 * keeps in _type.
 */
package com.sybase.jaguar.system;

abstract public class DataHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##170*/public static byte[] read(org.omg.CORBA.portable.InputStream _in)
    {
        int l = _in.read_ulong();
        byte[] b = new byte[l];
        _in.read_octet_array(b, 0, l);
        return b;
    }

    /*##171*/public static void write(org.omg.CORBA.portable.OutputStream _out,byte[] b)
    {
        // A null array is sent as length 0, so the receiver gets an empty array, never null.
        if (b == null) {
            b = new byte[0];
        }
        int l = b.length;
        _out.write_ulong(l);
        _out.write_octet_array(b, 0, l);
    }

    /*##172*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_octet));
        }
        return _type;
    }

    /*##173*/public static void insert(org.omg.CORBA.Any a, byte[] b)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, b);
        a.read_value(out.create_input_stream(), type());
    }

    /*##174*/public static byte[] extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/Data:1.0";
    }

}
