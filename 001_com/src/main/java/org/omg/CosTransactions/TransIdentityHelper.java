/*
 * Marshals a TransIdentity as three members in order: a Coordinator reference, a Terminator
 * reference and an otid_t value, each through its own helper. type() builds a struct TypeCode
 * naming coord, term and otid in that same order. insert and extract pass values through an Any
 * tagged with it, throwing BAD_OPERATION on a TypeCode mismatch.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class TransIdentityHelper
{
  public static TypeCode _type;

  public static TransIdentity read(org.omg.CORBA.portable.InputStream _in)
  {
    TransIdentity _tmp = new TransIdentity();
    _tmp.coord=org.omg.CosTransactions.CoordinatorHelper.read(_in);
    // TerminatorHelper.read wraps the reference without an _is_a check, so the term member is not
    // verified against the Terminator type here.
    _tmp.term=org.omg.CosTransactions.TerminatorHelper.read(_in);
    _tmp.otid=otid_tHelper.read(_in);
    return _tmp;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, TransIdentity _val)
  {
    org.omg.CosTransactions.TransIdentity _tm=_val;
    // A null identity is written as a newly constructed TransIdentity, so each member helper
    // receives whatever that constructor leaves in its fields.
    if (_val == null) _tm=new TransIdentity();
    org.omg.CosTransactions.CoordinatorHelper.write(_out,_tm.coord);
    org.omg.CosTransactions.TerminatorHelper.write(_out,_tm.term);
    otid_tHelper.write(_out,_tm.otid);
  }

  public static TypeCode type()
  {
    if(_type == null) {
      ORB orb = ORB.init();
      org.omg.CORBA.StructMember[] _tmp = new StructMember[3];
      _tmp[0] = new StructMember(
      "coord", org.omg.CosTransactions.CoordinatorHelper.type(),
      null);
      _tmp[1] = new StructMember(
      "term", org.omg.CosTransactions.TerminatorHelper.type(),
      null);
      _tmp[2] = new StructMember(
      "otid", otid_tHelper.type(),
      null);
      _type = orb.create_struct_tc(id(), "TransIdentity", _tmp);
    }
    return _type;
  }

  public static void insert(Any a, TransIdentity that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static TransIdentity extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/TransIdentity:1.0";
  }
}
