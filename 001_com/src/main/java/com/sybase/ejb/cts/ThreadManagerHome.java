package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Home interface; create returns a new ThreadManager remote reference.
 */
public interface ThreadManagerHome
    extends EJBObject
{
    ThreadManager create()
        throws RemoteException;
}
