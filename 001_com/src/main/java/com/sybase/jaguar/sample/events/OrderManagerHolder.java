/*
 * Wraps an OrderManager reference as a CORBA Streamable, passing typing and streaming on to
 * OrderManagerHelper.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Streaming holder class.
*
*/
public final class OrderManagerHolder implements Streamable
{

  public OrderManager value;

  public OrderManagerHolder()
  {
  }

  public OrderManagerHolder(OrderManager init)
  {
    value = init;
  }

  public TypeCode _type()
  {
    return OrderManagerHelper.type();
  } 

  public void _read(InputStream in)
  {
    // Decodes without a type check because OrderManagerHelper.read uses unchecked_narrow.
    value = OrderManagerHelper.read(in);
  }
   
  public void _write(OutputStream out)
  {
    OrderManagerHelper.write(out,value);
  }
   
}
