// Stand-in for the agent framework (not in the repository): names of the plug-ins' management beans.
package com.sybase.ua.util;

public class AgentClientUtil {
    /** The management-bean name under which an agent publishes one instance of a plug-in. */
    public static String getPluginMBeanName(String pluginId, String version, int instance) {
        return "com.sybase.ua:type=plugin,id=" + pluginId + ",version=" + version + ",instance=" + instance;
    }
}
