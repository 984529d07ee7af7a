/*
 * Converts OperationDescription structs to and from CORBA streams and Any values, and builds their
 * struct TypeCode. read and write handle the nine fields in one fixed order and hand the mode,
 * context, parameter and exception fields to their own sequence or enum helpers. insert writes a
 * value and loads the bytes into an Any tagged with type(), while extract checks that tag before
 * reading the bytes back.
 */
package org.omg.CORBA;

public abstract class OperationDescriptionHelper
{
    /**
     * TypeCode built on the first type() call and reused by every later call.
     */
    public static TypeCode _type;

    /**
     * Fields must be read in exactly the order write emits them, because the stream carries no
     * field names; swapping two reads would assign the wrong data to every later field.
     */
    public static OperationDescription read(org.omg.CORBA.portable.InputStream in)
    {
        OperationDescription desc = new OperationDescription();
        desc.name = in.read_string();
        desc.id = in.read_string();
        desc.defined_in = in.read_string();
        desc.version = in.read_string();
        desc.result = in.read_TypeCode();                        
        desc.mode = OperationModeHelper.read(in);
        desc.contexts = ContextIdSeqHelper.read(in);
        desc.parameters = ParDescriptionSeqHelper.read(in);
        desc.exceptions = ExcDescriptionSeqHelper.read(in);      
        return desc;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, OperationDescription desc)
    {
        // A null argument is replaced by a newly constructed OperationDescription, so the stream
        // still receives one record.
        if (desc == null)
            desc = new OperationDescription();

        out.write_string(desc.name);
        out.write_string(desc.id);
        out.write_string(desc.defined_in);
        out.write_string(desc.version);
        out.write_TypeCode(desc.result);
        OperationModeHelper.write(out, desc.mode);
        ContextIdSeqHelper.write(out, desc.contexts);
        ParDescriptionSeqHelper.write(out, desc.parameters);
        ExcDescriptionSeqHelper.write(out, desc.exceptions);            
    }

    public static TypeCode type()
    {
    	if (_type == null)
    	{
            ORB orb = ORB.init();

            // Members are listed in the same order read and write use, so the TypeCode describes
            // the encoded layout.
            StructMember strMember[] = new StructMember[9];
            strMember[0] = new StructMember("name", orb.get_primitive_tc(TCKind.tk_string), null);
            strMember[1] = new StructMember("id", orb.get_primitive_tc(TCKind.tk_string), null);
            strMember[2] = new StructMember("defined_in", orb.get_primitive_tc(TCKind.tk_string), null);
            strMember[3] = new StructMember("version", orb.get_primitive_tc(TCKind.tk_string), null);
            strMember[4] = new StructMember("result", orb.get_primitive_tc(TCKind.tk_TypeCode), null);
            strMember[5] = new StructMember("mode", OperationModeHelper.type(), null);
            strMember[6] = new StructMember("contexts", ContextIdSeqHelper.type(), null);
            strMember[7] = new StructMember("parameters", ParDescriptionSeqHelper.type(), null);
            strMember[8] = new StructMember("exceptions", ExcDescriptionSeqHelper.type(), null);            
							
    	    _type = orb.create_struct_tc(id(), "OperationDescription", strMember);
    	}
    	
        return _type;        
    }

    public static void insert(org.omg.CORBA.Any a, OperationDescription s)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        OperationDescriptionHelper.write(out, s);
        // The written bytes are read back into the Any under this helper's TypeCode, giving the
        // Any both its value and its type.
        a.read_value(out.create_input_stream(), OperationDescriptionHelper.type());
    }

    public static OperationDescription extract(org.omg.CORBA.Any a)
    {
        // An Any whose TypeCode is not equal to this struct type is rejected with BAD_OPERATION
        // before any bytes are read.
        if (!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return OperationDescriptionHelper.read(in);
    }

    public static String id()
    {
        return "IDL:omg.org/CORBA/OperationDescription:1.0";
    }


}
