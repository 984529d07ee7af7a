/*
 * Plain data struct for one stock event (id, stock name, value), marshalled by StockEventHelper in
 * field order.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.portable.IDLEntity;

public final class StockEvent implements IDLEntity
{
  public int id;

  public String stock;

  public double value;

  // Constructors

  public StockEvent () {}

  public StockEvent (
    int id,
    String stock,
    double value
  ) {
    this.id = id;
    this.stock = stock;
    this.value = value;
  }
}
