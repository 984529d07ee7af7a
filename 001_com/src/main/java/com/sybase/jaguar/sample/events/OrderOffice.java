/*
 * Console processor for the order queue. run connects over IIOP, opens a session and gets an
 * OrderManager stub. Each time Return is pressed it pulls the next order, blocking while the queue
 * is empty. It prints the order and pushes an accepted status for that order's id, which wakes the
 * client waiting on that id.
 */
package com.sybase.jaguar.sample.events;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import org.omg.CORBA.ORB;

public class OrderOffice {

    public static void main(String[] args) throws Exception {
	checkUsage(args);
	new OrderOffice().run(args[0],Integer.parseInt(args[1]),
			      args[2],args[3]); }

    static void checkUsage(String[] args) {
	if (args.length != 4) {
	    System.out.println("Usage: java EventSamples.OrderOffice"+
			       " <host> <port> <user> <password>");
	    System.exit(0); } }

    void run(String host, int port, String user, String password) 
      throws Exception {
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
	    // Consumes the entire typed line, so one Return handles one order.
	    while (System.in.read() != '\n') {
		/* keep reading */ }
	    Order order = om.pullOrder();
	    System.out.println("Processed order "+order.id+".");
	    // Every processed order is marked accepted.
	    OrderStatus status = new OrderStatus(order.id,true);
	    om.pushOrderStatus(status); } }

    void prompt() {
	System.out.print("Press Return to process a new order... ");
	System.out.flush(); }

}
