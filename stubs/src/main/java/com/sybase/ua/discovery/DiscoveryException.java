// Stand-in for the agent framework (not in the repository): a failed agent discovery.
package com.sybase.ua.discovery;

public class DiscoveryException extends Exception {
    public DiscoveryException(String message) {
        super(message);
    }
}
