/*
 * Declares the remote home for the student entity: findByPrimaryKey looks a student up by ssn, and
 * create takes the eight values that the bean's ejbCreate receives, in the same order.
 */
package com.sybase.jaguar.sample.svu;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface StudentEntityHome
    extends EJBHome
{

    public abstract StudentEntity findByPrimaryKey(String s)
        throws RemoteException, FinderException;

    public abstract StudentEntity create(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7)
        throws RemoteException, CreateException;
}
