// Stand-in for the agent framework (not in the repository): a login module the agent does not have.
package com.sybase.ua;

public class LoginModuleNotFoundException extends RuntimeException {
    public LoginModuleNotFoundException(String message) {
        super(message);
    }
}
