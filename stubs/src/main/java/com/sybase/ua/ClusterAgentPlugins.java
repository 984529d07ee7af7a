// Stand-in for the agent framework (not in the repository): the cluster plug-in instances
// (com.sybase.ase.cluster, see ClusterAgentPlugin) that this machine's agent deployed before the
// console started, one for each deployment properties file that the setting com.sybase.ua.clusters
// names (comma-separated; the template's properties ase.cluster.name, com.sybase.home, ase.home,
// ase.quorum.device, ase.interfaces.path, ase.user, ase.password). Each also publishes the host and
// port of its cluster's instances (hostPorts), from the configuration it keeps, and its status
// (see ClusterAgentPlugin.status).
package com.sybase.ua;

import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.XMLCluster;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

final class ClusterAgentPlugins {
    static final String SETTING = "com.sybase.ua.clusters";
    /** The setting's value whose plug-ins are deployed. */
    private static String deployed;

    private ClusterAgentPlugins() {
    }

    /** Deploys the plug-ins the setting names, once for each value it takes. */
    static synchronized void deploy() {
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.trim().length() == 0 || setting.equals(deployed)) {
            return;
        }
        deployed = setting;
        String[] files = setting.trim().split("\\s*,\\s*");
        for (int i = 0; i < files.length; i++) {
            Properties deployment = new Properties();
            try (InputStream in = new FileInputStream(files[i])) {
                deployment.load(in);
                String cluster = deployment.getProperty("ase.cluster.name");
                int instance = ClusterAgentPlugin.deploy(ClusterAgentPlugin.TEMPLATE_VERSION, cluster, deployment);
                PluginInfo p = AgentInfo.getPluginInfo(ClusterAgentPlugin.ID, ClusterAgentPlugin.TEMPLATE_VERSION, instance);
                String xml = new ClusterAgentPlugin(p).getClusterConfiguration(cluster, null);
                StringBuilder hostPorts = new StringBuilder();
                IServer[] servers = xml == null ? new IServer[0] : XMLCluster.getICluster(xml).getServersArray();
                for (int j = 0; j < servers.length; j++) {
                    hostPorts.append(j == 0 ? "" : ",").append(servers[j].getNode()).append(':').append(servers[j].getQueryPort());
                }
                p.getDiscoveryProperties().put("hostPorts", hostPorts.toString());
            } catch (IOException e) {
                System.err.println("Not a deployment of the cluster plug-in: " + files[i] + " (" + e.getMessage() + ")");
            }
        }
    }
}
