/*
 * Remote component interface with one method, key16, which returns a byte array.
 */
package com.sybase.ejb.cts;

public interface KeyGenerator extends javax.ejb.EJBObject {
    byte[] key16()
            throws java.rmi.RemoteException;

}
