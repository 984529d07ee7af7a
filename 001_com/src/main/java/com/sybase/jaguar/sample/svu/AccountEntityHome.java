package com.sybase.jaguar.sample.svu;

/************************************************************************
 *
 *   This is the HOME INTERFACE of the ENTITY BEAN NAMED -AccountEntity-
 *   a remote CTS Entity Bean. 
 *
 *   In this interface you declare the "ejb-create/find/remove<method>" signatures
 *  
 *  Remote interface : "com.sybase.jaguar.sample.svu.AccountEntity"
 *
 *  Bean class       : "com.sybase.jaguar.sample.svu.AccountEntityBean"
 * 
 *
 *  Primary key name : "primary_key"
 * 
 *  Primary key type : "java.lang.String"
 * 
 *  extends : <nothing>
 ************************************************************************/
public interface AccountEntityHome extends javax.ejb.EJBHome
{

    /**************************************
     * findByPrimaryKey
     **************************************/
    public AccountEntity findByPrimaryKey(String primary_key) throws java.rmi.RemoteException, javax.ejb.FinderException;

    /**************************************
     * ejbCreate
     **************************************/
    public AccountEntity create(String p1, float p2) throws java.rmi.RemoteException, javax.ejb.CreateException;
}
