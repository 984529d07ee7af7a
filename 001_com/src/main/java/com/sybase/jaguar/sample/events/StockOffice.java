package com.sybase.jaguar.sample.events;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import org.omg.CORBA.ORB;

/**
 * Demonstrates pushing of stock events from client-side.
 */

public class StockOffice
{
  /** Runs the sample with the given command line arguments. */
  public static void main(String args[]) throws Exception
  {
    checkUsage(args);
    // The value is parsed as a double, so decimal prices are accepted here.
    new StockOffice().run(
      args[0], Integer.parseInt(args[1]), args[2], args[3], 
      args[4], Double.valueOf(args[5]));
  }

  /** Checks how this sample is invoked. */
  static void checkUsage(String args[])
  {
    // Exactly six arguments are required; otherwise it prints usage and exits with status 0.
    if (args.length == 6) return; // OK
    System.out.println(
      "Usage: java EventSamples.StockOffice <host> <port> <user> <password> <stock> <value>");
    System.exit(0);
  }

  /** Invokes the server method to push stock event. */
  void run(String host, int port, String user, String password, String stock, double value)
  throws Exception
  {
    ORB        orb        = ORB.init(new String[] {"-org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB"},null);
    org.omg.CORBA.Object o= orb.string_to_object("iiop://"+host+":"+port);
    Manager    manager    = ManagerHelper.narrow(o);
    Session    session    = manager.createSession(user, password);
    StockManagerOperations sm =
      StockManagerHelper.narrow(session.create("EventSamples/StockManager"));

    // Taking the id from the server keeps ids unique and increasing across all callers, and
    // pullers scan them in that order.
    int id = sm.newStockEventId();
    sm.pushStockEvent(new StockEvent(id, stock, value));
  }
}
