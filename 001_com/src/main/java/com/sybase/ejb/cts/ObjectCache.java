/*
 * Remote EJB interface whose operations take a StorageKey and ObjectData, except init, which takes
 * a name. find returns a boolean, and get and getReply return ObjectData; each call may throw
 * RemoteException.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ObjectCache extends EJBObject {
    public void init(String cacheName) throws RemoteException;
    public boolean find(StorageKey key) throws RemoteException;
    public ObjectData get(StorageKey key, ObjectData info) throws RemoteException;
    public void put(StorageKey keyName, ObjectData info) throws RemoteException;
    public void remove(StorageKey keyName, ObjectData info) throws RemoteException;
    public ObjectData getReply(StorageKey keyName, String inype, ObjectData value) throws RemoteException;
    public void logReply(StorageKey keyName, String inype, ObjectData value) throws RemoteException;
}
