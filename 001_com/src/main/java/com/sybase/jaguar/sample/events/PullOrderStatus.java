/*
 * Thread that blocks on pullOrderStatus for a single order id and then hands the returned status
 * to its listener.
 */
package com.sybase.jaguar.sample.events;

class PullOrderStatus extends Thread {
    private OrderStatusListener _listener;
    private OrderManager _orderManager;
    private int                 _id;

    PullOrderStatus(OrderStatusListener l, OrderManager om, int id) {
	_listener     = l;
	_orderManager = om;
	_id           = id; }

    public void run() { _listener.orderStatus(
			    _orderManager.pullOrderStatus(_id)); }
}
