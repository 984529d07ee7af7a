/*
 * Marshals the TranData struct as three length-prefixed octet sequences in the order address,
 * applId, message, handled by TranAddressHelper, TranApplIdHelper and TranMessageHelper. type()
 * composes a struct TypeCode from those helpers' sequence TypeCodes with the member names in that
 * order. insert and extract use it to tag and check Any values.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class TranDataHelper
{
  public static TypeCode _type;

  /**
   * Fields are read in the same order write emits them; swapping them would hand each byte array
   * to the wrong member.
   */
  public static TranData read(org.omg.CORBA.portable.InputStream _in)
  {
    TranData _tmp = new TranData();
    _tmp.address=org.omg.CosTransactions.TranAddressHelper.read(_in);
    _tmp.applId=org.omg.CosTransactions.TranApplIdHelper.read(_in);
    _tmp.message=org.omg.CosTransactions.TranMessageHelper.read(_in);
    return _tmp;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, TranData _val)
  {
    org.omg.CosTransactions.TranData _tm=_val;
    // A null struct becomes one with all members null, and each sequence helper writes null as
    // length zero, so three zero lengths go out.
    if (_val == null) _tm=new TranData();
    org.omg.CosTransactions.TranAddressHelper.write(_out,_tm.address);
    org.omg.CosTransactions.TranApplIdHelper.write(_out,_tm.applId);
    org.omg.CosTransactions.TranMessageHelper.write(_out,_tm.message);
  }

  public static TypeCode type()
  {
    if(_type == null) {
      ORB orb = ORB.init();
      org.omg.CORBA.StructMember[] _tmp = new StructMember[3];
      _tmp[0] = new StructMember(
      "address", org.omg.CosTransactions.TranAddressHelper.type(),
      null);
      _tmp[1] = new StructMember(
      "applId", org.omg.CosTransactions.TranApplIdHelper.type(),
      null);
      _tmp[2] = new StructMember(
      "message", org.omg.CosTransactions.TranMessageHelper.type(),
      null);
      _type = orb.create_struct_tc(id(), "TranData", _tmp);
    }
    return _type;
  }

  public static void insert(Any a, TranData that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static TranData extract(Any a)
  {
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/TranData:1.0";
  }
}
