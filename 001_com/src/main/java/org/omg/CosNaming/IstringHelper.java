/*
 * Treats Istring as an alias of the plain CORBA string. read and write pass straight to the
 * stream's string methods, while type() wraps the primitive string TypeCode in an alias TypeCode
 * carrying the Istring repository id. extract compares TypeCodes with equal, so an Any must carry
 * a TypeCode equal to this alias.
 */
package org.omg.CosNaming;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class IstringHelper
{
    public static org.omg.CORBA.TypeCode _type;
    public IstringHelper() {}

    public static String read(InputStream istream)
    {
        return istream.read_string();
    }

    public static void write(OutputStream ostream, String value)
    {
        ostream.write_string(value);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            // The alias is built once and cached in _type for later calls.
            _type = orb.create_alias_tc(org.omg.CosNaming.IstringHelper.id(), "Istring", orb.get_primitive_tc(TCKind.tk_string));
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, String val)
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static String extract(org.omg.CORBA.Any any)
    {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/Istring:1.0";
    }
}
