/*
 * Operations a StockManager reference exposes; pullStockEvent takes the event id to start scanning
 * from.
 */
package com.sybase.jaguar.sample.events;

public interface StockManagerOperations
{
  int newStockEventId();

  void addStockFilter(StockFilter filter);

  void removeStockFilter(StockFilter filter);

  StockFilter[] listStockFilters();

  void pushStockEvent(StockEvent e);

  StockEvent pullStockEvent(int id);
}
