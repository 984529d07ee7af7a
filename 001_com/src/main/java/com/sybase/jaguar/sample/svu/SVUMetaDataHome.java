/*
 * Home interface whose create returns a new remote SVUMetaData reference or fails with
 * CreateException.
 */
package com.sybase.jaguar.sample.svu;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface SVUMetaDataHome
  extends EJBHome
{
  public abstract SVUMetaData create()
    throws RemoteException, CreateException;
}
