/*
 * Marshals the NotPrepared exception, which carries no fields. read returns a fresh instance and
 * write writes nothing. insert and extract depend on the exception TypeCode that type() builds
 * once and keeps in _type.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NotPreparedHelper{
	public static TypeCode _type = null;

	
	public static NotPrepared read(InputStream in){
		NotPrepared myreturn = new NotPrepared();
		
		return myreturn;
	}
	
	public static void write(OutputStream out, NotPrepared myobject){
		//no members to marshall
	}
	
	/**
	 * Created on the first call with an empty member list and then cached, so every later call
	 * returns the same TypeCode object.
	 */
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			StructMember members[] = new StructMember[0];

			_type = orb.create_exception_tc(id(),"NotPrepared",members);
		}

		return _type;
	}
		
	public static void insert(Any any, NotPrepared myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static NotPrepared extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/NotPrepared:1.0";
	}

}
