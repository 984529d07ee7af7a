/*
 * Converts generic object references into StockManager references and marshals them. narrow asks
 * the object whether it supports this interface's repository id before wrapping it in
 * _st_StockManager. unchecked_narrow wraps it without asking, and read uses that unchecked form.
 * The interface TypeCode is built once and cached in _type.
 */
package com.sybase.jaguar.sample.events;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class StockManagerHelper
{
  public static TypeCode _type;

  public static StockManager read (InputStream _in)
  {
    return unchecked_narrow(_in.read_Object());
  }

  public static void write (OutputStream _out, StockManager _s)
  {
    _out.write_Object(_s);
  }

  public static StockManager narrow (org.omg.CORBA.Object o)
  {
    if (o == null)
    {
      return null;
    }
    // A reference that does not report this id yields null rather than an exception, so callers
    // receive null in both this case and the null-input case.
    if (o._is_a(id()))
    {
      // The cast requires the reference to be an ObjectRef.
      return new _st_StockManager((ObjectRef)o);
    }
    return null;
  }

  public static StockManager unchecked_narrow (org.omg.CORBA.Object o)
  {
    if (o == null)
    {
      return null;
    }
    return new _st_StockManager((ObjectRef)o);
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(StockManagerHelper.id(), "StockManager");
    }
    return _type;
  }

  public static void insert (Any _a, StockManager _s)
  {
    OutputStream _out = _a.create_output_stream();
    StockManagerHelper.write(_out,_s);
    _a.read_value(_out.create_input_stream(),StockManagerHelper.type());
  }

  public static StockManager extract (Any _a)
  {
    if (!_a.type().equal(StockManagerHelper.type()))
    {
      throw new BAD_OPERATION();
    }
    return StockManagerHelper.read(_a.create_input_stream());
  }

  public static String id ()
  {
    return "IDL:EventSamples/StockManager:1.0";
  }
}
