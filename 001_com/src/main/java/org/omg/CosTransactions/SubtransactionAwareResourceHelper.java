/*
 * Moves SubtransactionAwareResource references between streams, Anys and generic CORBA objects.
 * read wraps the incoming reference in a _st_SubtransactionAwareResource without asking the remote
 * side, while narrow checks the repository id first. write sends the reference unchanged. type()
 * lazily creates and caches the interface TypeCode that insert and extract depend on.
 */
package org.omg.CosTransactions;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class SubtransactionAwareResourceHelper{
	public static TypeCode _type = null;

	
	/**
	 * Trusts the stream: the reference is wrapped through unchecked_narrow, and a null reference
	 * yields null.
	 */
	public static SubtransactionAwareResource read(InputStream in){
		return unchecked_narrow(in.read_Object());
	}
	
	public static void write(OutputStream out, SubtransactionAwareResource myobject){
		out.write_Object(myobject);
	}
	
	/**
	 * Returns null for a null input or for an object that does not report this repository id; only
	 * a positive _is_a answer produces a wrapped reference.
	 */
	public static SubtransactionAwareResource narrow(org.omg.CORBA.Object obj){
		if(obj == null) return null;
		
		if(obj._is_a(id()))
			return new _st_SubtransactionAwareResource((ObjectRef)obj);
		return null;
	}
	
	public static SubtransactionAwareResource unchecked_narrow(org.omg.CORBA.Object obj){
		if(obj == null) return null;
		
		return new _st_SubtransactionAwareResource((ObjectRef)obj);
	}
	
	public static TypeCode type(){
		
		if(_type == null)
			_type = ORB.init().create_interface_tc(id(),"SubtransactionAwareResource");
		
		return _type;
	}
	
	public static void insert(Any any, SubtransactionAwareResource myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	/**
	 * A TypeCode mismatch, including an Any holding a plain Resource, throws BAD_OPERATION.
	 */
	public static SubtransactionAwareResource extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/SubtransactionAwareResource:1.0";
	}


}
