/*
 * Marshals PropagationContext as a struct. read and write walk its four fields in one fixed order
 * and hand the nested identity, the parent sequence and the context data to their own helpers.
 * type() builds a struct TypeCode listing the same fields in the same order and caches it for
 * insert and extract.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class PropagationContextHelper{
	public static TypeCode _type = null;

	
	/**
	 * The field order must match write: timeout as a ulong, then current, then parents, then the
	 * implementation-specific data. Reading out of order would misalign every field after it.
	 */
	public static PropagationContext read(InputStream in){
		PropagationContext myreturn = new PropagationContext();
		
		myreturn.timeout = in.read_ulong();
		
		myreturn.current = TransIdentityHelper.read(in);
		
		myreturn.parents = _PropagationContext_parents_seqHelper.read(in);
		
		myreturn.implementation_specific_data = TranContextHelper.read(in);
		
		return myreturn;
	}
	
	public static void write(OutputStream out, PropagationContext myobject){
		// A null context is replaced by a default one, so zero is written as the timeout and null
		// current, parents and data are passed to the nested helpers.
		if(myobject == null) myobject = new PropagationContext();
		
		out.write_ulong(myobject.timeout);
		
		TransIdentityHelper.write(out,myobject.current);
		
		_PropagationContext_parents_seqHelper.write(out, myobject.parents);
		
		TranContextHelper.write(out, myobject.implementation_specific_data);
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			// Member order here mirrors the read and write order, so the TypeCode describes the
			// bytes those methods produce.
			StructMember members[] = new StructMember[4];
			members[0] = new StructMember("timeout",orb.get_primitive_tc(TCKind.tk_ulong),null);
			
			members[1] = new StructMember("current",TransIdentityHelper.type(),null);
			
			members[2] = new StructMember("parents",_PropagationContext_parents_seqHelper.type(),null);
			
			members[3] = new StructMember("implementation_specific_data",TranContextHelper.type(),null);
			
			_type = orb.create_struct_tc(id(),"PropagationContext",members);
		}

		return _type;
	}
	
	public static void insert(Any any, PropagationContext myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static PropagationContext extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/PropagationContext:1.0";
	}

}
