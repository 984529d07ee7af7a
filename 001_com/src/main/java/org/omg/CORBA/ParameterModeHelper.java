/*
 * Marshals ParameterMode values as an unsigned long of value(), turns codes back into instances
 * through from_int, and builds the lazily cached enum TypeCode that insert attaches and extract
 * checks.
 */
package org.omg.CORBA;

public abstract class ParameterModeHelper
{
    public static TypeCode _type;

    public static ParameterMode read(org.omg.CORBA.portable.InputStream in)
    {
        // Which codes are accepted, and what happens to others, is decided by
        // ParameterMode.from_int.
        return ParameterMode.from_int(in.read_ulong());
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ParameterMode u)
    {
        // A null mode is not replaced here; value() is called on it directly.
        out.write_ulong(u.value());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            // One slot per mode; each label is stored at its mode's integer constant, so member
            // order follows the codes written on the wire, and a constant outside 0 to 2 would
            // make the array store throw.
            String[] members = new String[3];
            members[ParameterMode._PARAM_IN] = "PARAM_IN";
            members[ParameterMode._PARAM_OUT] = "PARAM_OUT";
            members[ParameterMode._PARAM_INOUT] = "PARAM_INOUT";

            _type = orb.create_enum_tc(id(), "ParameterMode", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, ParameterMode ao)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, ao);
        a.read_value(out.create_input_stream(), type());
    }

    public static ParameterMode extract(org.omg.CORBA.Any a)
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
        return "IDL:omg.org/CORBA/ParameterMode:1.0";
    }

}
