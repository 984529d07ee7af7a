/*
 * Command-line client that opens a session on a server, obtains a StockManager, and then adds,
 * removes or lists the user's stock filters, or starts pulling events. main checks the argument
 * count, then run connects and dispatches on the command word in args[4]. add and remove build a
 * filter from args[5] to args[7]. Events that reach the client are printed to standard error by
 * stockEvent.
 */
package com.sybase.jaguar.sample.events;

import SessionManager.Manager;
import SessionManager.ManagerHelper;
import SessionManager.Session;

import org.omg.CORBA.ORB;

/**
 * Demonstrates pulling of stock events from client-side.
 */

public class StockClient implements StockEventListener
{
  /** Runs the sample with the given command line arguments. */
  public static void main(String args[]) throws Exception
  {
    // checkUsage exits the process unless at least five arguments exist, so reading args[0] to
    // args[4] below cannot go out of bounds.
    checkUsage(args);
    new StockClient().run(
      args[0], Integer.parseInt(args[1]), args[2], args[3], args[4], args);
  }

  /** Checks how this sample is invoked. */
  static void checkUsage(String args[])
  {
    // Only five arguments are required at this point; add and remove additionally need args[5] to
    // args[7], which makeFilter reads.
    if (args.length >= 5) return; // OK
    System.out.println(
      "Usage: java EventSamples.StockClient <host> <port> <user> <password> <command>");
    System.out.println(" where <command> is one of:");
    System.out.println("       add <stock> <minValue> <maxValue>");
    System.out.println("       remove <stock> <minValue> <maxValue>");
    System.out.println("       list");
    System.out.println("       run");
    System.exit(0);
  }

  /** Creates a StockFilter instance. */
  StockFilter makeFilter(String args[])
  {
    String stock = args[5];
    double minValue = Long.parseLong(args[6]);
    double maxValue = Long.parseLong(args[7]);
    return new StockFilter(stock, minValue, maxValue);
  }

  /** Invokes server methods to add, remove, list filters or run event loop. */
  void run(String host, int port, String user, String password, String command, String args[])
  throws Exception
  {
    ORB        orb        = ORB.init(new String[] {"-org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB"},null);
    org.omg.CORBA.Object o  = orb.string_to_object("iiop://"+host+":"+port);
    Manager    manager    = ManagerHelper.narrow(o);
    Session    session    = manager.createSession(user, password);
    StockManager sm =
      StockManagerHelper.narrow(session.create("EventSamples/StockManager"));

    if (command.equals("add"))
    {
      sm.addStockFilter(makeFilter(args));
      return;
    }

    if (command.equals("remove"))
    {
      sm.removeStockFilter(makeFilter(args));
      return;
    }

    if (command.equals("list"))
    {
      StockFilter filters[] = sm.listStockFilters();
      System.out.println("Current stock filters for user "+user+":");
      for (int i = 0; i < filters.length; i++)
      {
        System.out.println(
          filters[i].stock+"\t"+filters[i].minValue+"\t"+filters[i].maxValue);
      }
      return;
    }

    // Any command other than add, remove or list reaches here, so both run and an unrecognised
    // word start the puller and then loop forever.
    PullStockEvent p = new PullStockEvent(this, sm, 0);

    p.start();

    // simulated user interaction:
    while (true)
    {
      System.out.println("Simulated user interaction...");
      Thread.sleep(10000L);
    }
  }

  /** Invoked with new stock event. */
  public void stockEvent(StockEvent e)
  {
    System.err.println(
      "Notification: stock = "+e.stock+", value = "+e.value);
  }
}
