/*
 * Declares the remote EJB operations of a message service. They cover handing out MessageQueue
 * objects and message keys, reading statistics, names and unique names for an int type code,
 * managing roles, listeners and selectors as strings, listing and moving messages, publishing or
 * sending a Message with a priority, and reading or writing Property arrays. Every operation can
 * fail with RemoteException.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MessageService extends EJBObject {
  public MessageQueue getMessageQueue(String name, String selector, int timeout) throws RemoteException;

  public double[] getStatistics(int type, String name, short statList[]) throws RemoteException;

  public String[] getNames(int type) throws RemoteException;

  public void addRole(int type, String name, String role) throws RemoteException;

  public String[] getRoles(int type, String name) throws RemoteException;

  public void removeRole(int type, String name, String role) throws RemoteException;

  public void addListener(String name, String listener) throws RemoteException;

  public String[] getListeners(String domain) throws RemoteException;

  public void removeListener(String name, String listener) throws RemoteException;

  public void addSelector(String target, String selector) throws RemoteException;

  public String[] getSelectors(String target) throws RemoteException;

  public void removeSelector(String target, String selector) throws RemoteException;

  /**
   * Takes a whole selector array in one call, beside the one-at-a-time addSelector and
   * removeSelector.
   */
  public void setSelectors(String listener, String selectors[]) throws RemoteException;

  public String getUniqueName(int type) throws RemoteException;

  public MessageKey getMessageKey() throws RemoteException;

  /**
   * Unlike MessageQueue.list, this form names its target explicitly alongside the selector, key
   * and count.
   */
  public Message[] list(String name, String selector, MessageKey key, int count) throws RemoteException;

  public boolean move(String name, MessageKey key, String newName) throws RemoteException;

  public void publish(String name, Message message, int priority) throws RemoteException;

  public void send(String name, Message message, int priority) throws RemoteException;

  public Property[] getProperties(int type, String name) throws RemoteException;

  public void setProperties(int type, String name, Property properties[]) throws RemoteException;
}
