/*
 * Marshals the PolicyError exception, whose only data is a short reason code, and builds its
 * exception TypeCode with a single reason member for Any insertion and extraction.
 */
package org.omg.CORBA;

public abstract class PolicyErrorHelper
{
	public static TypeCode _type;
	
	public static org.omg.CORBA.PolicyError read(org.omg.CORBA.portable.InputStream in)
	{
		org.omg.CORBA.PolicyError u = new org.omg.CORBA.PolicyError();
		u.reason = in.read_short();
		return u;
	}
	
	public static void write(org.omg.CORBA.portable.OutputStream out, org.omg.CORBA.PolicyError u)
	{
		// A null exception is not replaced with a default; reading u.reason on it throws
		// NullPointerException.
		out.write_short(u.reason);
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB orb = ORB.init();			
			org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];			
			members[0] = new org.omg.CORBA.StructMember("reason", orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_short), null);			
			// The TypeCode is created as an exception type rather than a struct, so an Any filled
			// by insert reports the exception kind.
			_type = orb.create_exception_tc(id(), "PolicyError", members);
		}
		return _type;
	}
	
	public static void insert(org.omg.CORBA.Any a, org.omg.CORBA.PolicyError u)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, u);
        a.read_value(out.create_input_stream(), type());
    }

	public static org.omg.CORBA.PolicyError extract(org.omg.CORBA.Any a)
	{
		// An Any holding anything but this exception type is rejected with BAD_OPERATION before
		// reading.
		if (!a.type().equal(type()))
		{
		    throw new org.omg.CORBA.BAD_OPERATION();
		}
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		return read(in);
	}
	
	public static String id()
	{
		return ("IDL:omg.org/CORBA/PolicyError:1.0");
	}
}
