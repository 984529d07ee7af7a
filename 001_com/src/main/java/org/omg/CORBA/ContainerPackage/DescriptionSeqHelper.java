/*
 * Marshals an array of Container Description structs as a CORBA sequence, a ulong count followed
 * by each element encoded by the Container DescriptionHelper. type wraps that helper's struct
 * TypeCode in a sequence TypeCode. insert and extract carry the array through an Any using write
 * and read.
 */
package org.omg.CORBA.ContainerPackage;


abstract public class DescriptionSeqHelper {

                public static org.omg.CORBA.TypeCode _type = null;


	public static Description[] read (org.omg.CORBA.portable.InputStream in) {
		// The count read here sizes the array directly; a count of 3, for example, leads to
		// exactly three element reads in the loop below.
		int _len0 = in.read_ulong ( );
		Description[] _result = new Description [_len0];
		for (int _o1 = 0;_o1 < _result.length; ++_o1)
			_result[_o1] = org.omg.CORBA.ContainerPackage.DescriptionHelper.read (in);
		return _result;
	} // read


	public static void write (org.omg.CORBA.portable.OutputStream out, Description[] s) {
		// A null array is sent as an empty sequence, a count of 0 with no elements after it.
		Description[] _s = s != null ? s : new Description [0];
		out.write_ulong (_s.length);
		for (int _i1 = 0;_i1 < _s.length; ++_i1)
			org.omg.CORBA.ContainerPackage.DescriptionHelper.write (out, _s[_i1]);
	} // write


	public static org.omg.CORBA.TypeCode type () {
		if (_type == null) {
                        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                        org.omg.CORBA.TypeCode _tmp = org.omg.CORBA.ContainerPackage.DescriptionHelper.type ( );
                        // A bound of 0 makes the sequence unbounded.
                        _type = orb.create_sequence_tc(0, _tmp);
		} // if
		return _type;
	} // type


		public static void insert (org.omg.CORBA.Any any, Description[] s) {
			org.omg.CORBA.portable.OutputStream out = any.create_output_stream ( );
			write (out, s);
			any.read_value (out.create_input_stream ( ), type ( ));
		} // insert


		public static Description[] extract (org.omg.CORBA.Any any) {
			if (!any.type ( ).equal (type ( ))) throw new org.omg.CORBA.BAD_OPERATION();
			return read (any.create_input_stream ( ));
		} // extract


	public static String id () {
                return "IDL:omg.org/CORBA/Container/DescriptionSeq:1.0";
  } // id
} // class DescriptionSeqHelper
