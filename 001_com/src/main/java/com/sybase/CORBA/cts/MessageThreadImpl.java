package com.sybase.CORBA.cts;

import org.omg.CORBA.ORB;

/**
 * Message service thread implementation class.
 */
public class MessageThreadImpl
{
  /**
   * Shared by all instances and set once at class load; stays null if the lookup fails.
   */
  private static MessageServiceSystem _cms;

  private String _method;

  private String _param1;

  /**
   * Creates a reference to the message service system.
   */
  static {
    String args[] = new String[] { "-org.omg.CORBA.ORBClass",
                                   "com.sybase.CORBA.ORB" };
    // Failures are printed and swallowed so the class still loads; run then needs a non-null _cms.
    try {
      ORB orb = ORB.init(args, null);
      org.omg.CORBA.Object obj = orb.string_to_object("CtsComponents/MessageService");
      _cms = MessageServiceSystemHelper.narrow(obj);
    }
    catch(Throwable ex) {
      ex.printStackTrace ();
    }
  }

  /**
   * Initialize thread.
   */
  public void init(String method, String param1) {
    // Must precede run, which passes these values to call.
    _method = method;
    _param1 = param1;
  }

  /**
   * Invoke method in message service.
   */
  public void run() {
    ((MessageServiceSystemOperations) _cms).call(_method, _param1);
  }
}
