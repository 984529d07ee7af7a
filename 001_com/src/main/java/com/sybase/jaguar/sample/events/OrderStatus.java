/*
 * Order status struct pairing an order id with whether the order was accepted.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.portable.IDLEntity;

/*
* Definition of OrderStatus:
*
*/
public final class OrderStatus implements IDLEntity
{

  public int id;

  public boolean accepted;

  public OrderStatus()
  {
  }

  public OrderStatus(int id, boolean accepted)
  {
    this.id = id;
    this.accepted = accepted;
  }

}
