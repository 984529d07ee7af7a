/*
 * Converts arrays of SVUMetaData references to and from CORBA streams as a length-prefixed
 * sequence. read wraps each incoming object reference in a new SVUMetaData_Stub, while write hands
 * each element to SVUMetaDataHelper. insert and extract pass an array through an Any using that
 * same write and read pair.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.OutputStream;

public abstract class SVUMetaDataListHelper{

	public static TypeCode _type;

	public static SVUMetaData[] read(org.omg.CORBA.portable.InputStream stream){
		int length = stream.read_ulong();
		SVUMetaData values[] = new SVUMetaData[length];
		for (int i = 0; i < values.length; i++)
		  values[i] = (SVUMetaData) (new SVUMetaData_Stub((ObjectRef) stream.read_Object()));

		return values;
		}

	public static void write(org.omg.CORBA.portable.OutputStream stream, SVUMetaData values[]){
		// A null array goes out as length 0, so the reader gets an empty array rather than null.
		if (values == null)
		  values = new SVUMetaData[0];
		int l = values.length;
		stream.write_ulong(l);
		for (int i = 0; i < l; i++)
		  SVUMetaDataHelper.write(stream, values[i]);

		}

	public static TypeCode type(){
		if (_type == null){
		  ORB orb = ORB.init();
		  // A bound of 0 makes the sequence unbounded; the TypeCode is built once and then reused
		  // from _type.
		  _type = orb.create_sequence_tc(0, SVUMetaDataHelper.type());
		}
		return _type;
		}

	public static void insert(org.omg.CORBA.Any any, SVUMetaData values[]){
		OutputStream stream = any.create_output_stream();
		SVUMetaDataListHelper.write(stream, values);
		any.read_value(stream.create_input_stream(), SVUMetaDataListHelper.type());
		}

	public static SVUMetaData[] extract(org.omg.CORBA.Any any){
		if (!any.type().equal(type()))
		  throw new BAD_OPERATION();
		return read(any.create_input_stream());
		}

	public static String id(){
		return "IDL:com/sybase/jaguar/sample/svu/SVUMetaDataList:1.0";
		}

}
