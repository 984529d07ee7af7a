/*
 * Marshals sequences of repository id strings as an unsigned length followed by each string, and
 * caches an unbounded string-sequence TypeCode for Any insertion and extraction.
 */
package org.omg.CORBA;

public abstract class RepositoryIdSeqHelper
{
    public static TypeCode _type;

    public static String[] read(org.omg.CORBA.portable.InputStream in)
    {
        // The length sizes the array before any string is read; a count above Integer.MAX_VALUE
        // arrives negative and the allocation throws.
        int len0 = in.read_ulong();
        String[] seq0 = new String[len0];
        for (int i0 = 0; i0 < seq0.length; i0++)
        {
            seq0[i0] = in.read_string();
        }
        return seq0;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, String[] s)
    {
        // A null array is written as a zero count with no strings, and reads back as an empty
        // array.
        if (s == null)
            s = new String[0];

        out.write_ulong(s.length);
        for (int i = 0; i < s.length; i++)
        {
            out.write_string(s[i]);
        }
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // The element type is the plain string TypeCode, not the RepositoryId alias from
            // RepositoryIdHelper, and bound 0 makes the sequence unbounded.
            _type = orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, String[] ap)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, ap);
        a.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/RepositoryIdSeq:1.0";
    }

}
