/*
 * Marshals the NotSubtransaction exception, which has no fields. A read consumes no bytes and a
 * write emits none. type() lazily creates and caches an exception TypeCode with zero members.
 * insert stores a value in an Any under that TypeCode, and extract retrieves it.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NotSubtransactionHelper{
	public static TypeCode _type = null;

	
	public static NotSubtransaction read(InputStream in){
		NotSubtransaction myreturn = new NotSubtransaction();
		return myreturn;
	}
	
	public static void write(OutputStream out, NotSubtransaction myobject){
		//no members to marshall
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			
			_type = orb.create_exception_tc(id(),"NotSubtransaction",members);
		}

		return _type;
	}
	
	public static void insert(Any any, NotSubtransaction myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
	
			
	/**
	 * Only an Any whose TypeCode is equal to type() is accepted; any other Any throws
	 * BAD_OPERATION, and no bytes are read for a matching one.
	 */
	public static NotSubtransaction extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/NotSubtransaction:1.0";
	}

}
