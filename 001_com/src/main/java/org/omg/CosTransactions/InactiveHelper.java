/*
 * Marshals the Inactive exception, which has no fields. read builds a fresh instance without
 * consuming any bytes, and write emits nothing. insert and extract move the value in and out of an
 * Any tagged with the TypeCode that type() builds once and caches in _type.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InactiveHelper{
	public static TypeCode _type = null;

	
	public static Inactive read(InputStream in){
		Inactive myreturn = new Inactive();
		return myreturn;
	}
	
	public static void write(OutputStream out, Inactive myobject){
		//no members to marshall
	}
	
	/**
	 * Built lazily on the first call; later calls return the cached exception TypeCode, which has
	 * zero members.
	 */
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];
			
			_type = orb.create_exception_tc(id(),"Inactive",members);
		}

		return _type;
	}
	
	public static void insert(Any any, Inactive myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static Inactive extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/Inactive:1.0";
	}


}
