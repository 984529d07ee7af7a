// Stand-in for the agent framework (not in the repository): receives the messages of a plug-in call.
package com.sybase.ua.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MessageListener extends Remote {
    /** Receives one encoded message batch from the host; returns a status. */
    int onMessage(String host, String msg) throws RemoteException;
}
