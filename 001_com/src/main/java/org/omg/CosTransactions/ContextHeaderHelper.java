/*
 * Converts the three-field ContextHeader struct to and from CORBA streams and Any values. read and
 * write handle the stream form field by field. insert writes the value into a scratch output
 * stream and loads the Any from it under type(). extract compares the Any's TypeCode with type()
 * before reading. type() builds the struct TypeCode from each member helper's TypeCode once and
 * caches it in _type, which insert and extract both depend on.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public abstract class ContextHeaderHelper
{
  /**
   * Cached struct TypeCode, null until type() first runs; because it is public, anything that
   * assigns it changes what insert and extract check against.
   */
  public static TypeCode _type;

  /**
   * Fields are read magic, version, then type, the order of write and of the members in type().
   */
  public static ContextHeader read(org.omg.CORBA.portable.InputStream _in)
  {
    ContextHeader _tmp = new ContextHeader();
    _tmp.magic=org.omg.CosTransactions.MagicHelper.read(_in);
    _tmp.version=org.omg.CosTransactions.VersionHelper.read(_in);
    _tmp.type=org.omg.CosTransactions.TranContextTypeHelper.read(_in);
    return _tmp;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, ContextHeader _val)
  {
    org.omg.CosTransactions.ContextHeader _tm=_val;
    // A null struct, or a null type, goes out as TRAN_UNKNOWN_REQUEST with magic and version 0.
    if (_val == null) _tm=new ContextHeader();
    org.omg.CosTransactions.MagicHelper.write(_out,_tm.magic);
    org.omg.CosTransactions.VersionHelper.write(_out,_tm.version);
    org.omg.CosTransactions.TranContextTypeHelper.write(_out,
      _tm.type == null ? TranContextType.TRAN_UNKNOWN_REQUEST : _tm.type);
  }

  public static TypeCode type()
  {
    // Built only on the first call; later calls return the cached object, so every caller compares
    // against the same TypeCode.
    if(_type == null) {
      ORB orb = ORB.init();
      org.omg.CORBA.StructMember[] _tmp = new StructMember[3];
      _tmp[0] = new StructMember("magic", org.omg.CosTransactions.MagicHelper.type(), null);
      _tmp[1] = new StructMember("version", org.omg.CosTransactions.VersionHelper.type(), null);
      _tmp[2] = new StructMember("type", org.omg.CosTransactions.TranContextTypeHelper.type(), null);
      // The member order here must match the order read and write use, and id() supplies the
      // repository id that extract's equal check compares.
      _type = orb.create_struct_tc(id(), "ContextHeader", _tmp);
    }
    return _type;
  }

  public static void insert(Any a, ContextHeader that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write (out, that);
    // Reading the written bytes back under type() gives the Any both its value and its TypeCode,
    // which extract compares later.
    a.read_value(out.create_input_stream(), type());
  }

  public static ContextHeader extract(Any a)
  {
    // An Any built for any other type raises BAD_OPERATION instead of having its bytes misread as
    // a ContextHeader.
    if (!a.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
    return read(a.create_input_stream());
  }

  public static String id()
  {
    return "IDL:omg.org/CosTransactions/ContextHeader:1.0";
  }
}
