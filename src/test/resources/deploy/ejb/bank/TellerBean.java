/*
 * The session bean behind Teller. The balance lives in the instance, and each deposit adds the
 * amount and returns the new total: deposits of 10, then 5, return 10, then 15. The lifecycle
 * callbacks do nothing.
 */
package bank;

public class TellerBean implements javax.ejb.SessionBean {
    private double balance;

    public double deposit(String account, double amount) throws java.rmi.RemoteException {
        return balance += amount;
    }

    public void ejbCreate() {
    }

    public void setSessionContext(javax.ejb.SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
