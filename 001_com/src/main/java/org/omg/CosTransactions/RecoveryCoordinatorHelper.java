/*
 * Converts between generic CORBA object references and RecoveryCoordinator objects. read takes a
 * reference from the stream and wraps it in a _st_RecoveryCoordinator without a type check. write
 * sends the reference as is. narrow asks the remote object about its type first. type() caches an
 * interface TypeCode that insert and extract use.
 */
package org.omg.CosTransactions;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class RecoveryCoordinatorHelper{
	public static TypeCode _type = null;

	
	public static RecoveryCoordinator read(InputStream in){
		return unchecked_narrow(in.read_Object());
	}
	
	public static void write(OutputStream out, RecoveryCoordinator myobject){
		out.write_Object(myobject);
	}
	
	/**
	 * Asks the object whether it supports this repository id. If it does not, null is returned
	 * rather than an exception, so callers must check for null.
	 */
	public static RecoveryCoordinator narrow(org.omg.CORBA.Object obj){
		if(obj == null) return null;
		
		if(obj._is_a(id()))
			return new _st_RecoveryCoordinator((ObjectRef)obj);
		return null;
	}
	
	/**
	 * Skips the remote check; a reference that is not an ObjectRef fails the cast with
	 * ClassCastException.
	 */
	public static RecoveryCoordinator unchecked_narrow(org.omg.CORBA.Object obj){
		if(obj == null) return null;
		
		return new _st_RecoveryCoordinator((ObjectRef)obj);
	}
	
	public static TypeCode type(){
		
		if(_type == null)
			_type = ORB.init().create_interface_tc(id(),"RecoveryCoordinator");
		
		return _type;
	}
	
	public static void insert(Any any, RecoveryCoordinator myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static RecoveryCoordinator extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/RecoveryCoordinator:1.0";
	}


}
