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

    public Object getDiscoveryProperty(String name) {
        return discoveryProperties.get(name);
    }
}
