/*
 * Marshals the WrongTransaction exception, which has no members, so its body takes up no bytes on
 * the stream. type builds an exception TypeCode with an empty member list. insert and extract pass
 * the exception through an Any using the same read and write.
 */
package org.omg.CORBA;


abstract public class WrongTransactionHelper {

  public static org.omg.CORBA.TypeCode _type = null;


	public static org.omg.CORBA.WrongTransaction read (org.omg.CORBA.portable.InputStream in) {
		// the exception has no members, so nothing is read from the stream
		return new org.omg.CORBA.WrongTransaction();
	} // read


	/**
	 * Writes nothing and ignores value, even when it is null, which matches read consuming
	 * nothing.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream out, org.omg.CORBA.WrongTransaction value) {
	} // write


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
						org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// Zero members, matching the empty read and write.
			org.omg.CORBA.StructMember[] _fields = new org.omg.CORBA.StructMember[0];

                        _type = orb.create_exception_tc(id (),"WrongTransaction", _fields);
		} // if
		return _type;
	} // type


		public static void insert (org.omg.CORBA.Any any, org.omg.CORBA.WrongTransaction value) {
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream ( );
			write (out, value);
			any.read_value (out.create_input_stream ( ), type ( ));
		} // insert


		public static org.omg.CORBA.WrongTransaction extract (org.omg.CORBA.Any any) {
			if (!any.type().equal(type( )))
				throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id(){
		return "IDL:omg.org/CORBA/WrongTransaction:1.0";
  } // id
} // class WrongTransactionHelper
