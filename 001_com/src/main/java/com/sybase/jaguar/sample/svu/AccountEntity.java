package com.sybase.jaguar.sample.svu;

/************************************************************************
 *
 * NAME
 *    <<ENTITY BEAN TYPE = BMP>>
 *
 *  Remote interface of the AccountEntity bean.
 *
 ************************************************************************/
public interface AccountEntity extends javax.ejb.EJBObject 
{
    /**
     * The new balance is only held in the bean until the container calls ejbStore, which writes it
     * to the account table.
     */
    public void setBalance(float account_balance) throws java.rmi.RemoteException;
    public float getBalance() throws java.rmi.RemoteException;
}
