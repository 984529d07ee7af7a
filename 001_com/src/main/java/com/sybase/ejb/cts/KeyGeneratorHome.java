/*
 * Remote interface whose single create call returns a KeyGenerator reference.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface KeyGeneratorHome extends EJBObject
{
  public KeyGenerator create() throws RemoteException;
}
