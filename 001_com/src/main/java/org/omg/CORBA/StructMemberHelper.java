/*
 * Marshals a StructMember as a string name, a TypeCode and an IDLType reference, in that order,
 * and carries it through an Any. The TypeCode from type() lists the same three members in the same
 * order, so read, write and type() must change together.
 */
package org.omg.CORBA;

public abstract class StructMemberHelper {
	public static TypeCode _type;

// typedef struct {
//     Identifier name; // name of the member
//     TypeCode type;   // the typecode for this parameter
//     IDLType type_def; // the definition of the type
//                       // of this parameter
// } StructMember;

	public static StructMember read(org.omg.CORBA.portable.InputStream is)
	{
		StructMember tmpResult = new StructMember();
		tmpResult.name = is.read_string();
		tmpResult.type = is.read_TypeCode();
		// type_def goes through IDLTypeHelper rather than the raw stream because it is an IDLType
		// reference.
		tmpResult.type_def = IDLTypeHelper.read(is);
		return tmpResult;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, StructMember val)
	{
		// A null member is replaced by a freshly constructed StructMember, so the stream still
		// gets three fields.
		if (val == null)
			val = new StructMember();
		os.write_string(val.name);
		os.write_TypeCode(val.type);
		IDLTypeHelper.write(os, val.type_def);
	}

	public static void insert(Any a, StructMember val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static StructMember extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/StructMember:1.0";
	}

	public static TypeCode type()
	{
		if (_type == null) {
			ORB	orb	= ORB.init();
			StructMember[] _members	= new StructMember[3];
			_members[0]	= new StructMember(	"name",
								orb.get_primitive_tc(TCKind.tk_string),
								null);
			_members[1]	= new StructMember(	"type",
								orb.get_primitive_tc(TCKind.tk_TypeCode),
								null);
			_members[2]	= new StructMember(	"type_def",
								IDLTypeHelper.type(),
								null);
			_type = orb.create_struct_tc(id(), "StructMember", _members);
		}
		return _type;
	}
}
