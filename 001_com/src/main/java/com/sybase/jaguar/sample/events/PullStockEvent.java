/*
 * Thread that pulls stock events from a StockManager without end, starting at id 0, and passes
 * each event to its listener.
 */
package com.sybase.jaguar.sample.events;

class PullStockEvent extends Thread {
    private StockEventListener _listener;
    private StockManager       _stockManager;
    private int                _id;

    PullStockEvent(StockEventListener l, StockManager sm, int id) {
	_listener     = l;
	_stockManager = sm;
	_id           = 0; }

    public void run() {
	while (true) {
	    StockEvent event = _stockManager.pullStockEvent(_id);
	    _listener.stockEvent(event);
	    // Next request asks for the id following the event just received.
	    _id = event.id+1; } }
}
