/*
 * Turns generic CORBA object references into OrderManager stubs and moves them through streams and
 * Any values. narrow checks the remote type against the repository id and yields null on mismatch;
 * unchecked_narrow skips the check. Both return null for a null reference and otherwise build a
 * _st_OrderManager from the reference cast to ObjectRef.
 */
package com.sybase.jaguar.sample.events;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/*
* Interface OrderManager
*/
public abstract class OrderManagerHelper
{
  public static void write(OutputStream out, OrderManager ref)
  {
    out.write_Object(ref);
  }
   
  public static OrderManager read(InputStream in)
  {
    // Trusts the stream contents and wraps the reference without a type check.
    return OrderManagerHelper.unchecked_narrow(in.read_Object());
  }
   
  public static void insert(Any any, OrderManager ref)
  {
    OutputStream out = any.create_output_stream();
    write(out,ref);
    any.read_value(out.create_input_stream(),type());
  }
   
  public static OrderManager extract(Any any)
  {
    if (!any.type().equal(type()))
      throw new BAD_OPERATION();
    return read(any.create_input_stream());
  }
   
  public static OrderManager narrow(org.omg.CORBA.Object ref)
  {
    if (ref == null) return null;
    // _is_a asks whether the object supports this repository id, so a mismatch returns null
    // instead of throwing.
    if (ref._is_a(id()))
      return new _st_OrderManager((ObjectRef)ref);
    else
      return null;
  }
   
  public static OrderManager unchecked_narrow(org.omg.CORBA.Object ref)
  {
    if (ref == null) return null;
    return new _st_OrderManager((ObjectRef)ref);
  }
 
  public static String id()
  {
    return "IDL:EventSamples/OrderManager:1.0";
  }
  public static TypeCode type()
  {
    if (_type == null)
    {
      ORB orb = ORB.init();
      _type = orb.create_interface_tc(id(),"OrderManager");
    }
    return _type;
  }
  public static TypeCode _type;

}
