/*
 * Static helpers for passing SVULogin references over CORBA. write puts a reference on a stream,
 * and read takes one back and narrows it to a stub. insert and extract move a reference in and out
 * of an Any that is tagged with an interface TypeCode, which is built the first time it is needed.
 */
package com.sybase.jaguar.sample.svu;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.TypeCode;

public abstract class SVULoginHelper {

    /**
     * Built once by type() and reused after that.
     */
    public static TypeCode _type;

    public SVULoginHelper() {
    }

    public static SVULogin extract(Any any) {
        // Refuses an Any holding any other type before reading from it.
        if (!any.type().equal(type())) {
            throw new BAD_OPERATION();
        }
        org.omg.CORBA.portable.InputStream _in = any.create_input_stream();
        return read(_in);
    }

    public static String id() {
        return "IDL:SVU/SVULogin:1.0";
    }

    public static void insert(Any any, SVULogin val) {
        org.omg.CORBA.portable.OutputStream _out = any.create_output_stream();
        write(_out,val);
        // The written value is read back into the Any together with the TypeCode, so the Any holds
        // both.
        org.omg.CORBA.portable.InputStream _in = _out.create_input_stream();
        any.read_value(_in,type());
    }

    public static SVULogin narrow(org.omg.CORBA.Object obj) {
        // Returns null instead of throwing when the object does not support this interface id.
        if(obj._is_a(id()))
            return new com.sybase.jaguar.sample.svu.SVULogin_Stub((ObjectRef)obj);
        else
            return null;
    }

    public static SVULogin read(org.omg.CORBA.portable.InputStream _in) {
        return narrow(_in.read_Object());
    }

    public static TypeCode type() {
        if (_type == null) {
            // A default ORB instance is used only to build the TypeCode.
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_interface_tc(id(),"SVULogin");
        }

        return _type;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, SVULogin val) {
        _out.write_Object((org.omg.CORBA.Object) val);
    }
}
