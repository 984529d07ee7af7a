// Stand-in for the maker's directory services (not in the repository): a plug-in found on an
// agent, with the properties it published and the agent that hosts it.
package com.sybase.util.ds.uaf;

import com.sybase.ua.AgentInfo;

import java.util.HashMap;
import java.util.Map;

public class SyUAFEntry {
    protected final Map props;
    protected final String pluginId;
    protected final AgentInfo agentInfo;
    private String pluginVersion;
    private int instanceNumber;

    public SyUAFEntry(Map props, String pluginId, String pluginVersion, int instanceNumber, AgentInfo agentInfo) {
        this.props = new HashMap(props);
        this.pluginId = pluginId;
        this.pluginVersion = pluginVersion;
        this.instanceNumber = instanceNumber;
        this.agentInfo = agentInfo;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    /** The management URL of the hosting agent. */
    public String getAgentURL() {
        return "service:jmx:rmi:///jndi/rmi://" + agentInfo.getHost() + ":" + agentInfo.getRMIPort() + "/agent";
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public void setPluginVersion(String version) {
        pluginVersion = version;
    }

    public int getInstanceNumber() {
        return instanceNumber;
    }

    public void setPluginInstanceNumber(int instance) {
        instanceNumber = instance;
    }

    /** A published property as text, or null. */
    public String getValue(String name) {
        Object v = props.get(name);
        return v == null ? null : v.toString();
    }
}
