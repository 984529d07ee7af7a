/*
 * Marshals the NoTransaction exception, which has no fields, so read and write move no data.
 * type() creates a zero-member exception TypeCode the first time it is called and caches it.
 * insert and extract route values through an Any tagged with that TypeCode.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NoTransactionHelper{
	public static TypeCode _type = null;

	
	/**
	 * Returns a new NoTransaction without touching the stream, which matches write emitting no
	 * bytes.
	 */
	public static NoTransaction read(InputStream in){
		NoTransaction myreturn = new NoTransaction();
		return myreturn;
	}
	
	public static void write(OutputStream out, NoTransaction myobject){
		//no members to marshall
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			
			_type = orb.create_exception_tc(id(),"NoTransaction",members);
		}

		return _type;
	}
	
	public static void insert(Any any, NoTransaction myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	/**
	 * A type mismatch throws BAD_OPERATION rather than returning null.
	 */
	public static NoTransaction extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/NoTransaction:1.0";
	}


}
