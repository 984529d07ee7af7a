package com.sybase.jaguar.jcm;

import com.sybase.jaguar.util.JException;

/**
 * FIFO of connection elements shared by threads; every method locks the queue. Shutdown makes add,
 * get and tryQ throw, but restart keeps whatever elements were left in the queue.
 */
class JCMQueue {

    boolean shutdown = false;
    /**
     * Read once, when the queue is created.
     */
    boolean debug = JCM.debug;

    // Changing the version wakes waiting getters without handing
    // them an element.
    int version;

    JCMQueueElement head;
    JCMQueueElement tail;

    public synchronized void shutdown() {
	shutdown = true;
	notifyAll();
    }

    public synchronized void restart() {
	shutdown = false;
    }

    /*
     *  Sets the version number.
     */
    protected synchronized void setVersion(int v) {
	version = v;
    }

    /**
     * An element must not already be in the queue: re-adding it from the middle cuts off every
     * element after it.
     */
    public synchronized void add(JCMQueueElement jjel)
	throws JException 
    {
	checkShutdown();

	if (tail==null)
	    head = jjel;
	else
	    tail.next = jjel;

	// Clear any old link so the element cannot drag a chain of elements in after it.
	jjel.next = null;
	tail = jjel;	
 	// Wakes every waiter. Only one gets the new head; the rest find the queue empty again and go
 	// back to waiting.
 	notifyAll();
    }

    /**
     * Blocks while the queue is empty. Callers must handle a null return, which means the version
     * changed, and a JException if shutdown happened during the wait.
     */
    public synchronized JCMQueueElement get()
	throws InterruptedException, JException {

	checkShutdown();

	while (head==null) {
	    try {
		// Record the version so that it can be compared
		// after waking up.
 		int v = version;
		wait();
		checkShutdown();
		if (v!=version) {
		    // The version changed while waiting;
		    // don't give an element out.
		    return null;
		}
	    } catch (InterruptedException e) {
		throw e;
	    }
	}	
	return remove();
    }

    /**
     * Never waits: returns null when the queue is empty.
     */
    public synchronized JCMQueueElement tryQ() throws JException {
	checkShutdown();
	return remove();
    }

    protected synchronized JCMQueueElement remove() {

	if (debug)
	    JCM.trace("JCMQueueElement.remove()");

	JCMQueueElement h = head;
	if (head != null) {
	    head = head.next;
	    if (head==null) 
		tail = null;
	    // Detach the element so the caller holds no link into the queue.
	    h.next = null;
	}
	return h;
    }

    private void checkShutdown() throws JException {
	if (shutdown)
	throw new JException("The connection cache has been removed.");
    }

}
