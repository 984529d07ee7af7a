/*
 * Marshals AccountEntity references over CORBA. write puts the reference on a stream, and read
 * takes one back and passes it to narrow. narrow wraps it in AccountEntity_Stub only if the remote
 * object reports this repository id, and otherwise returns null. type() builds an interface
 * TypeCode from id() on its first call, and insert and extract use it to move a reference into and
 * out of an Any.
 */
package com.sybase.jaguar.sample.svu;

public abstract class AccountEntityHelper {
  public static com.sybase.jaguar.sample.svu.AccountEntity read(org.omg.CORBA.portable.InputStream in) {
    return narrow(in.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, AccountEntity that) {
    // The cast requires the value to be a CORBA object.
    out.write_Object((org.omg.CORBA.Object)that);
  }

  public static com.sybase.jaguar.sample.svu.AccountEntity narrow(org.omg.CORBA.Object obj) {
    // _is_a asks the object whether it supports this interface; a reference that does not is
    // returned as null.
    if (obj._is_a("IDL:com/sybase/jaguar/sample/svu/AccountEntity:1.0")) {
      return (com.sybase.jaguar.sample.svu.AccountEntity)new com.sybase.jaguar.sample.svu.AccountEntity_Stub((com.sybase.CORBA.ObjectRef)obj);
    } else {
      return null;
    }
  }


  // ... dynamic CORBA
  public static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    // The TypeCode is built on the first call and the same instance is returned after that.
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      _type = orb.create_interface_tc(id(), "AccountEntity");
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, 
    	      com.sybase.jaguar.sample.svu.AccountEntity that) {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write (out, that);
    // The bytes just written are read back into the Any, tagged with this TypeCode.
    any.read_value(out.create_input_stream(), type());
  }

  public static com.sybase.jaguar.sample.svu.AccountEntity extract(org.omg.CORBA.Any any) {
    // An Any holding any other type is rejected before anything is read.
    if (!any.type().equal(type()))
	throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/jaguar/sample/svu/AccountEntity:1.0";
  }

}
