/*
 * Marshals the ServiceInformation struct as its two sequences, service options first and service
 * details second. read, write and the TypeCode built in type() all use that same member order, and
 * they must stay aligned for a value to round-trip. insert and extract carry the struct through an
 * Any.
 */
package org.omg.CORBA;

// struct ServiceInformation {
//    ServiceOptionSeq service_options;
//    ServiceDetailSeq service_details;
// };

public abstract class ServiceInformationHelper {
	public static TypeCode _type;

	public static ServiceInformation read(org.omg.CORBA.portable.InputStream is)
	{
		ServiceInformation tmpResult = new ServiceInformation();
		tmpResult.service_options = _ServiceInformation_service_options_seqHelper.read(is);
		tmpResult.service_details = _ServiceInformation_service_details_seqHelper.read(is);
		return tmpResult;
	}

	public static void write(org.omg.CORBA.portable.OutputStream os, ServiceInformation val)
	{
		// A null struct is written as a freshly constructed one rather than failing, so the stream
		// still gets both sequences.
		if (val == null)
			val = new ServiceInformation();
		_ServiceInformation_service_options_seqHelper.write(os, val.service_options);
		_ServiceInformation_service_details_seqHelper.write(os, val.service_details);
	}

	public static void insert(Any a, ServiceInformation val)
	{
		org.omg.CORBA.portable.OutputStream oStream = a.create_output_stream();
		write (oStream, val);
		a.read_value(oStream.create_input_stream(), type());
	}

	public static ServiceInformation extract(Any a)
	{
		if (!a.type().equal(type()))
			throw new BAD_OPERATION();
 		return read (a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:omg.org/CORBA/ServiceInformation:1.0";
	}

	public static TypeCode type()
	{
		if (_type == null) {
			ORB	orb	= ORB.init();
			// Member order here must match the order that read and write use on the stream.
			StructMember[] _members	= new StructMember[2];
			_members[0]	= new StructMember(	"service_options",
								_ServiceInformation_service_options_seqHelper.type(),
								null);
			_members[1]	= new StructMember(	"service_details",
								_ServiceInformation_service_details_seqHelper.type(),
								null);
			_type = orb.create_struct_tc(id(), "ServiceInformation", _members);
		}
		return _type;
	}
}
