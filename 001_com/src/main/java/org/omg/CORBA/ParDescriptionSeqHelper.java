/*
 * Marshals sequences of ParameterDescription as a count followed by each element through
 * ParameterDescriptionHelper, and supplies an unbounded sequence TypeCode used for Any insertion
 * and extraction.
 */
package org.omg.CORBA;

public abstract class ParDescriptionSeqHelper
{
    public static TypeCode _type;

    public static ParameterDescription[] read(org.omg.CORBA.portable.InputStream in)
    {
        // The length prefix is read first and sizes the array; a count above Integer.MAX_VALUE
        // arrives as a negative int, and the allocation then throws NegativeArraySizeException.
        int len0 = in.read_ulong();
        ParameterDescription[] seq0 = new ParameterDescription[len0];
        for (int i0 = 0; i0 < seq0.length; i0++)
        {
            seq0[i0] = ParameterDescriptionHelper.read(in);
        }
        return seq0;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
                             ParameterDescription[] s)
    {
        // A null array is written as an empty sequence, a zero count with no elements, so reading
        // it back yields a zero-length array rather than null.
        if (s == null)
            s = new ParameterDescription[0];

        out.write_ulong(s.length);
        for (int i = 0; i < s.length; i++)
        {
            // Each element, including a null one, goes to ParameterDescriptionHelper.write, which
            // writes a default record in place of null.
            ParameterDescriptionHelper.write(out, s[i]);
        }
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // Bound 0 makes this an unbounded sequence type.
            _type = orb.create_sequence_tc(0, ParameterDescriptionHelper.type());
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, ParameterDescription[] ap)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, ap);
        a.read_value(out.create_input_stream(), type());
    }

    public static ParameterDescription[] extract(org.omg.CORBA.Any a)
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
        return "IDL:omg.org/CORBA/ParDescriptionSeq:1.0";
    }

}
