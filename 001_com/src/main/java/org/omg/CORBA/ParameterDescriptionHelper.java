/*
 * Converts ParameterDescription structs to and from CORBA streams and Any values. read and write
 * handle name, TypeCode, type definition and mode in that fixed order, passing the type definition
 * to IDLTypeHelper and the mode to ParameterModeHelper. type() builds and caches a four-member
 * struct TypeCode listed in the same order.
 */
package org.omg.CORBA;

public abstract class ParameterDescriptionHelper
{
    public static TypeCode _type;

    public static ParameterDescription read(org.omg.CORBA.portable.InputStream in)
    {
        ParameterDescription desc = new ParameterDescription();
        desc.name = in.read_string();
        desc.type = in.read_TypeCode();
        // type_def is carried by IDLTypeHelper as its own item after the TypeCode on the previous
        // line, so the stream holds both.
        desc.type_def = IDLTypeHelper.read(in);
        desc.mode = ParameterModeHelper.read(in);
        return desc;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, ParameterDescription desc)
    {
        // A null description becomes a newly constructed one so that a record is still written;
        // null values inside its fields are passed on to the stream and helpers unchanged.
        if (desc == null)
        {
            desc = new ParameterDescription();
        }
        out.write_string(desc.name);
        out.write_TypeCode(desc.type);
        IDLTypeHelper.write(out, desc.type_def);
        ParameterModeHelper.write(out, desc.mode);
    }

    public static TypeCode type()
    {
    	if (_type == null)
    	{	
	        ORB orb = ORB.init();
	        
	        StructMember strMember[] = new StructMember[4];
	        strMember[0] = new StructMember("name", orb.get_primitive_tc(TCKind.tk_string), null);
	        strMember[1] = new StructMember("type", orb.get_primitive_tc(TCKind.tk_TypeCode), null);
	        strMember[2] = new StructMember("type_def", IDLTypeHelper.type(), null);
	        strMember[3] = new StructMember("mode", ParameterModeHelper.type(), null);
	        
	        // Building this struct calls IDLTypeHelper.type() and ParameterModeHelper.type(), so
	        // the first call here also prepares those member types.
	        _type = orb.create_struct_tc(id(), "ParameterDescription", strMember);
    	}
    	
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, ParameterDescription s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        ParameterDescriptionHelper.write(out, s);
        a.read_value(out.create_input_stream(), ParameterDescriptionHelper.type());
    }

    public static ParameterDescription extract(org.omg.CORBA.Any a)
    {
        // An Any tagged with any other TypeCode is refused with BAD_OPERATION before its bytes are
        // read.
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return ParameterDescriptionHelper.read(in);
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/ParameterDescription:1.0";
    }

}
