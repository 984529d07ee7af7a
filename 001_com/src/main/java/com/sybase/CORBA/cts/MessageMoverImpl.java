/*
 * Moves a message by forwarding it through a message service reference shared by all instances,
 * then unlocks it at its source once the outcome is known. done relies on move having stored the
 * source name and message key on the same instance.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.ObjectContext;

import org.omg.CORBA.ORB;

public
class MessageMoverImpl
{
  public void setObjectContext (ObjectContext oc)
  {
    // Only the first context is kept; later calls leave the shared service reference unchanged.
    if (_context == null)
    {
      _context = oc;
      final ORB orb = ORB.init (new String[]
        {"-org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB"}, null
        );
      final org.omg.CORBA.Object cms = orb.string_to_object ("CtsComponents/MessageService");
      _cms = MessageServiceSystemHelper.narrow (cms);
    }
  }

  public void ctsCreate () {}

  public void
  move (String from, Message msg, String to)
  {
    _from = from;
    _key = msg.key;
    _cms.send (to, msg, 9);
  }

  public void done (boolean found) {_cms.unlock (_from, _key, found);}

  private static ObjectContext _context;
  private static MessageServiceSystem _cms;
  private String _from;
  private MessageKey _key;
  private int _options;
}
