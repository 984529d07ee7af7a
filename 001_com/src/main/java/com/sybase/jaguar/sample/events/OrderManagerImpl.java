/*
 * Server logic pairing a FIFO queue of orders with a table of statuses keyed by order id. All
 * state is static, so every instance shares one id counter, one queue and one table. Pull calls
 * wait on that structure's monitor until a push adds data and wakes them.
 */
package com.sybase.jaguar.sample.events;

import java.util.Hashtable;
import java.util.Vector;

public class OrderManagerImpl {
    private static          Vector  _work = new Vector();
    private static          Hashtable _done = new Hashtable();
    private static          int     _counter;
    private static          Object   _lock = new Integer(0);
    /**
     * Pre-increment under _lock, so ids start at 1 and are never handed out twice.
     */
    public int newOrderId() { synchronized(_lock) { return ++_counter; } }
    public void pushOrder(Order order) {
	synchronized(_work) { _work.addElement(order);_work.notifyAll(); } }
    public Order pullOrder() {
	while (true) {
	    try {
		synchronized(_work) {
		    // After waking, the loop checks the size again and only then takes the head element.
		    if (_work.size() == 0) { _work.wait(); }
		    else {
			Order order = (Order) _work.elementAt(0);
			_work.removeElementAt(0);
			return order; } } }
	    catch (InterruptedException e) { /* keep waiting */ } } }
    public void pushOrderStatus(OrderStatus status) {
	synchronized(_done) {
	    _done.put(new Integer(status.id),status); _done.notifyAll(); } }
    public OrderStatus pullOrderStatus(int id) {
	while (true) {
	    try {
		synchronized(_done) {
		    OrderStatus status = (OrderStatus) 
			   _done.get(new Integer(id));
		    // notifyAll wakes every waiter, and each waiter looks up only its own id before
		    // waiting again.
		    if (status == null) { _done.wait(); }
		    else {
			// The status is removed so it is delivered to one puller only.
			_done.remove(new Integer(id));
			return status; } } }
	    catch (InterruptedException e) { /* keep waiting */ } } }
}
