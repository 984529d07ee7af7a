/*
 * Remote EJB home whose create returns a ThreadManager reference.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;

public interface ThreadManagerHome
    extends EJBHome
{
    ThreadManager create()
        throws RemoteException;
}
