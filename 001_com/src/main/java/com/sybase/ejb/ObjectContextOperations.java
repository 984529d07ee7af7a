/*
 * Declares an object context that extends the base component context. It adds accessors for
 * storage and its key, the object reference, named properties and the property list, and calls to
 * mark completion or rollback-only. It also covers the user transaction as a CosTransactions
 * Current, session information, role checks, name lookups and run-as identity bytes.
 */
package com.sybase.ejb;

import CtsComponents.Property;
import CtsComponents.PropertyValue;
import CtsComponents.Storage;
import CtsComponents.StorageKey;

import CtsSecurity.SessionInfo;

import org.omg.CosTransactions.Current;

public interface ObjectContextOperations extends CtsComponents.ObjectContextOperations {
    public Storage getStorage();

    public StorageKey getStorageKey();

    public org.omg.CORBA.Object getObject();

    public PropertyValue getProperty(String name);

    public Property[] getProperties();

    public void setComplete() ;

    public boolean getRollbackOnly() ;

    public void setRollbackOnly() ;

    public Current getUserTransaction();

    public SessionInfo getSessionInfo();

    public boolean isCallerInRole(String role);

    public org.omg.CORBA.Object lookup(String name);

    public byte[][] getRunAsIdentity();

    public PropertyValue lookupNameProperty(String name);

    public Property[] lookupNameContext(String name);

    public org.omg.CORBA.Object getObjectEJB();

    public org.omg.CORBA.Object getUserTransactionEJB() ;

    public boolean getCallerPrincipalEJB();
}
