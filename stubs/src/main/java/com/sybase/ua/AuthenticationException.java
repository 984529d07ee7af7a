// Stand-in for the agent framework (not in the repository): a login the agent refuses, a failed
// connection to it (as the cluster wizard's agent page takes it).
package com.sybase.ua;

public class AuthenticationException extends AgentConnectionException {
    public AuthenticationException(String message) {
        super(message);
    }
}
