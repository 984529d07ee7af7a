/*
 * Helpers for finding cluster agents and working with their names. discoverAgents runs agent
 * discovery against one discovery service and drops agents whose RMI service has no port. It wraps
 * each remaining agent in an SyUAFASEEntry built from its host, RMI port, OS details and latest
 * cluster plugin info, and it can pass the entries through the global ASE filter. clusterExists
 * walks the configured discovery settings with a filter for one cluster name and collects agent
 * host names from the first setting that yields any agents. The remaining static methods parse
 * name strings, compare host names and call a deployment method on an agent proxy.
 */
package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.Support;
import com.sybase.ua.AgentDiscovery;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.FastDiscoveryFilter;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.ServiceInfo;
import com.sybase.ua.discovery.DiscoveryException;
import com.sybase.util.ds.uaf.DiscoveryFilter;
import com.sybase.util.ds.uaf.DiscoverySetting;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class SDCClusterAgentUtils {

    public static List discoverAgents(String service, String host, String port,
            com.sybase.ua.FastDiscoveryFilter filter)
            throws DiscoveryException {
        // The public form always applies the global ASE filter.
        return discoverAgents(service, host, port, filter, true);
    }

    private static List discoverAgents(String service, String host,
            String port, com.sybase.ua.FastDiscoveryFilter filter,
            boolean globalFilter) throws DiscoveryException {
        List agents = new ArrayList();

        // The service name is lower-cased before discovery runs.
        AgentDiscovery agentDisco = new AgentDiscovery(service.toLowerCase(),
                host, port);
        agentDisco.discover(filter);

        String pluginId = "com.sybase.ase.cluster";

        Iterator<AgentInfo> agentsIter = agentDisco.getAgentInfos().iterator();
        while (agentsIter.hasNext()) {
            AgentInfo agentInfo = agentsIter.next();
            boolean acceptable = true;

            Map props = new HashMap();

            // An agent that offers an RMIService without a usable port property is skipped; an
            // agent with no RMIService at all is kept.
            ServiceInfo rmiInfo = agentInfo.getServiceInfo("RMIService");
            if (rmiInfo != null) {
                Object rmiPort = rmiInfo.getDiscoveryProperty("port");
                if (rmiInfo.getDiscoveryProperty("port") == null
                        || rmiPort.equals("")) {
                    acceptable = false;
                }
            }

            if (!acceptable) {
                continue;
            }

            // Calculate the hostPorts property to be used for filtering.
            if (props.get("host") == null
                    || props.get("host").toString().trim().equals("")) {
                // props starts empty for each agent, so host, hostPorts, OSArchitecture and OSName
                // are all filled from the agent info; hostPorts takes the form host:rmiPort, for
                // example node1:4992.
                props.put("host", agentInfo.getHost());
            }

            if (props.get("hostPorts") == null
                    || props.get("hostPorts").toString().trim().equals("")) {
                // XXX This really should only list ports of ASE's managed by
                // this agent.
                props
                        .put("hostPorts", agentInfo.getHost() + ":"
                                + agentInfo.getRMIPort());
            }

            if (props.get("OSArchitecture") == null
                    || props.get("OSArchitecture").toString().trim().equals(
                            "")) {
                props.put("OSArchitecture", agentInfo.getOSArchitecture());
            }

            if (props.get("OSName") == null
                    || props.get("OSName").toString().trim().equals("")) {
                props.put("OSName", agentInfo.getOSName());
            }

            // Add it
            String pluginVersion = "15.0.1";
            // Without plugin info, or when the lookup throws, the entry keeps the default version
            // and instance number 1.
            int pluginInstanceNum = 1;

            try {
                // This call will return an array of PluginInfo objects
                // sorted in descending order of version. So pick up the
                // PluginInfo with highest version.
                List pluginInfoList = agentInfo
                        .getPluginInfosWithLatestVersion(pluginId);
                if (!pluginInfoList.isEmpty()) {
                    PluginInfo pluginInfo = (PluginInfo) pluginInfoList.get(0);
                    pluginVersion = pluginInfo.getVersion();
                    pluginInstanceNum = pluginInfo.getInstanceNumber();
                }
            } catch (Exception e) {
                // Empty block
            }
            SyUAFASEEntry entry = new SyUAFASEEntry(props, pluginId,
                    pluginVersion, pluginInstanceNum, agentInfo);

            // With globalFilter true, entries that fail DiscoveryFilter.passFilters for ASE are
            // dropped; with false, every accepted agent is kept.
            if (globalFilter && !(globalFilter && DiscoveryFilter.passFilters(
                    "ASE", SyUAFASEEntry.class, entry))) {
                continue;
            }

            agents.add(entry);
        }

        return agents;
    }

    //
    // This method returns true if cluster by the name _clusterName exists
    // AND assigns HashSet with the hostnames of the existing agents
    //
    public static boolean clusterExists(final String _clusterName, HashSet set) {
        SyUAFASEEntry ase;
        boolean isClusterExists = false;

        // retrieve all available Agents from all Discovery Settings
        com.sybase.ua.FastDiscoveryFilter filter = new com.sybase.ua.FastDiscoveryFilter() {
            // Accepts only cluster plugins whose clusterName discovery property equals the
            // requested name; a missing property rejects the plugin.
            public boolean acceptAgentPlugin(PluginInfo pluginInfo) {
                if (pluginInfo.getId()
                        .equals("com.sybase.ase.cluster")) {
                    String clusterName = pluginInfo
                            .getDiscoveryProperty("clusterName");

                    if (clusterName != null
                            && clusterName.equals(_clusterName)) {
                        return true;
                    }
                }

                return false;
            }

        };

        List DSettings = DiscoverySetting.getDiscoverySettings();

        DiscoverySetting settings = null;

        // The caller's context ClassLoader is saved here and put back after the loop, while
        // discovery runs with this class's loader.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // Discover with this plugin's ClassLoader as the context ClassLoader
        Class fillCls = SDCClusterAgentUtils.class;

        Thread.currentThread().setContextClassLoader(fillCls.getClassLoader());

        // Settings are tried in order; a DiscoveryException or an empty result moves on to the
        // next one, and the first non-empty result fills set and ends the loop, so hosts from
        // later settings are never added.
        for (Object o : DSettings) {
            settings = (DiscoverySetting) o;

            try {
                List sapList = discoverAgents(
                        settings.service, settings.host, settings.port, filter);
                if (sapList == null || sapList.isEmpty()) {
                    continue;
                }

                isClusterExists = true;

                for (int i = 0; i < sapList.size(); i++) {
                    ase = ((SyUAFASEEntry) sapList.get(i));
                    // The caller's set receives the host names; it is added to, not cleared.
                    set.add(ase.getHostName());
                }

                break;
            } catch (DiscoveryException exception) {
                // Try the next discovery setting
            }
        }

        // Restore the ClassLoader
        Thread.currentThread().setContextClassLoader(cl);

        return isClusterExists;
    }

    /**
     * Scans name=value strings and returns the value of the first entry whose key equals name, or
     * null when none does. StringTokenizer skips empty tokens, so "a=" gives a null value, "=x"
     * reads as key x with no value, and "a=b=c" yields b.
     */
    public static String getVariableValue(String[] properties, String name) {
        String result = null;
        for (int i = 0; i < properties.length; i++) {
            StringTokenizer tokenizer = new StringTokenizer(properties[i], "=");

            String key = null;
            String value = null;
            if (tokenizer.hasMoreTokens())
                key = tokenizer.nextToken();
            if (tokenizer.hasMoreTokens())
                value = tokenizer.nextToken();

            if (key != null) {
                if (key.equals(name)) {
                    result = value;
                    break;
                }
            }
        }

        return result;
    }

    public static String[] createClusterAgentPlugin(String pluginTuple,
            SDCClusterAgentProxy proxy) {
        // This placeholder is returned when the remote call fails; the failure is only logged.
        String[] results = { " " };

        Object[] args = { pluginTuple };
        String[] argTypes = { "java.lang.String" };
        // The call is logged at level 2 only when debugging is on; failures are logged at level 0.
        if (Debug.isOn()) {
            Support.addLogEntry(2, null, proxy.getClass(),
                    "Executing createClusterAgentPlugin: " + pluginTuple, "");
        }
        try {
            // Invokes createClusterAgentPlugin on the agent's DeploymentService with the tuple as
            // its single String argument.
            results = (String[]) proxy.invokeServiceMethod("DeploymentService",
                    "createClusterAgentPlugin", args, argTypes);

        } catch (Exception e) {
            Support.addLogEntry(0, null, proxy.getClass(),
                    e.getMessage(), e.toString());
        }
        return results;
    }

    /**
     * Joins the trimmed host and port as host:port; with a null port, the trimmed host alone is
     * returned, and with both null, the result is null.
     */
    public static String getNodeAddress(String host, String port) {
        String nodeAddr = null;
        if (host != null)
            nodeAddr = host.trim();
        if (port != null)
            nodeAddr += ":" + port.trim();

        return nodeAddr;
    }

    /**
     * Splits either "host(port)" or "host:port" into {host, port}. The parenthesised form is tried
     * first and drops the last character as the closing parenthesis, so "node1(4950)" gives
     * {"node1", "4950"}. When neither separator appears after the first character, both slots stay
     * null.
     */
    public static String[] getAgentNodePort(String name) {
        String[] value = new String[2];
        int leftParen = name.indexOf("(");
        if (leftParen > 0) {
            value[0] = name.substring(0, leftParen);
            value[1] = name.substring(leftParen + 1, name.length() - 1);
        } else {
            int colon = name.indexOf(":");
            if (colon > 0) {
                value[0] = name.substring(0, colon);
                value[1] = name.substring(colon + 1);
            }
        }

        return value;
    }

    /**
     * Returns the text before the first colon, or before the first parenthesis when there is no
     * colon, and an empty string when neither appears after position 0; unlike getAgentNodePort,
     * the colon form is checked first.
     */
    public static String getAgentNodeName(String name) {
        String value = "";
        int colon = name.indexOf(":");
        if (colon > 0) {
            value = name.substring(0, colon);
        } else {
            int leftParen = name.indexOf("(");
            if (leftParen > 0) {
                value = name.substring(0, leftParen);
            }
        }

        return value;
    }

    /**
     * Returns the text after the first colon, or between the first '(' and the last character,
     * with an empty string as the fallback; "node1:4950" and "node1(4950)" both give "4950".
     */
    public static String getAgentPort(String name) {
        String value = "";
        int colon = name.indexOf(":");
        if (colon > 0) {
            value = name.substring(colon + 1);
        } else {
            int leftParen = name.indexOf("(");
            if (leftParen > 0) {
                value = name.substring(leftParen + 1, name.length() - 1);
            }
        }

        return value;
    }

    /**
     * Keeps the text before the first dot, so "node1.a.b" becomes "node1"; a name without a dot is
     * returned whole.
     */
    private static String getPrefixHostName(String originalHostName) {
        String result = originalHostName;
        int colon = originalHostName.indexOf(".");
        if (colon != -1) {
            result = originalHostName.substring(0, colon);
        }

        return result;
    }

    /**
     * Compares short host names case-sensitively, so "node1" and "node1.a.b" count as the same
     * host, while "Node1" does not match "node1".
     */
    public static boolean isSameHost(String host1, String host2) {
        String prefix1 = getPrefixHostName(host1);
        String prefix2 = getPrefixHostName(host2);

        return prefix1.equals(prefix2);
    }
}
