/*
 * The remote interface of the teller bean, whose deposit may throw RemoteException.
 */
package bank;

public interface Teller extends javax.ejb.EJBObject {
    double deposit(String account, double amount) throws java.rmi.RemoteException;
}
