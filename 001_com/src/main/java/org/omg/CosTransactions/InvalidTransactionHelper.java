/*
 * Marshals the field-less InvalidTransaction exception. Reading returns a new instance and
 * consumes nothing, and writing emits nothing. The exception TypeCode is created on the first
 * type() call and cached in _type; insert and extract use it to tag and verify an Any.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InvalidTransactionHelper{
	public static TypeCode _type = null;

	
	public static InvalidTransaction read(InputStream in){
		InvalidTransaction myreturn = new InvalidTransaction();
		
		return myreturn;
	}
	
	public static void write(OutputStream out, InvalidTransaction myobject){
		//no members to marshall
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			
			_type = orb.create_exception_tc(id(),"InvalidTransaction",members);
		}

		return _type;
	}
	
	public static void insert(Any any, InvalidTransaction myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	/**
	 * Compares the Any's TypeCode to type() with equal. On any mismatch, including an Any holding
	 * a different exception, it throws BAD_OPERATION instead of returning.
	 */
	public static InvalidTransaction extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/InvalidTransaction:1.0";
	}


}
