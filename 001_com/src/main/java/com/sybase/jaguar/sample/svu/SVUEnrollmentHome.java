/*
 * A home interface through which clients obtain new SVUEnrollment session instances.
 */
package com.sybase.jaguar.sample.svu;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SVUEnrollmentHome extends EJBHome {
  public SVUEnrollment create() throws RemoteException, CreateException;
}
