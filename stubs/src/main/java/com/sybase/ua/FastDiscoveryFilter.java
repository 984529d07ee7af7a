// Stand-in for the agent framework (not in the repository): chooses the plug-ins a discovery keeps.
package com.sybase.ua;

public abstract class FastDiscoveryFilter {
    /** True when the agent's plug-in matches. */
    public abstract boolean acceptAgentPlugin(PluginInfo pluginInfo);
}
