// Stand-in for the agent framework (not in the repository): a failed call to an agent.
package com.sybase.ua;

public class AgentConnectionException extends Exception {
    public AgentConnectionException(String message) {
        super(message);
    }
}
