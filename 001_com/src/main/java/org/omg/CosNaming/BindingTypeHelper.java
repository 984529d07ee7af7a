/*
 * Marshals BindingType as its integer value: write sends the ordinal as an unsigned long, and read
 * maps it back to one of the two shared instances through from_int. type() lazily builds an enum
 * TypeCode whose member names follow the ordinals, so nobject is 0 and ncontext is 1, and insert
 * and extract move values through an Any using it.
 */
package org.omg.CosNaming;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BindingTypeHelper
{
    public static org.omg.CORBA.TypeCode _type;
    public BindingTypeHelper() {}

    public static org.omg.CosNaming.BindingType read(InputStream istream)
    {
        // An unknown ordinal, for example a received 2, surfaces as BAD_PARAM from from_int.
        return org.omg.CosNaming.BindingType.from_int(istream.read_ulong());
    }

    public static void write(OutputStream ostream, org.omg.CosNaming.BindingType value)
    {
        // A null value is written as 0, so it reads back as nobject.
        if(value == null)
            ostream.write_ulong(0);
        else
            ostream.write_ulong(value.value());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            // Name order must match the ordinals, since enum members are matched by position.
            _type = orb.create_enum_tc(org.omg.CosNaming.BindingTypeHelper.id(), "BindingType", new String[] {
                "nobject", "ncontext"
            });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CosNaming.BindingType val)
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static org.omg.CosNaming.BindingType extract(org.omg.CORBA.Any any)
    {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/BindingType:1.0";
    }
}
