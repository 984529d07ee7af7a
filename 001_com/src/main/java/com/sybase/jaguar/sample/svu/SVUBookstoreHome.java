/*
 * Home interface whose create returns a new remote SVUBookstore reference.
 */
package com.sybase.jaguar.sample.svu;

public interface SVUBookstoreHome extends javax.ejb.EJBHome {
    public SVUBookstore create() throws java.rmi.RemoteException, javax.ejb.CreateException;

}
