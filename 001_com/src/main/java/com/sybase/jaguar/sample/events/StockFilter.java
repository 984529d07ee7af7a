/*
 * Filter struct naming a stock and a value range; the manager reports that stock's events whose
 * value lies outside minValue to maxValue.
 */
package com.sybase.jaguar.sample.events;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Stock filter.
 */
public final class StockFilter implements IDLEntity
{
  public String stock;

  public double minValue;

  public double maxValue;

  // Constructors

  public StockFilter () {}

  public StockFilter (
    String stock,
    double minValue,
    double maxValue
  ) {
    this.stock = stock;
    this.minValue = minValue;
    this.maxValue = maxValue;
  }
}
