// Stand-in for the agent framework (not in the repository): told when an agent session times out.
package com.sybase.ua;

public interface ConnectionListener {
    void onConnectionTimedOut(AgentConnection connection);
}
