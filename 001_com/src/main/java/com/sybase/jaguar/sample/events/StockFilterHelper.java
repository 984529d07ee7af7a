/*
 * Static marshalling support for StockFilter. Fields go on the wire in the order stock, minValue,
 * maxValue, and read must consume them in that same order. insert and extract wrap a filter in an
 * Any through these stream methods. type caches the struct TypeCode in _type after the first call.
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

abstract public class StockFilterHelper
{
  public static TypeCode _type;

  public static StockFilter read (InputStream _in)
  {
    StockFilter _result = new StockFilter();
    _result.stock = _in.read_string();
    _result.minValue = _in.read_double();
    _result.maxValue = _in.read_double();
    return _result;
  }

  public static void write (OutputStream _out, StockFilter _s)
  {
    // A null filter is written as a default one, so the fields sent are a null stock and two 0.0
    // bounds.
    if (_s == null)
    {
      _s = new StockFilter();
    }
    _out.write_string(_s.stock);
    _out.write_double(_s.minValue);
    _out.write_double(_s.maxValue);
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      StructMember[] _members = new StructMember[3];
      _members[0] = new StructMember("stock",orb.get_primitive_tc(TCKind.tk_string),null);
      _members[1] = new StructMember("minValue",orb.get_primitive_tc(TCKind.tk_double),null);
      _members[2] = new StructMember("maxValue",orb.get_primitive_tc(TCKind.tk_double),null);
      // The repository id from id() ties this TypeCode to the IDL struct; StockFiltersHelper
      // reuses the result as the element type of its sequence.
      _type = orb.create_struct_tc(StockFilterHelper.id(), "StockFilter", _members);
    }
    return _type;
  }

  public static void insert (Any _a, StockFilter _s)
  {
    OutputStream _out = _a.create_output_stream();
    StockFilterHelper.write(_out,_s);
    _a.read_value(_out.create_input_stream(),StockFilterHelper.type());
  }

  public static StockFilter extract (Any _a)
  {
    if (!_a.type().equal( StockFilterHelper.type() ) )
    {
      throw new BAD_OPERATION();
    }
    return StockFilterHelper.read(_a.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EventSamples/StockFilter:1.0";
  }
}
