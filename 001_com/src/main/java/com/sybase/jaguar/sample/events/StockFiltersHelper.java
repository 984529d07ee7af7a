/*
 * Marshals a sequence of StockFilter as the Java array StockFilter[]. The wire form is a length
 * prefix followed by each element through StockFilterHelper. type wraps the element TypeCode in a
 * sequence TypeCode and caches it, and insert and extract pass through read and write.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class StockFiltersHelper
{
  public static TypeCode _type;

  public static StockFilter[] read (InputStream _in)
  {
    StockFilter[] _result;
    // The element count comes from the stream, so a length of 2 allocates two slots and reads
    // exactly two filters.
    int _len0 = _in.read_ulong();
    _result = new StockFilter[_len0];
    for (int _i0=0;_i0<_result.length; _i0++)
    {
      _result[_i0] = StockFilterHelper.read(_in);
    }
    return _result;
  }

  public static void write (OutputStream _out, StockFilter[] _s)
  {
    if (_s == null)
    {
      // A null array goes out as an empty sequence: a length of 0 and no elements.
      _s = new StockFilter[0];
    }
    _out.write_ulong(_s.length);
    for (int _i0=0;_i0<_s.length;_i0++)
    {
      StockFilterHelper.write(_out,_s[_i0]);
    }
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      // A bound of 0 makes the sequence unbounded.
      _type = orb.create_sequence_tc(0, StockFilterHelper.type());
    }
    return _type;
  }

  public static void insert (Any _a, StockFilter[] _s)
  {
    OutputStream _out = _a.create_output_stream();
    StockFiltersHelper.write(_out,_s);
    _a.read_value(_out.create_input_stream(),StockFiltersHelper.type());
  }

  public static StockFilter[] extract (Any _a)
  {
    if (!_a.type().equal( StockFiltersHelper.type() ) )
    {
      throw new BAD_OPERATION();
    }
    return StockFiltersHelper.read(_a.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EventSamples/StockFilters:1.0";
  }
}
