/*
 * Remote reference type that combines a CORBA Object with the stock manager operations.
 */
package com.sybase.jaguar.sample.events;

public interface StockManager
  extends org.omg.CORBA.Object, StockManagerOperations
{
}
