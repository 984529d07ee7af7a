// Stand-in for the agent framework (not in the repository): told when an agent connection ends.
package com.sybase.ua;

public interface ConnectionListener {
    void connectionClosed(AgentConnection connection);
}
