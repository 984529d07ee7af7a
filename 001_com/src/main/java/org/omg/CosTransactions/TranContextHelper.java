/*
 * Marshals the TranContext struct as its header followed by its data, delegating each member to
 * its own helper. It also builds a struct TypeCode naming the same two members in the same order.
 * insert and extract route values through an Any tagged with that TypeCode.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class TranContextHelper
{
  public static TypeCode _type;

  /**
   * Member order is the wire layout: hdr must be read before data to match write and the TypeCode.
   */
  public static TranContext read(org.omg.CORBA.portable.InputStream _in)
  {
    TranContext _tmp = new TranContext();
    _tmp.hdr=org.omg.CosTransactions.ContextHeaderHelper.read(_in);
    _tmp.data=org.omg.CosTransactions.TranDataHelper.read(_in);
    return _tmp;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, TranContext _val)
  {
    org.omg.CosTransactions.TranContext _tm=_val;
    // A null context is written as one with both members null; TranDataHelper then sends its null
    // data as three empty sequences.
    if (_val == null) _tm=new TranContext();
    org.omg.CosTransactions.ContextHeaderHelper.write(_out,_tm.hdr);
    org.omg.CosTransactions.TranDataHelper.write(_out,_tm.data);
  }

  public static TypeCode type()
  {
    if(_type == null) {
      ORB orb = ORB.init();
      org.omg.CORBA.StructMember[] _tmp = new StructMember[2];
      _tmp[0] = new StructMember(
      "hdr", org.omg.CosTransactions.ContextHeaderHelper.type(),
      null);
      _tmp[1] = new StructMember(
      "data", org.omg.CosTransactions.TranDataHelper.type(),
      null);
      _type = orb.create_struct_tc(id(), "TranContext", _tmp);
    }
    return _type;
  }

  public static void insert(Any a, TranContext that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static TranContext extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/TranContext:1.0";
  }
}
