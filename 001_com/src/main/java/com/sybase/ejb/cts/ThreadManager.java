/*
 * Remote EJB interface whose operations are all keyed by a type string. They start, stop, suspend
 * and resume, and they read or set a run interval and a thread count. Every call may throw
 * RemoteException.
 */
package com.sybase.ejb.cts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ThreadManager
    extends EJBObject
{
    /**
     * start also takes an EJBObject that is handed over with the type key.
     */
    void start(String p_type, EJBObject p_impl)
        throws RemoteException;

    void stop(String p_type)
        throws RemoteException;

    void suspend(String p_type)
        throws RemoteException;

    void resume(String p_type)
        throws RemoteException;

    int getRunInterval(String p_type)
        throws RemoteException;

    void setRunInterval(String p_type, int p_interval)
        throws RemoteException;

    /**
     * Besides the type key, the thread count query takes a boolean that selects which count is
     * reported.
     */
    int getThreadCount(String p_type, boolean p_required)
        throws RemoteException;

    void setThreadCount(String p_type, int p_count)
        throws RemoteException;
}
