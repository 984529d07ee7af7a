package org.omg.CORBA;

public abstract class TypeDescriptionHelper {
	public static TypeCode _type;

// struct TypeDescription {
//     Identifier	name;		// simple name of the object that
//					// is being described
//     RepositoryId	id;		// globally unique identifier for object
//     RepositoryId	defined_in;	// identifies the containing interface, if any
//     VersionSpec	version;
//     TypeCode	type;		// identifies the TypeCode which describes
//				// the type of the object being described
// };

	public static TypeDescription read(org.omg.CORBA.portable.InputStream is)
	{
		// Four strings, then a TypeCode, in the same order as write and the members in type().
		// Changing any order breaks reading data from other parties.
		TypeDescription tmpResult = new TypeDescription();
		tmpResult.name = is.read_string();
		tmpResult.id = is.read_string();
		tmpResult.defined_in = is.read_string();
		tmpResult.version = is.read_string();
		tmpResult.type = is.read_TypeCode();
		return tmpResult;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, TypeDescription val)
	{
		// A null description is written as a newly constructed TypeDescription instead of failing.
		if (val == null)
			val = new TypeDescription();
		os.write_string(val.name);
		os.write_string(val.id);
		os.write_string(val.defined_in);
		os.write_string(val.version);
		os.write_TypeCode(val.type);
	}

	public static void insert(Any a, TypeDescription val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static TypeDescription extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/TypeDescription:1.0";
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			ORB	orb	= ORB.init();
			// Five members whose names and order match the IDL struct above and the read and write
			// sequence.
			StructMember[] _members	= new StructMember[5];
			_members[0]	= new StructMember(	"name",
								orb.get_primitive_tc(TCKind.tk_string),
								null);
			_members[1]	= new StructMember(	"id",
								orb.get_primitive_tc(TCKind.tk_string),
								null);
			_members[2]	= new StructMember(	"defined_in",
								orb.get_primitive_tc(TCKind.tk_string),
								null);
			_members[3]	= new StructMember(	"version",
								orb.get_primitive_tc(TCKind.tk_string),
								null);
			_members[4]	= new StructMember(	"type",
								orb.get_primitive_tc(TCKind.tk_TypeCode),
								null);
			// Cached after the first call. extract accepts only an Any whose TypeCode equals this
			// struct TypeCode.
			_type = orb.create_struct_tc(id(), "TypeDescription", _members);
		}
		return _type;
	}
}
