package com.sybase.jaguar.sample.events;

/**
 * Listener for stockEvent().
 */
interface StockEventListener
{
  /**
   * Receives a pulled stock event; StockClient prints it to standard error.
   */
  void stockEvent(StockEvent e);
}
