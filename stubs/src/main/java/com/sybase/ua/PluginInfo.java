// Stand-in for the agent framework (not in the repository): one plug-in an agent hosts.
package com.sybase.ua;

import java.util.HashMap;
import java.util.Map;

public class PluginInfo {
    private final String id;
    private final String version;
    private final int instanceNumber;
    private final Map discoveryProperties;

    public PluginInfo(String id, String version, int instanceNumber, Map discoveryProperties) {
        this.id = id;
        this.version = version;
        this.instanceNumber = instanceNumber;
        this.discoveryProperties = new HashMap(discoveryProperties);
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public int getInstanceNumber() {
        return instanceNumber;
    }

    public Map getDiscoveryProperties() {
        return discoveryProperties;
    }

    public Object getDiscoveryProperty(String name) {
        return discoveryProperties.get(name);
    }

    /** The display name: the "name" property, else the id. */
    public String getName() {
        Object name = discoveryProperties.get("name");
        return name != null ? name.toString() : id;
    }

    public String getPluginHome() {
        return (String) discoveryProperties.get("pluginHome");
    }

    /** The in-process agent loads every plug-in it hosts. */
    public boolean isLoaded() {
        return true;
    }
}
