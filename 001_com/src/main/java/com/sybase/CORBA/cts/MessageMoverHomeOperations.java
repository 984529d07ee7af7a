/*
 * Home operation: create returns a new MessageMover reference.
 */
package com.sybase.CORBA.cts;

public interface MessageMoverHomeOperations
{
  public MessageMover create ();
}
