/*
 * Marshals TimestampValue to and from CORBA streams and Any values. read and write move the
 * timestamp first and the flag second, an order both sides must share. insert and extract go
 * through write and read, tagging and checking each Any with the type code from type().
 */
package com.sybase.ejb.cts;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;

abstract public class TimestampValueHelper
{
	/**
	 * Built lazily on the first type() call and reused afterwards.
	 */
	public static org.omg.CORBA.TypeCode _type = null;
	public static com.sybase.ejb.cts.TimestampValue read (org.omg.CORBA.portable.InputStream istream)
  {
		com.sybase.ejb.cts.TimestampValue value = new com.sybase.ejb.cts.TimestampValue();
		value.value = MJD.TimestampHelper.read (istream);
		value.isNull = istream.read_boolean ();
		return value;
  } // read

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.ejb.cts.TimestampValue value)
  {
    // A null argument is written as a fresh struct with isNull false rather than failing on field
    // access.
    if (value == null) {
      value = new TimestampValue();
    }
		MJD.TimestampHelper.write (ostream, value.value);
		ostream.write_boolean (value.isNull);
  } // write

  public static org.omg.CORBA.TypeCode type ()
  {
		if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
			_members[0] = new StructMember("value", MJD.TimestampHelper.type(), null);
			_members[1] = new StructMember("isNull", orb.get_primitive_tc(TCKind.tk_boolean), null);
			_type = orb.create_struct_tc(TimestampValueHelper.id(), "TimestampValue", _members);
    }
		return _type;
  } // type

	public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.TimestampValue value)
  {
		org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream ();
		com.sybase.ejb.cts.TimestampValueHelper.write (ostream, value);
		// Loads the freshly written bytes back into the Any together with this struct's type code,
		// which extract later compares.
		any.read_value (ostream.create_input_stream(), com.sybase.ejb.cts.TimestampValueHelper.type ());
  } // insert

  public static com.sybase.ejb.cts.TimestampValue extract (org.omg.CORBA.Any any)
  {
		// Refuses an Any of another type before decoding anything.
		if (!any.type().equal(com.sybase.ejb.cts.TimestampValueHelper.type())) throw new org.omg.CORBA.BAD_OPERATION();
		return read (any.create_input_stream());
  } // extract

  public static java.lang.String id ()
  {
    return "IDL:CtsComponents/TimestampValue:1.0";
  } // id

} // class TimestampValueHelper
