/*
 * Marshals Magic, an alias of the CORBA octet type, as a Java byte. read and write move exactly
 * one octet. insert and extract wrap that octet in an Any tagged with the alias TypeCode, which is
 * built once and cached.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class MagicHelper{
	public static TypeCode _type = null;

	
	public static byte read(InputStream in){
		byte myreturn;
		
		myreturn = in.read_octet();
		
		return myreturn;
	}
	
	public static void write(OutputStream out, byte myobject){
		out.write_octet(myobject);
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			
			// The alias wraps the primitive octet TypeCode, so the wire form is a single octet
			// while the Any still carries the Magic repository id and name.
			_type = orb.create_alias_tc(id(), "Magic", orb.get_primitive_tc(TCKind.tk_octet));
		}
		return _type;
	}
	
	public static void insert(Any any, byte myobject){
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static byte extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/Magic:1.0";
	}


}
