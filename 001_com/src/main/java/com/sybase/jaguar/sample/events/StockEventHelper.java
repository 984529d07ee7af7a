/*
 * Static marshalling support for StockEvent. read and write stream the fields in the fixed order
 * id, stock, value, and each must match the other's order. insert and extract use them to wrap an
 * event in an Any. type builds the struct TypeCode on first use and caches it in _type.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class StockEventHelper
{
  public static TypeCode _type;

  public static StockEvent read (InputStream _in)
  {
    StockEvent _result = new StockEvent();
    _result.id = _in.read_long();
    _result.stock = _in.read_string();
    _result.value = _in.read_double();
    return _result;
  }

  public static void write (OutputStream _out, StockEvent _s)
  {
    // A null argument is replaced by a default-constructed event, so the fields written are 0,
    // null and 0.0.
    if (_s == null)
    {
      _s = new StockEvent();
    }
    _out.write_long(_s.id);
    _out.write_string(_s.stock);
    _out.write_double(_s.value);
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      StructMember[] _members = new StructMember[3];
      _members[0] = new StructMember("id",orb.get_primitive_tc(TCKind.tk_long),null);
      _members[1] = new StructMember("stock",orb.get_primitive_tc(TCKind.tk_string),null);
      _members[2] = new StructMember("value",orb.get_primitive_tc(TCKind.tk_double),null);
      _type = orb.create_struct_tc(StockEventHelper.id(), "StockEvent", _members);
    }
    return _type;
  }

  public static void insert (Any _a, StockEvent _s)
  {
    OutputStream _out = _a.create_output_stream();
    StockEventHelper.write(_out,_s);
    // The event is written to a scratch stream and loaded back into the Any with the struct
    // TypeCode, so a later extract finds a matching type.
    _a.read_value(_out.create_input_stream(),StockEventHelper.type());
  }

  public static StockEvent extract (Any _a)
  {
    // If the Any's TypeCode differs from this struct's, BAD_OPERATION is thrown before anything is
    // read.
    if (!_a.type().equal( StockEventHelper.type() ) )
    {
      throw new BAD_OPERATION();
    }
    return StockEventHelper.read(_a.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EventSamples/StockEvent:1.0";
  }
}
