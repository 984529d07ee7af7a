// Stand-in for the agent framework (not in the repository): a failed call to an agent plug-in.
package com.sybase.ua.plugin;

public class AgentPluginException extends RuntimeException {
    public AgentPluginException(String message) {
        super(message);
    }
}
