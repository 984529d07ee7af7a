// Stand-in for the agent framework (not in the repository): an agent URL that cannot be read.
package com.sybase.ua;

public class InvalidAgentURLException extends RuntimeException {
    public InvalidAgentURLException(String message) {
        super(message);
    }
}
