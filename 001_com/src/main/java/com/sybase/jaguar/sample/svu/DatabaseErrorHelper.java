/*
 * Marshals the DatabaseError user exception to and from CORBA streams and Any values; its single
 * member is the message string. insert writes the struct to a stream and loads those bytes into
 * the Any under this type code. extract accepts only an Any whose type equals type(), throwing
 * BAD_OPERATION otherwise, and then reads the value back.
 */
package com.sybase.jaguar.sample.svu;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class DatabaseErrorHelper
{
    public static DatabaseError extract(Any any) {
        if(! any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SVU/DatabaseError:1.0";
    }

    public static void insert(Any any, DatabaseError datbaseerror) {
        OutputStream out = any.create_output_stream();
        write(out,datbaseerror);
        any.read_value(out.create_input_stream(),type());
    }

    public static DatabaseError read(InputStream in) {
	DatabaseError datbaseerror = new DatabaseError();
 
        // read members
        datbaseerror.message = in.read_string();

        return datbaseerror;
    }

    public   static TypeCode _type;
    /**
     * The exception TypeCode is built on the first call and cached in _type for later calls.
     */
    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[] {
		new StructMember("message",orb.get_primitive_tc(TCKind.tk_string),null),
            };
            _type = orb.create_exception_tc(DatabaseErrorHelper.id(),"DatabaseError",members);
        }
        return _type;
    }

    /**
     * Write mirrors read, so the message string is the whole encoding.
     */
    public static void write(OutputStream out, DatabaseError datbaseerror)
    {
        // write members
        out.write_string(datbaseerror.message);
    }

}
