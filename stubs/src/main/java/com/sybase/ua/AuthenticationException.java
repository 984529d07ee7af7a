// Stand-in for the agent framework (not in the repository): a login the agent refuses.
package com.sybase.ua;

public class AuthenticationException extends RuntimeException {
    public AuthenticationException(String message) {
        super(message);
    }
}
