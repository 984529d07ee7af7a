/*
 * Marshals OperationMode values as an unsigned long holding value(), turns codes back into
 * instances through from_int, and builds the lazily cached enum TypeCode that insert attaches and
 * extract checks.
 */
package org.omg.CORBA;

public abstract class OperationModeHelper
{
    public static TypeCode _type;

    public static OperationMode read(org.omg.CORBA.portable.InputStream in)
    {
        // A code other than 0 or 1 in the stream ends in BAD_PARAM thrown by from_int.
        return OperationMode.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, OperationMode u)
    {
        // Unlike the struct helpers, a null mode is not replaced; value() is called on it
        // directly.
        out.write_ulong(u.value());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            String[] members = new String[2];
            // Each label is stored at the index equal to its code, so the enum TypeCode's member
            // positions match the integers written on the wire.
            members[OperationMode._OP_NORMAL] = "OP_NORMAL";
            members[OperationMode._OP_ONEWAY] = "OP_ONEWAY";
            _type = orb.create_enum_tc(id(), "OperationMode", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, OperationMode ao)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, ao);
        a.read_value(out.create_input_stream(), type());
    }

    public static OperationMode extract(org.omg.CORBA.Any a)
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
        return "IDL:omg.org/CORBA/OperationMode:1.0";
    }

}
