/*
 * Wraps an OrderStatus as a CORBA Streamable, passing typing and stream reads and writes on to
 * OrderStatusHelper.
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
public final class OrderStatusHolder implements Streamable
{

  public OrderStatus value;

  public OrderStatusHolder()
  {
  }

  public OrderStatusHolder(OrderStatus init)
  {
    value = init;
  }

  public TypeCode _type()
  {
    return OrderStatusHelper.type();
  } 

  public void _read(InputStream in)
  {
    // Replaces value with a newly decoded status.
    value = OrderStatusHelper.read(in);
  }
   
  public void _write(OutputStream out)
  {
    OrderStatusHelper.write(out,value);
  }
   
}
