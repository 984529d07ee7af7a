package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.ObjectContext;
import CtsComponents.ObjectContextOperations;

import org.omg.CORBA.ORB;

/**
 * Message sender implementation class.
 */
public class MessageSenderImpl
{

  /**
   * Static, so the first setObjectContext call fixes the context for every instance in this class
   * loader.
   */
  private static ObjectContext _context;

  private static MessageServiceSystem _cms;

  private String _queue;

  private Message _msg;

  private boolean _dup;

  /**
   * Set the object context and initialize connection to the message
   * service system.
   */
  public void setObjectContext(ObjectContext ctx) {
    // Later calls, even with a different ctx, change nothing.
    if (_context == null)
    {
      _context = ctx;

      String args[] = new String[] { "-org.omg.CORBA.ORBClass",
                                     "com.sybase.CORBA.ORB" };
      ORB orb = ORB.init(args, null);

      org.omg.CORBA.Object obj = orb.string_to_object("CtsComponents/MessageService");
      // Null when the named object is not a MessageServiceSystem.
      _cms = MessageServiceSystemHelper.narrow(obj);
    }
  }

  public void ctsCreate() {
  }

  /**
   * Send a message. If option bit 1 is set, the message is first
   * inserted into an intermediate queue; otherwise it is only added
   * when the transaction is done.
   */
  public void send(String queue, Message msg) {
    // Kept for done(); a second send on the same instance overwrites them.
    _queue = queue;
    _msg   = msg;
    _dup   = false;

    // Bit 1 inserts now; a false from insert2 sets _dup, which stops done() from adding.
    if ((msg.options & 1) != 0) {
      try {
        if (((MessageServiceSystemOperations) _cms).insert2 (_queue, _msg) == false)
          _dup = true;
        else
          return;
      }
      catch(Throwable ex) {
        // Any failure is printed and the transaction marked rollback-only instead of propagating.
        ex.printStackTrace ();
        ((ObjectContextOperations) _context).setRollbackOnly ();
      }
    }
  }

  /**
   * Terminate the transaction and add the message to the queue
   * depending on the status.
   */
  public void done(boolean success) {
    // Adds only on success without a reported duplicate.
    if (success && !_dup)
      ((MessageServiceSystemOperations) _cms).add (_queue, _msg);
  }
}
