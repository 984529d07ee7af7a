/*
 * Declares a remote EJB interface with one operation that hands a Message to a listener object.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MessageListener extends EJBObject {
  public void onMessage(Message message) throws RemoteException;
}
