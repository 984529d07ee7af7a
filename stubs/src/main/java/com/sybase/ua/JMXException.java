// Stand-in for the agent framework (not in the repository): a failed management-bean call on the agent.
package com.sybase.ua;

public class JMXException extends RuntimeException {
    public JMXException(String message) {
        super(message);
    }
}
