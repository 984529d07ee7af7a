/*
 * Marshals Status as a CORBA enum. The ordinal is written as a ulong and read back through
 * Status.from_int. type() builds an enum TypeCode that names the ten members in ordinal order and
 * caches it for insert and extract.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class StatusHelper{
	public static TypeCode _type = null;

	
	public static Status read(InputStream in){
		// An ordinal outside 0 to 9 makes from_int throw BAD_PARAM, so an unexpected value
		// surfaces as an exception instead of a new Status.
		Status myreturn = Status.from_int(in.read_ulong());
		
		return myreturn;
	}
	
	public static void write(OutputStream out, Status myobject){
		// A null Status is written as 0, so it reads back as StatusActive.
		if(myobject == null){
			out.write_ulong(0);
			return;
		}
		
		out.write_ulong(myobject.value());
	}
	
	public static TypeCode type(){
		if(_type == null) {
			ORB orb = ORB.init();
			// Each index in this array must equal the ordinal of its constant, because the enum
			// TypeCode identifies members by position.
			String[] members = new String[10];

			members[0] = "StatusActive";
			members[1] = "StatusMarkedRollback";
			members[2] = "StatusPrepared";
			members[3] = "StatusCommitted";
			members[4] = "StatusRolledBack";
			members[5] = "StatusUnknown";
			members[6] = "StatusNoTransaction";
			members[7] = "StatusPreparing";
			members[8] = "StatusCommitting";
			members[9] = "StatusRollingBack";

			_type = orb.create_enum_tc(id(),"Status",members);
		}

		return _type;
	}
	
	public static void insert(Any any, Status myobject){	
		OutputStream out = any.create_output_stream();
		write(out,myobject);
		any.read_value(out.create_input_stream(),type());
	}
		
	public static Status extract(org.omg.CORBA.Any any){
		if(any.type().equal(type())){
			 return read(any.create_input_stream());	
		}
		throw new BAD_OPERATION();	
	}
	
	public static String id(){
		return "IDL:omg.org/CosTransactions/Status:1.0";
	}

}
