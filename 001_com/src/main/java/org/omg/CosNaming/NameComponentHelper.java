/*
 * Marshals a NameComponent struct as two strings, id then kind, and reads them back in that order
 * into a new instance. type() builds and caches a struct TypeCode that lists both string members
 * in the same order. insert and extract use that TypeCode to place values in an Any or to check
 * them on the way out.
 */
package org.omg.CosNaming;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class NameComponentHelper
{
    public static org.omg.CORBA.TypeCode _type;
    public NameComponentHelper() {}

    public static org.omg.CosNaming.NameComponent read(InputStream istream)
    {
        org.omg.CosNaming.NameComponent value = new org.omg.CosNaming.NameComponent();
        // Wire order is id then kind; swapping these two reads would mix up the fields of every
        // component.
        value.id = istream.read_string();
        value.kind = istream.read_string();
        return value;
    }

    public static void write(OutputStream ostream, org.omg.CosNaming.NameComponent value)
    {
        // A null component is written as a default-constructed one, so two string fields still
        // follow on the stream.
        if(value == null)
            value = new org.omg.CosNaming.NameComponent();
        ostream.write_string(value.id);
        ostream.write_string(value.kind);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            StructMember members[] = new StructMember[2];
            members[0] = new StructMember("id", orb.get_primitive_tc(TCKind.tk_string), null);
            members[1] = new StructMember("kind", orb.get_primitive_tc(TCKind.tk_string), null);
            // Member order here must match the read and write order above.
            _type = orb.create_struct_tc(org.omg.CosNaming.NameComponentHelper.id(), "NameComponent", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CosNaming.NameComponent val)
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static org.omg.CosNaming.NameComponent extract(org.omg.CORBA.Any any)
    {
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NameComponent:1.0";
    }
}
