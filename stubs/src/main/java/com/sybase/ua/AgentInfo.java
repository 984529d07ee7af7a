// Stand-in for the agent framework (not in the repository): the agent of this machine and the
// plug-ins it hosts. The agent stand-in runs in the caller's process.
package com.sybase.ua;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AgentInfo {
    /** The plug-ins the in-process agent hosts; the example start registers them. */
    private static final List plugins = new ArrayList();

    private static final Date started = new Date();
    /** The services the in-process agent runs (see AgentConnection). */
    static final String[] SERVICES = { "FileTransferService", "EnvironmentDiscoveryService", "RemoteShellService",
            "SecurityService", "RMIService", "DeploymentService", "PluginRegisterService", "SelfDiscoveryService",
            "SybaseHomeService" };

    private final int rmiPort;

    public AgentInfo(int rmiPort) {
        this.rmiPort = rmiPort;
    }

    public static synchronized void addPluginInfo(PluginInfo info) {
        plugins.add(info);
    }

    /** Unregisters a hosted plug-in. */
    public static synchronized void removePluginInfo(String id, String version, int instance) {
        plugins.remove(getPluginInfo(id, version, instance));
    }

    /** The hosted plug-ins; each cluster plug-in publishes its cluster's status as it is now. */
    public synchronized List getPluginInfos() {
        ClusterAgentPlugins.deploy();
        for (Iterator i = plugins.iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (p.getId().equals(ClusterAgentPlugin.ID)) {
                p.getDiscoveryProperties().put("status", new ClusterAgentPlugin(p).status());
            }
        }
        List all = new ArrayList(plugins);
        all.addAll(ServerAgentPlugins.list());
        return all;
    }

    /** The hosted plug-ins with the given id. */
    public synchronized List getPluginInfos(String id) {
        List found = new ArrayList();
        for (Iterator i = getPluginInfos().iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (p.getId().equals(id)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The hosted plug-ins with the given id and version. */
    public synchronized List getPluginInfos(String id, String version) {
        List found = new ArrayList();
        for (Iterator i = getPluginInfos(id).iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (p.getVersion().equals(version)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The hosted plug-ins with the given id and the highest version among them. */
    public synchronized List getPluginInfosWithLatestVersion(String id) {
        List found = getPluginInfos(id);
        Collections.sort(found, new Comparator() {
            public int compare(Object a, Object b) {
                return com.sybase.ua.migration.Version.createVersion(((PluginInfo) b).getVersion()).compare(
                        com.sybase.ua.migration.Version.createVersion(((PluginInfo) a).getVersion()));
            }
        });
        if (!found.isEmpty()) {
            String latest = ((PluginInfo) found.get(0)).getVersion();
            for (Iterator i = found.iterator(); i.hasNext();) {
                if (!((PluginInfo) i.next()).getVersion().equals(latest)) {
                    i.remove();
                }
            }
        }
        return found;
    }

    /** A service the agent runs, or null; the RMI service publishes its port. */
    public ServiceInfo getServiceInfo(String id) {
        if (!java.util.Arrays.asList(SERVICES).contains(id)) {
            return null;
        }
        Map props = new HashMap();
        if (id.equals("RMIService")) {
            props.put("port", String.valueOf(rmiPort));
        }
        return new ServiceInfo(id, props);
    }

    /** The agent's folder: this process's working folder. */
    public String getAgentHome() {
        return System.getProperty("user.dir");
    }

    public String getBuildNumber() {
        return "1";
    }

    public Date getTimeStarted() {
        return started;
    }

    static synchronized PluginInfo getPluginInfo(String id, String version, int instance) {
        for (Iterator i = new AgentInfo(0).getPluginInfos().iterator(); i.hasNext();) {
            PluginInfo p = (PluginInfo) i.next();
            if (p.getId().equals(id) && p.getVersion().equals(version) && p.getInstanceNumber() == instance) {
                return p;
            }
        }
        return null;
    }

    public String getHost() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "localhost";
        }
    }

    public String getRMIPort() {
        return String.valueOf(rmiPort);
    }

    /** The agent release whose services the stand-in offers (the cluster wizard needs 2.5 or later). */
    public String getVersion() {
        return "2.5.1";
    }

    public String getOSName() {
        return System.getProperty("os.name");
    }

    public String getOSVersion() {
        return System.getProperty("os.version");
    }

    public String getOSArchitecture() {
        return System.getProperty("os.arch");
    }
}
