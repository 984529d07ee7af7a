/*
 * Remote interface with a single create call that returns a MessageService.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

// Home class
public interface MessageServiceHome extends EJBObject {
   public MessageService create() throws RemoteException;
}
