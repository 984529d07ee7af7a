/*
 * Treats PolicyErrorCode as an alias of short: values go to and from streams as a single short,
 * and type() builds and caches an alias TypeCode wrapping the primitive short type for insert and
 * extract.
 */
package org.omg.CORBA;

public abstract class PolicyErrorCodeHelper
{
	public static TypeCode _type;
	public static short read(org.omg.CORBA.portable.InputStream in)
	{
		return in.read_short();
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, short u)
	{
		out.write_short(u);
	}
	
	public static TypeCode type()
	{	
		if (_type == null)
		{
			ORB orb = ORB.init();		
			_type = orb.create_alias_tc(id(),
											  "PolicyErrorCode",
											  orb.get_primitive_tc(TCKind.tk_short));
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any a, short ao)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, ao);
        a.read_value(out.create_input_stream(), type());
    }

	public static short extract(org.omg.CORBA.Any a)
    {
        // The check compares against the alias TypeCode, so an Any tagged with plain short does
        // not pass and throws BAD_OPERATION.
        if(!a.type().equal(type()))
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }
	
	public static String id()
	{
		return "IDL:omg.org/CORBA/PolicyErrorCode:1.0";
	}	
}
