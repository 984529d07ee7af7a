/*
 * Marshals arrays of AccountEntity as a CORBA sequence: first the length as a ulong, then each
 * reference in turn. type() builds an unbounded sequence TypeCode over the element TypeCode, and
 * insert and extract carry whole arrays in an Any.
 */
package com.sybase.jaguar.sample.svu;

public abstract class AccountEntityListHelper {
  public static com.sybase.jaguar.sample.svu.AccountEntity[] read(org.omg.CORBA.portable.InputStream in) {
    int _len = in.read_ulong();
    // The array is sized from the count sent on the stream.
    AccountEntity[] _result = new AccountEntity[_len];
    for (int i = 0; i < _len; i++) {
      // Each element is wrapped directly in a stub; unlike narrow, no _is_a check is made.
      _result[i] = new com.sybase.jaguar.sample.svu.AccountEntity_Stub((com.sybase.CORBA.ObjectRef)in.read_Object());
    }
    return _result;
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, AccountEntity[] that) {
    // A null array is written as an empty sequence, so reading it back gives a zero-length array,
    // not null.
    if (that == null) {
      that = new AccountEntity[0];
    }
    int len = that.length;
    out.write_ulong(len);
    for (int i = 0; i < len; i++) {
      com.sybase.jaguar.sample.svu.AccountEntityHelper.write(out, that[i]);
    }
  }


  // ... dynamic CORBA
  public static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // A bound of 0 makes the sequence unbounded.
      _type = orb.create_sequence_tc(0,com.sybase.jaguar.sample.svu.AccountEntityHelper.type());
    }
    return _type;
  }

  public static void insert(org.omg.CORBA.Any any, com.sybase.jaguar.sample.svu.AccountEntity[] that) { 
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static com.sybase.jaguar.sample.svu.AccountEntity[] extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) 
	throw new org.omg.CORBA.BAD_OPERATION();
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:com/sybase/jaguar/sample/svu/AccountEntityList:1.0";
  }

}
