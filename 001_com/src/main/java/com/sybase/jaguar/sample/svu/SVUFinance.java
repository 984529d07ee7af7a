/*
 * Remote EJB interface for student finance data: an id setter, fee and balance accessors, a
 * balance setter, financial history as a tabular result set, and payment recording. Every method
 * can throw RemoteException.
 */
package com.sybase.jaguar.sample.svu;

public interface SVUFinance
  extends javax.ejb.EJBObject
{
  public void setId(String id)
    throws java.rmi.RemoteException;

  public float getFee()
    throws java.rmi.RemoteException;

  public float getBalance()
    throws java.rmi.RemoteException;

  public void setBalance(float balance)
    throws java.rmi.RemoteException;

  public TabularResults.ResultSet getFinancialHistory()
    throws java.rmi.RemoteException;

  public void setFinancialData(String invoiceNum, float payment, String source)
    throws java.rmi.RemoteException;
}
