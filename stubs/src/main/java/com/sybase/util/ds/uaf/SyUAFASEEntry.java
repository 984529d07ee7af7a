// Stand-in for the maker's directory services (not in the repository): a database server (or
// cluster) found through the server plug-in (or cluster plug-in) of an agent. Its properties are
// those the plug-in published: serverName or clusterName, hostName or host, port, hostPorts
// ("host:port,..." of a cluster's instances), status, versionString (the server's @@version text),
// OSName, OSArchitecture, sybaseHome, ASEHome.
package com.sybase.util.ds.uaf;

import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentConnectionFactory;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.ASEVersionHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SyUAFASEEntry extends SyUAFEntry {
    private String status;

    public SyUAFASEEntry(Map props, String pluginId, String pluginVersion, int instanceNumber, AgentInfo agentInfo) {
        super(props, pluginId, pluginVersion, instanceNumber, agentInfo);
        status = getValue("status");
    }

    private String text(String name) {
        String v = getValue(name);
        return v == null ? "" : v;
    }

    private ASEVersionHelper version() {
        return new ASEVersionHelper(getValue("versionString"));
    }

    public boolean isCluster() {
        return SyUAF.SDC_PLUGIN_ID.equals(pluginId);
    }

    public String getName() {
        String name = getValue(isCluster() ? "clusterName" : "serverName");
        return name != null ? name : text("serverName");
    }

    public String getServerType() {
        return version().getType();
    }

    public String getHostName() {
        String h = getValue("hostName");
        if (h == null || h.length() == 0) {
            h = getValue("host");
        }
        return h != null && h.length() > 0 ? h : agentInfo.getHost();
    }

    public String getPortNumber() {
        return text("port");
    }

    public int getPort() {
        return getPortNumber().length() > 0 ? Integer.parseInt(getPortNumber()) : 0;
    }

    public boolean hasHostAndPort() {
        return getHostName().length() > 0 && getPortNumber().length() > 0;
    }

    /** The host and port pairs (String[2]) of the hostPorts property, else the entry's own. */
    public ArrayList getHostPorts() {
        ArrayList list = new ArrayList();
        String hp = getValue("hostPorts");
        if (hp == null || hp.trim().length() == 0) {
            list.add(new String[] { getHostName(), getPortNumber() });
            return list;
        }
        String[] pairs = hp.trim().split("[,\\s]+");
        for (int i = 0; i < pairs.length; i++) {
            int colon = pairs[i].lastIndexOf(':');
            if (colon > 0) {
                list.add(new String[] { pairs[i].substring(0, colon), pairs[i].substring(colon + 1) });
            }
        }
        return list;
    }

    public boolean containsHostPort(String host, String port) {
        ArrayList list = getHostPorts();
        for (int i = 0; i < list.size(); i++) {
            String[] hp = (String[]) list.get(i);
            if (hp[0].equalsIgnoreCase(host) && hp[1].equals(port)) {
                return true;
            }
        }
        return false;
    }

    public String getRMIPort() {
        return agentInfo.getRMIPort();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRunning() {
        return "RUNNING".equalsIgnoreCase(status);
    }

    public String getVersionNumber() {
        return version().getVersion();
    }

    public String getReleaseType() {
        return version().getReleaseType();
    }

    public String getBuild1() {
        return version().getBuild1();
    }

    public String getBuild2() {
        return version().getBuild2();
    }

    public String getBuildDate() {
        return version().getBuildDate();
    }

    public String getBuildPlatform() {
        return version().getPlatform();
    }

    public String getBuildOperatingSystem() {
        return version().getOperatingSystem();
    }

    public String getHostPlatform() {
        String v = getValue("OSArchitecture");
        return v != null ? v : agentInfo.getOSArchitecture();
    }

    public String getHostOperatingSystem() {
        String v = getValue("OSName");
        return v != null ? v : agentInfo.getOSName();
    }

    public String getAgentPlatform() {
        return agentInfo.getOSArchitecture();
    }

    public String getAgentOperatingSystem() {
        return agentInfo.getOSName();
    }

    /**
     * Starts the cluster's instance through the agent's cluster plug-in (its startCluster of a
     * cluster and an instance), logged in to the agent as the given user.
     */
    public void startCluster(String cluster, String instance, String user, String password, MessageListener listener)
            throws RemoteException {
        AgentConnection con = AgentConnectionFactory.createAgentConnection(getAgentURL());
        Map login = new HashMap();
        login.put("username", user);
        login.put("password", password == null ? new char[0] : password.toCharArray());
        con.connect(login);
        try {
            String s = String.class.getName();
            Object result = con.invokeAgentPluginMethod(pluginId, getPluginVersion(), getInstanceNumber(),
                    "startCluster", new Object[] { cluster, instance, listener },
                    new String[] { s, s, MessageListener.class.getName() });
            if (result instanceof Integer && ((Integer) result).intValue() != 0) {
                throw new AgentConnectionException("Starting " + instance + " of " + cluster + " failed: " + result);
            }
        } finally {
            con.disconnect();
        }
    }

}
