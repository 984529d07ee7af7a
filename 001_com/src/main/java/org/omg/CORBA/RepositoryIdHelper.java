/*
 * Handles RepositoryId, an alias of string: values are read and written as plain strings, and
 * type() caches an alias TypeCode over the primitive string type for use by insert and extract.
 */
package org.omg.CORBA;

public abstract class RepositoryIdHelper
{
    public static TypeCode _type;

    public static String read(org.omg.CORBA.portable.InputStream in)
    {
        return in.read_string();
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, String u)
    {
        out.write_string(u);
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(id(),
                                        "RepositoryId",
                                        orb.get_primitive_tc(TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, String ao)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, ao);
        a.read_value(out.create_input_stream(), type());
    }

    public static String extract(org.omg.CORBA.Any a)
    {
        // Because the check uses the alias TypeCode, an Any tagged with plain string does not pass
        // and throws BAD_OPERATION.
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/RepositoryId:1.0";
    }

}
