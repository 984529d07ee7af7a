/*
 * Marshals AccountEntityHome references over CORBA. read takes an object reference from the stream
 * and hands it to narrow. narrow wraps the reference in AccountEntityHome_Stub when the object
 * reports the home repository id, and returns null otherwise. type() creates the interface
 * TypeCode once from id(). insert writes a reference into an Any, and extract throws BAD_OPERATION
 * when the Any's type differs.
 */
package com.sybase.jaguar.sample.svu;

public abstract class AccountEntityHomeHelper {
  public static com.sybase.jaguar.sample.svu.AccountEntityHome read(org.omg.CORBA.portable.InputStream in) {
    return narrow(in.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, AccountEntityHome that) {
    out.write_Object((org.omg.CORBA.Object)that);
  }

  public static com.sybase.jaguar.sample.svu.AccountEntityHome narrow(org.omg.CORBA.Object obj) {
    // The remote object itself answers whether it supports the home interface.
    if (obj._is_a("IDL:com/sybase/jaguar/sample/svu/AccountEntityHome:1.0")) {
      return (com.sybase.jaguar.sample.svu.AccountEntityHome)new com.sybase.jaguar.sample.svu.AccountEntityHome_Stub((com.sybase.CORBA.ObjectRef)obj);
    } else {
      return null;
    }
  }


  // ... dynamic CORBA
  public static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // Created on the first call and reused afterwards.
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_interface_tc(id(), "AccountEntityHome");
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, 
    	      com.sybase.jaguar.sample.svu.AccountEntityHome that) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write (out, that);
    // The written bytes become the Any's value, tagged with the home TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static com.sybase.jaguar.sample.svu.AccountEntityHome extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
	throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/jaguar/sample/svu/AccountEntityHome:1.0";
  }

}
