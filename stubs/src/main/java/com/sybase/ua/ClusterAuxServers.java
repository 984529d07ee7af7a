// Stand-in for the agent's cluster plug-in (see ClusterAgentPlugin), its part for the cluster's
// auxiliary servers: the backup servers (one for each instance, or one for the cluster) and the XP
// and monitor servers of its instances, handed on to the cluster
// administration classes (com.sybase.ase.sdcadmin.sdk) with the cluster's sa login, as the plug-in
// would. The configuration it keeps holds their ports; a call that fails throws, with the messages
// of the administration classes.
package com.sybase.ua;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.sdk.AseBackupServer;
import com.sybase.ase.sdcadmin.sdk.AseMonitorServer;
import com.sybase.ase.sdcadmin.sdk.AseXPServer;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.plugin.AgentPluginException;
import com.sybase.ua.security.crypto.SecureObject;
import com.sybase.ua.util.MessageListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ClusterAuxServers extends ClusterAgentPlugin {
    ClusterAuxServers(PluginInfo info) {
        super(info);
    }

    /** A call's messages, handed on to the caller's listener and kept for the text of a failure. */
    private static final class Messages implements MessageListener {
        private final MessageListener caller;
        private final StringBuilder text = new StringBuilder();

        Messages(MessageListener caller) {
            this.caller = caller;
        }

        public int onMessage(String host, String msg) throws java.rmi.RemoteException {
            text.append(' ').append(msg);
            return caller == null ? 0 : caller.onMessage(host, msg);
        }

        void check(String call, int rc) throws AgentPluginException {
            if (rc != 0) {
                throw new AgentPluginException(call + " failed (" + rc + "):" + text);
            }
        }
    }

    private ICluster kept() throws IOException {
        return XMLCluster.getICluster(getClusterConfiguration(null, null));
    }

    /** Each instance with a port of the kind (xp or monitor): its name, node, server name and port. */
    private List properties(boolean xp) throws IOException {
        List out = new ArrayList();
        IServer[] servers = kept().getServersArray();
        for (int i = 0; i < servers.length; i++) {
            String port = xp ? servers[i].getXpServerPort() : servers[i].getMonitorServerPort();
            if (port != null) {
                Properties p = new Properties();
                p.put("InstanceName", servers[i].getName());
                p.put("NodeName", servers[i].getNode());
                p.put("ServerName", xp ? AseXPServer.makeXPServerName(servers[i].getName())
                        : AseMonitorServer.makeMonitorServerName(servers[i].getName()));
                p.put("ServerPort", port);
                out.add(p);
            }
        }
        return out;
    }

    /** The kept configuration with the ports of the listed servers (NodeName, ServerName, ServerPort). */
    private String withPorts(List list, boolean xp) throws Exception {
        ICluster cluster = kept();
        IServer[] servers = cluster.getServersArray();
        for (Iterator i = list.iterator(); i.hasNext();) {
            Properties p = (Properties) i.next();
            for (int j = 0; j < servers.length; j++) {
                if (xp && AseXPServer.makeXPServerName(servers[j].getName()).equals(p.get("ServerName"))) {
                    servers[j].setXpServerPort((String) p.get("ServerPort"));
                } else if (!xp && AseMonitorServer.makeMonitorServerName(servers[j].getName()).equals(p.get("ServerName"))) {
                    servers[j].setMonitorServerPort((String) p.get("ServerPort"));
                }
            }
        }
        return XMLCluster.getXMLClusterString(cluster);
    }

    /** Whether an entry of the interfaces file in that folder uses the host and port. */
    public Boolean doesHostPortExistInInterface(String interfacesPath, String host, String port) throws Exception {
        return Boolean.valueOf(new InterfacesHelper(interfacesPath).hostPortEntryExists(host, port));
    }

    // ---- XP servers: one for each instance, <INSTANCE>_XP in sysservers and the interfaces file ----

    public Boolean[] isXPServerActive(String cluster, String xml, MessageListener listener) {
        return new AseXPServer().isXPServerActive(new Message(listener), xml, 60, aseUser(), asePassword());
    }

    public List getXPServerProperties(String cluster, MessageListener listener) throws IOException {
        return properties(true);
    }

    public void createXPServer(String cluster, String xml, MessageListener listener) throws Exception {
        Messages m = new Messages(listener);
        m.check("createXPServer", new AseXPServer().createXPServer(new Message(m), xml, 60, aseUser(), asePassword(), null, null));
        keep(xml);
    }

    public void createXPServer(String cluster, String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        createXPServer(cluster, xml, listener);
    }

    public void dropXPServer(String cluster, String xml, MessageListener listener) throws Exception {
        Messages m = new Messages(listener);
        m.check("dropXPServer", new AseXPServer().dropXPServer(new Message(m), xml, 60, aseUser(), asePassword(), null, null));
        ICluster dropped = XMLCluster.getICluster(xml);
        IServer[] servers = dropped.getServersArray();
        for (int i = 0; i < servers.length; i++) {
            servers[i].setXpServerPort(null);
        }
        keep(XMLCluster.getXMLClusterString(dropped));
    }

    public void dropXPServer(String cluster, String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        dropXPServer(cluster, xml, listener);
    }

    /** New ports: the servers are dropped and made again at them. */
    public void setXPServerProperties(String cluster, List properties, MessageListener listener) throws Exception {
        String xml = withPorts(properties, true);
        dropXPServer(cluster, getClusterConfiguration(null, null), listener);
        createXPServer(cluster, xml, listener);
    }

    public void setXPServerProperties(String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        dropXPServer(null, getClusterConfiguration(null, null), listener);
        createXPServer(null, xml, listener);
    }

    // ---- monitor servers: one for each instance, <instance>_MS in the interfaces file with its RUN file ----

    public Boolean[] isMonitorServerActive(String cluster, String xml, MessageListener listener) throws Exception {
        return new AseMonitorServer().isMonitorServerActive(new Message(listener), xml);
    }

    public List getMonitorServerProperties(String cluster, MessageListener listener) throws IOException {
        return properties(false);
    }

    public void createMonitorServer(String cluster, String xml, MessageListener listener, String login, String password)
            throws Exception {
        Messages m = new Messages(listener);
        m.check("createMonitorServer", new AseMonitorServer().createMonitorServer(new Message(m), xml, 60, login, password,
                null, null));
        keep(xml);
    }

    public void createMonitorServer(String cluster, String xml, MessageListener listener, String login, String password,
            String admin, SecureObject adminPassword) throws Exception {
        createMonitorServer(cluster, xml, listener, login, password);
    }

    public void dropMonitorServer(String cluster, String xml, MessageListener listener) throws Exception {
        Messages m = new Messages(listener);
        m.check("dropMonitorServer", new AseMonitorServer().dropMonitorServer(new Message(m), xml, aseUser(), asePassword(),
                null, null));
        ICluster dropped = XMLCluster.getICluster(xml);
        IServer[] servers = dropped.getServersArray();
        for (int i = 0; i < servers.length; i++) {
            servers[i].setMonitorServerPort(null);
        }
        keep(XMLCluster.getXMLClusterString(dropped));
    }

    public void dropMonitorServer(String cluster, String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        dropMonitorServer(cluster, xml, listener);
    }

    public void setMonitorServerProperties(String cluster, List properties, MessageListener listener) throws Exception {
        String xml = withPorts(properties, false);
        dropMonitorServer(cluster, getClusterConfiguration(null, null), listener);
        createMonitorServer(cluster, xml, listener, aseUser(), asePassword());
    }

    public void setMonitorServerProperties(String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        dropMonitorServer(null, getClusterConfiguration(null, null), listener);
        createMonitorServer(null, xml, listener, aseUser(), asePassword());
    }

    // ---- backup servers: SYB_BACKUP in sysservers names the cluster's, or the policy of the instances' <instance>_BS ----

    public boolean isBackupServerActive(String cluster, String xml, MessageListener listener) throws Exception {
        return new AseBackupServer().isBackupServerActive(new Message(listener), xml, 60, aseUser(), asePassword());
    }

    /** 0 none, 1 one for the cluster, 2 one for each instance. */
    public Integer getNumberOfBackupServersDefined(String xml, MessageListener listener) {
        return Integer.valueOf(new AseBackupServer().getNumberOfBackupServersDefined(new Message(listener), xml, 60, aseUser(),
                asePassword()));
    }

    /** The kept configuration with the instances' backup servers (names, ports, policy) as the server has them. */
    public String getMultipleBackupServerProperties(String cluster, MessageListener listener) throws Exception {
        return new AseBackupServer().getBackupserverPoperties(kept(), aseUser(), asePassword(), new Message(listener));
    }

    public void createBackupServer(String cluster, String xml, MessageListener listener) throws Exception {
        Messages m = new Messages(listener);
        m.check("createBackupServer", new AseBackupServer().createBackupServer(m, xml, 60, aseUser(), asePassword(), null, null));
        keep(xml);
    }

    public void createBackupServer(String cluster, String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        createBackupServer(cluster, xml, listener);
    }

    public void dropBackupServer(String cluster, String xml, MessageListener listener) throws Exception {
        Messages m = new Messages(listener);
        m.check("dropBackupServer", new AseBackupServer().dropBackupServer(m, xml, 60, aseUser(), asePassword(), null, null));
        ICluster dropped = XMLCluster.getICluster(xml);
        dropped.setMultipleBackupServersPresent(false);
        IServer[] servers = dropped.getServersArray();
        for (int i = 0; i < servers.length; i++) {
            servers[i].setBackupServerName(null);
            servers[i].setBackupServerPort(null);
        }
        keep(XMLCluster.getXMLClusterString(dropped));
    }

    public void dropBackupServer(String cluster, String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        dropBackupServer(cluster, xml, listener);
    }

    /** The instances' backup servers at new ports or with a new policy: dropped and made again. */
    public void setMultipleBackupServerProperties(String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        dropBackupServer(null, getMultipleBackupServerProperties(null, listener), listener);
        createBackupServer(null, xml, listener);
    }
}
