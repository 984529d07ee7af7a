// Stand-in for EJB 1.0's javax.ejb.deployment.SessionDescriptor: a session bean's descriptor.
package javax.ejb.deployment;

public class SessionDescriptor extends DeploymentDescriptor {
    public static final int STATELESS_SESSION = 0;
    public static final int STATEFUL_SESSION = 1;

    private int stateManagementType = STATELESS_SESSION;
    private int sessionTimeout;

    public int getStateManagementType() { return stateManagementType; }
    public void setStateManagementType(int value) { stateManagementType = value; }
    public int getSessionTimeout() { return sessionTimeout; }
    public void setSessionTimeout(int value) { sessionTimeout = value; }
}
