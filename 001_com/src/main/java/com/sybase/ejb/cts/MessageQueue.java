/*
 * Declares the remote operations on a message queue: acknowledging a message by key, listing by
 * selector and key, receiving a batch within a timeout, recovering and closing.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MessageQueue extends EJBObject {
  public void acknowledge(MessageKey key) throws RemoteException;

  public void close() throws RemoteException;

  public Message[] list(String selector, MessageKey key, int count) throws RemoteException;

  public Message[] receive(int count, int timeout) throws RemoteException;

  public void recover() throws RemoteException;
}
