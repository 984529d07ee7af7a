// Stand-in for the agent framework (not in the repository): a failed call to an agent service.
package com.sybase.ua.service;

public class AgentServiceException extends RuntimeException {
    public AgentServiceException(String message) {
        super(message);
    }
}
