/*
 * Marshals TranContextType as its ulong ordinal and describes it with an enum TypeCode whose
 * member names follow the same order, so each name's index equals value().
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public abstract class TranContextTypeHelper
{
  public static TypeCode _type;

  public static TranContextType read(org.omg.CORBA.portable.InputStream _in)
  {
    // Numbers outside 0 to 4 raise BAD_PARAM from from_int.
    return TranContextType.from_int(_in.read_ulong());
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, TranContextType _val)
  {
    // A null value goes out as 0, so it reads back as TRAN_UNKNOWN_REQUEST.
    if(_val == null)
      _out.write_ulong(0);
    else
      _out.write_ulong(_val.value());
  }

  public static TypeCode type ()
  {
    if(_type == null) {
      ORB orb = ORB.init();
      // Order must stay aligned with the int constants: position 3 is TRAN_BLIND_REPLY because
      // _TRAN_BLIND_REPLY is 3.
      String[] _members = {        "TRAN_UNKNOWN_REQUEST","TRAN_BLIND_REQUEST","TRAN_NORMAL_REQUEST","TRAN_BLIND_REPLY","TRAN_NORMAL_REPLY"};
      _type = orb.create_enum_tc(id(), "TranContextType", _members);
    }
    return _type;
  }

  public static void insert(Any a, TranContextType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static TranContextType extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/TranContextType:1.0";
  }
}
