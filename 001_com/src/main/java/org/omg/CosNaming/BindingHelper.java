/*
 * Marshals the naming Binding struct, a name plus its binding type, to and from CORBA streams and
 * Any values. read and write hand each field to NameHelper and BindingTypeHelper in the fixed
 * order binding_name then binding_type, and the struct TypeCode built by type() lists its members
 * in the same order. insert and extract both go through those stream methods, tagging or checking
 * the Any against the cached TypeCode.
 */
package org.omg.CosNaming;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class BindingHelper
{
    /**
     * Cached struct TypeCode, built on the first call to type() and reused after that.
     */
    public static org.omg.CORBA.TypeCode _type;
    public BindingHelper() {}

    public static org.omg.CosNaming.Binding read(InputStream istream)
    {
        org.omg.CosNaming.Binding value = new org.omg.CosNaming.Binding();
        // Wire order is name then type; write and the TypeCode members must keep this same order.
        value.binding_name = org.omg.CosNaming.NameHelper.read(istream);
        value.binding_type = org.omg.CosNaming.BindingTypeHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, org.omg.CosNaming.Binding value)
    {
        // A null Binding is written as a freshly constructed instance, so the stream still
        // receives both fields in order.
        if(value == null)
            value = new org.omg.CosNaming.Binding();
        org.omg.CosNaming.NameHelper.write(ostream, value.binding_name);
        org.omg.CosNaming.BindingTypeHelper.write(ostream, value.binding_type);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            StructMember members[] = new StructMember[2];
            members[0] = new StructMember("binding_name", org.omg.CosNaming.NameHelper.type(), null);
            members[1] = new StructMember("binding_type", org.omg.CosNaming.BindingTypeHelper.type(), null);
            _type = orb.create_struct_tc(org.omg.CosNaming.BindingHelper.id(), "Binding", members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, org.omg.CosNaming.Binding val)
    {
        OutputStream ostream = any.create_output_stream();
        write(ostream, val);
        any.read_value(ostream.create_input_stream(), type());
    }

    public static org.omg.CosNaming.Binding extract(org.omg.CORBA.Any any)
    {
        // Only an Any whose TypeCode equals this struct's is accepted; anything else raises
        // BAD_OPERATION before any bytes are read.
        if(!any.type().equal(type()))
            throw new BAD_OPERATION();
        else
            return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/Binding:1.0";
    }
}
