/*
 * Console client that submits orders to a remote OrderManager and reports their outcome. run
 * connects over IIOP, opens a session and gets an OrderManager stub. Each time Return is pressed
 * it takes a fresh id, pushes an Aspirin order and starts a PullOrderStatus thread. That thread
 * blocks on the server and calls orderStatus back when the order is processed.
 */
package com.sybase.jaguar.sample.events;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import org.omg.CORBA.ORB;

public class OrderClient implements OrderStatusListener {

    public static void main(String[] args) throws Exception {
	checkUsage(args);
	new OrderClient().run(args[0],Integer.parseInt(args[1]),
			      args[2],args[3]); }

    static void checkUsage(String[] args) {
	if (args.length != 4) {
	    System.out.println("Usage: java EventSamples.OrderClient"+
			       " <host> <port> <user> <password>");
	    System.exit(0); } }

    void run(String host, int port, String user, String password) 
      throws Exception {
	// Selects the vendor ORB class by name for ORB.init.
	String[]     arg  = { "-org.omg.CORBA.ORBClass",
			      "com.sybase.CORBA.ORB" };
	ORB          orb  = ORB.init(arg,null);
	String       iopr = "iiop://" + host + ":" + port;
	Manager      mgr  = ManagerHelper.narrow(
				orb.string_to_object(iopr));
	Session      ses  = mgr.createSession(user,password);
	OrderManager om   = OrderManagerHelper.narrow(ses.create(
		    "EventSamples/OrderManager"));
	while (true) {
	    prompt();
	    submit();
	    int id = om.newOrderId();
	    Order order = new Order (id,"Aspirin",20.0);
	    om.pushOrder(order);
	    System.out.println("Submitted order " + id + ".");
	    PullOrderStatus getit = new PullOrderStatus (this,om,id);
	    // A thread per order lets the loop go back to the prompt while earlier orders still wait
	    // for a status.
	    getit.start(); } }

    void prompt() {
	System.out.print("Press Return to submit a new order... ");
	System.out.flush(); }

    void submit() throws Exception {
	while (true) {
	    // Polls once a second and consumes one byte per order, so any extra buffered characters
	    // trigger further submissions.
	    if (System.in.available() > 0) {
		System.in.read();
		return; }
	    Thread.sleep(1000); } }

    /**
     * Runs on a PullOrderStatus thread, so it prints the prompt again after the notice breaks into
     * the console line.
     */
    public void orderStatus(OrderStatus status) {
	System.err.println("\nNotification: order " + status.id + " was " +
		(status.accepted ? "accepted" : "rejected") + ".");
	prompt(); }

}
