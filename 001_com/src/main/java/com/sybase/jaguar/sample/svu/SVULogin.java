/*
 * Remote interface for looking up, checking and registering student logins, where every call may
 * fail with a RemoteException or a DatabaseError.
 */
package com.sybase.jaguar.sample.svu;

public interface SVULogin extends javax.ejb.EJBObject {
    
    public boolean isLogin(String user) throws java.rmi.RemoteException , DatabaseError;
    
    public TabularResults.ResultSet getUserInfo(String user) throws java.rmi.RemoteException, DatabaseError;
    
    public boolean addLogin(String user, String first, String last, 
        String address, String city, String state, String zip, String major)
       throws  java.rmi.RemoteException,DatabaseError;

}
