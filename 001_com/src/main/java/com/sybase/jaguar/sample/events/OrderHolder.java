/*
 * Wraps an Order as a CORBA Streamable, passing typing and stream reads and writes on to
 * OrderHelper.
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
public final class OrderHolder implements Streamable
{

  public Order value;

  public OrderHolder()
  {
  }

  public OrderHolder(Order init)
  {
    value = init;
  }

  public TypeCode _type()
  {
    return OrderHelper.type();
  } 

  public void _read(InputStream in)
  {
    // Replaces value with a newly decoded Order.
    value = OrderHelper.read(in);
  }
   
  public void _write(OutputStream out)
  {
    OrderHelper.write(out,value);
  }
   
}
