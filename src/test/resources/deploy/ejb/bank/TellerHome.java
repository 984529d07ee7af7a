/*
 * The home interface of the teller bean: create returns a new Teller or throws CreateException or
 * RemoteException.
 */
package bank;

public interface TellerHome extends javax.ejb.EJBHome {
    Teller create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
