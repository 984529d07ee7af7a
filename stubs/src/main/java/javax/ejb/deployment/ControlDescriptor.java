// Stand-in for EJB 1.0's javax.ejb.deployment.ControlDescriptor: the transaction attribute,
// isolation level and run-as identity of a bean's method, or of the whole bean.
package javax.ejb.deployment;

import java.lang.reflect.Method;
import java.security.Identity;

public class ControlDescriptor extends MethodEntry {
    public static final int TX_NOT_SUPPORTED = 0;
    public static final int TX_BEAN_MANAGED = 1;
    public static final int TX_REQUIRED = 2;
    public static final int TX_SUPPORTS = 3;
    public static final int TX_REQUIRES_NEW = 4;
    public static final int TX_MANDATORY = 5;

    public static final int CLIENT_IDENTITY = 0;
    public static final int SPECIFIED_IDENTITY = 1;
    public static final int SYSTEM_IDENTITY = 2;

    public static final int TRANSACTION_READ_UNCOMMITTED = java.sql.Connection.TRANSACTION_READ_UNCOMMITTED;
    public static final int TRANSACTION_READ_COMMITTED = java.sql.Connection.TRANSACTION_READ_COMMITTED;
    public static final int TRANSACTION_REPEATABLE_READ = java.sql.Connection.TRANSACTION_REPEATABLE_READ;
    public static final int TRANSACTION_SERIALIZABLE = java.sql.Connection.TRANSACTION_SERIALIZABLE;

    private int transactionAttribute = TX_SUPPORTS;
    private int isolationLevel;
    private int runAsMode = CLIENT_IDENTITY;
    private Identity runAsIdentity;

    public ControlDescriptor() {
    }

    public ControlDescriptor(Method method) {
        super(method);
    }

    public int getTransactionAttribute() { return transactionAttribute; }
    public void setTransactionAttribute(int value) { transactionAttribute = value; }
    public int getIsolationLevel() { return isolationLevel; }
    public void setIsolationLevel(int value) { isolationLevel = value; }
    public int getRunAsMode() { return runAsMode; }
    public void setRunAsMode(int value) { runAsMode = value; }
    public Identity getRunAsIdentity() { return runAsIdentity; }
    public void setRunAsIdentity(Identity value) { runAsIdentity = value; }
}
