// Stand-in for the agent framework (not in the repository): names an agent resource (a service's
// or plug-in's attribute or operation) in the access rules.
package com.sybase.ua.security;

public class ResourceURL {
    private final String url;

    private ResourceURL(String url) {
        this.url = url;
    }

    public static ResourceURL createServiceAttributeResourceURL(String service, String attribute) {
        return new ResourceURL("service:" + service + "/attribute:" + attribute);
    }

    public static ResourceURL createServiceOperationResourceURL(String service, String operation, String signature) {
        return new ResourceURL("service:" + service + "/operation:" + operation + "(" + signature + ")");
    }

    public static ResourceURL createPluginAttributeResourceURL(String id, String version, Integer instance,
            String attribute) {
        return new ResourceURL("plugin:" + id + "_" + version + "_" + instance + "/attribute:" + attribute);
    }

    public static ResourceURL createPluginOperationResourceURL(String id, String version, Integer instance,
            String operation, String signature) {
        return new ResourceURL("plugin:" + id + "_" + version + "_" + instance + "/operation:" + operation + "("
                + signature + ")");
    }

    public String getURL() {
        return url;
    }

    public String toString() {
        return url;
    }
}
