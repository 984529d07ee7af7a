/*
 * Moves Resource references between streams, Anys and generic CORBA objects. read and
 * unchecked_narrow wrap any non-null reference in a _st_Resource with no type check. narrow asks
 * the remote object first. write sends the reference unchanged. The interface TypeCode is built
 * once and cached for insert and extract.
 */
package org.omg.CosTransactions;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class ResourceHelper{
	public static TypeCode _type = null;

	
	public static Resource read(InputStream in){
		return unchecked_narrow(in.read_Object());
	}
	
	public static void write(OutputStream out, Resource myobject){
		out.write_Object(myobject);
	}
	
	/**
	 * Returns null both for a null input and for an object that does not report the Resource
	 * repository id; it does not throw.
	 */
	public static Resource narrow(org.omg.CORBA.Object obj){
		if(obj == null) return null;
		
		if(obj._is_a(id()))
			return new _st_Resource((ObjectRef)obj);
		return null;
	}
	
	/**
	 * Casts to ObjectRef without querying the remote object, so a reference that is not an
	 * ObjectRef fails with ClassCastException.
	 */
	public static Resource unchecked_narrow(org.omg.CORBA.Object obj){
		if(obj == null) return null;
		
		return new _st_Resource((ObjectRef)obj);
	}
	
	public static TypeCode type(){
		
		if(_type == null)
			_type = ORB.init().create_interface_tc(id(),"Resource");
		
		return _type;
	}
	
	public static void insert(Any any, Resource myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static Resource extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/Resource:1.0";
	}


}
