/*
 * MessageMover operations: move takes a queue name, a message and ctnr; remove takes nothing.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;

public interface MessageMoverOperations 
{
  public void move (String queue, Message msg, String ctnr);
  public void remove ();
}
