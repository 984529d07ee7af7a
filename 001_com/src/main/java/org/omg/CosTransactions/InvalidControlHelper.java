/*
 * Marshals the InvalidControl exception, which carries no fields, so read and write move no bytes
 * at all. type() creates an exception TypeCode on first use and keeps it in _type. insert and
 * extract rely on that cached TypeCode to tag and check the Any.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InvalidControlHelper{
	public static TypeCode _type = null;

	
	public static InvalidControl read(InputStream in){
		InvalidControl myreturn = new InvalidControl();
		
		return myreturn;
	}
	
	public static void write(OutputStream out, InvalidControl myobject){
		//no members to marshall
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			
			_type = orb.create_exception_tc(id(),"InvalidControl",members);
		}

		return _type;
	}
	
	/**
	 * Writes the value into a stream obtained from the Any, then has the Any read it back under
	 * this TypeCode, so the Any ends up holding both the value and its type.
	 */
	public static void insert(Any any, InvalidControl myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static InvalidControl extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/InvalidControl:1.0";
	}


}
