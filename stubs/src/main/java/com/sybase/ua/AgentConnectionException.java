// Stand-in for the agent framework (not in the repository): a failed call to an agent; the
// connection is remote, so it is a RemoteException.
package com.sybase.ua;

public class AgentConnectionException extends java.rmi.RemoteException {
    public AgentConnectionException(String message) {
        super(message);
    }
}
