/*
 * Declares the two JavaInit operations, setenv and local, neither with a checked exception.
 */
package com.sybase.jaguar.system;

public interface JavaInitOperations {
    void setenv(String name, String value);

    void local(String cluster, int port, String bindingAddress, String multicast, boolean helper, int heartbeat, int loadHeartbeat, int syncInterval);
}
