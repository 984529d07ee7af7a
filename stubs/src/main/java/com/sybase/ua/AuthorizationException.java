// Stand-in for the agent framework (not in the repository): a call the agent's access rules refuse.
package com.sybase.ua;

public class AuthorizationException extends RuntimeException {
    public AuthorizationException(String message) {
        super(message);
    }
}
