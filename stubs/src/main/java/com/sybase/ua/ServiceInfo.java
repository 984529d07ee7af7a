// Stand-in for the agent framework (not in the repository): one service an agent runs and the
// properties it publishes.
package com.sybase.ua;

import java.util.HashMap;
import java.util.Map;

public class ServiceInfo {
    private final String id;
    private final Map discoveryProperties;

    public ServiceInfo(String id, Map discoveryProperties) {
        this.id = id;
        this.discoveryProperties = new HashMap(discoveryProperties);
    }

    public String getId() {
        return id;
    }

    /** A published property as text, or null. */
    public String getDiscoveryProperty(String name) {
        Object v = discoveryProperties.get(name);
        return v == null ? null : v.toString();
    }
}
