/*
 * Remote EJB interface whose operations, other than init, take a StorageKey. create and store also
 * send ObjectData; create returns a StorageKey, find returns a boolean and load returns
 * ObjectData.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;

public interface Storage extends EJBObject
{

  public void init( String aName ) throws RemoteException;

  public StorageKey create( StorageKey aKey, ObjectData aData ) throws RemoteException, CreateException;

  public boolean find( StorageKey aKey ) throws RemoteException;

  public ObjectData load( StorageKey aKey ) throws RemoteException;

  public void store( StorageKey aKey, ObjectData aData ) throws RemoteException;

  public void remove( StorageKey aKey ) throws RemoteException, RemoveException;

}
