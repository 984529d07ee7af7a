// Stand-in for the agent's cluster plug-in (com.sybase.ase.cluster, not in the repository): one
// instance of it, deployed on the in-process agent for one cluster from the plug-in template with
// the cluster's homes, quorum device and interfaces path. Its methods hand on to the cluster
// administration classes (com.sybase.ase.sdcadmin) as the plug-in would. It keeps the cluster's
// configuration as <sybase home>/<cluster>.xml (as AgentCommand reads it): the create, add and
// upgrade calls write it, without the agent ports of the wizard that made it (those name the
// instances the wizard adds). Its status is RUNNING while an instance of the quorum device is up.
package com.sybase.ua;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.create.ServerConfig;
import com.sybase.ase.sdcadmin.sdk.AseAddServer;
import com.sybase.ase.sdcadmin.sdk.AseDropCluster;
import com.sybase.ase.sdcadmin.sdk.AseGetProperties;
import com.sybase.ase.sdcadmin.sdk.AseProbeCluster;
import com.sybase.ase.sdcadmin.sdk.AseStartServer;
import com.sybase.ase.sdcadmin.sdk.DatabaseDevice;
import com.sybase.ase.sdcadmin.util.LocalizationUtil;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.security.crypto.SecureObject;
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ClusterAgentPlugin {
    public static final String ID = "com.sybase.ase.cluster";
    public static final String TEMPLATE_VERSION = "15.0.1";

    /** The template's deployment properties and the plug-in attributes they become. */
    private static final String[][] ATTRIBUTES = { { "ase.cluster.name", "clusterName" },
            { "com.sybase.home", "sybaseHome" }, { "ase.home", "aseHome" }, { "ase.quorum.device", "quorumDevice" },
            { "ase.master.device", "masterDevice" }, { "ase.env.script", "envShell" },
            { "ase.interfaces.path", "interfacesPath" }, { "use.ldap", "useLDAP" }, { "ase.user", "aseUser" },
            { "ase.password", "asePassword" } };

    private final Map props;

    ClusterAgentPlugin(PluginInfo info) {
        props = info.getDiscoveryProperties();
    }

    /** Deploys a new instance of the plug-in for the named cluster; returns its instance number. */
    static int deploy(String version, String cluster, Properties deployment) {
        int instance = 1;
        for (Iterator i = new AgentInfo(0).getPluginInfos(ID, version).iterator(); i.hasNext();) {
            instance = Math.max(instance, ((PluginInfo) i.next()).getInstanceNumber() + 1);
        }
        Map attrs = new java.util.HashMap();
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            String v = deployment.getProperty(ATTRIBUTES[i][0]);
            if (v != null) {
                attrs.put(ATTRIBUTES[i][1], v);
            }
        }
        attrs.put("clusterName", cluster);
        String host = new AgentInfo(0).getHost();
        attrs.put("host", host);
        attrs.put("hostName", host);
        File home = new File(System.getProperty("java.io.tmpdir"), "ua-plugins/" + ID + "_" + version + "_" + instance);
        home.mkdirs();
        attrs.put("pluginHome", home.getPath());
        PluginInfo info = new PluginInfo(ID, version, instance, attrs);
        try {
            new ClusterAgentPlugin(info).publish();
        } catch (Exception e) {
            // no configuration of the cluster yet
        }
        AgentInfo.addPluginInfo(info);
        return instance;
    }

    private String value(String name) {
        Object v = props.get(name);
        return v == null || v.toString().length() == 0 ? null : v.toString();
    }

    private File file(String name) {
        String v = value(name);
        return v == null ? null : new File(v);
    }

    String asePassword() {
        String p = value("asePassword");
        return p == null ? "" : p;
    }

    String aseUser() {
        String u = value("aseUser");
        return u == null ? "sa" : u;
    }

    private File configFile() {
        return new File(value("sybaseHome"), value("clusterName") + ".xml");
    }

    /** Keeps the cluster's configuration and publishes its instances' hosts and query ports. */
    void keep(String xml) throws Exception {
        ICluster config = XMLCluster.getICluster(xml);
        for (com.sybase.ase.sdcadmin.config.IServer s : config.getServersArray()) {
            s.setAgentPort(null);
        }
        java.nio.file.Files.write(configFile().toPath(), XMLCluster.getXMLClusterString(config).getBytes());
        publish();
    }

    /** RUNNING while an instance is up on the cluster's quorum device, else STOPPED. */
    String status() {
        try {
            ICluster config = XMLCluster.getICluster(getClusterConfiguration(null, null));
            String[][] probe = new AseProbeCluster().probeCluster(null, config.getName(), aseHome(config), new File(config.getQuorum()),
                    false, 60);
            for (int i = 0; i < probe.length; i++) {
                if ("up".equals(probe[i][2])) {
                    return "RUNNING";
                }
            }
        } catch (Exception e) {
            // no configuration or quorum device: not running
        }
        return "STOPPED";
    }

    private File aseHome(ICluster config) {
        return file("aseHome") != null ? file("aseHome") : new File(config.getServersArray()[0].getAseHome());
    }

    /** The properties the cluster's quorum device holds for the named instance (its error log among them), or null. */
    public Properties getInstanceProperties(String cluster, String instance) throws Exception {
        ICluster config = XMLCluster.getICluster(getClusterConfiguration(cluster, null));
        return new AseGetProperties().getInstanceProperties(null, new File(aseHome(config), "lib"),
                new File(config.getQuorum()), instance, 0);
    }

    /** A connection to the cluster's first instance with the cluster's login. */
    private java.sql.Connection login() throws java.sql.SQLException {
        Properties login = new Properties();
        login.put("USER", aseUser());
        login.put("PASSWORD", asePassword());
        return new com.sybase.jdbc4.jdbc.SybDriver().connect("jdbc:sybase:Tds:" + value("hostPorts").split(",")[0], login);
    }

    /** The cluster's localization over that connection: charsets under the Sybase home, locales under the server home. */
    private LocalizationUtil localization(java.sql.Connection c) throws Exception {
        ICluster config = XMLCluster.getICluster(getClusterConfiguration(null, null));
        return new LocalizationUtil(c, value("sybaseHome"), aseHome(config).getPath());
    }

    /** The cluster's default language, character set and sort order, read through its first instance with the cluster's login. */
    public Properties getDefaultLocalization(MessageListener listener) throws Exception {
        try (java.sql.Connection c = login()) {
            return localization(c).getDefaultLocalization();
        }
    }

    /** Each language of the server home's locales: whether the cluster has it, its character sets and their sort orders. */
    public java.util.HashMap getAllLocaleInformation(MessageListener listener) throws Exception {
        try (java.sql.Connection c = login()) {
            return localization(c).getAllLocaleInformation();
        }
    }

    /** Whether the cluster runs (see status). */
    public Boolean ping() {
        return Boolean.valueOf("RUNNING".equals(status()));
    }

    /** The lines of an instance's error log that the filter keeps (see ServerAgentOperations.getASELogFiltered). */
    private String[] log(com.sybase.ase.sdcadmin.config.IServer instance, Integer days, Integer hours, Integer minutes,
            java.util.Date startDate, java.util.Date endDate, String regex, java.util.Vector regexList, Integer position,
            Integer size) throws Exception {
        return instance == null || !new File(instance.getLogFile()).isFile() ? new String[0]
                : new ServerAgentOperations(null).getASELogFiltered(days, hours, minutes, startDate, endDate, regex, regexList,
                        position, size, instance.getLogFile());
    }

    /** The error logs of the cluster's instances (those named, else all), each filtered as getASELogFiltered filters. */
    public String[] getClusterLogFiltered(String cluster, java.util.Vector instances, Integer days, Integer hours,
            Integer minutes, java.util.Date startDate, java.util.Date endDate, String regex, java.util.Vector regexList,
            Integer position, Integer size, String filename) throws Exception {
        java.util.List<String> lines = new java.util.ArrayList<String>();
        for (com.sybase.ase.sdcadmin.config.IServer s : XMLCluster.getICluster(getClusterConfiguration(cluster, null))
                .getServersArray()) {
            if (instances == null || instances.isEmpty() || instances.contains(s.getName())) {
                lines.addAll(java.util.Arrays.asList(log(s, days, hours, minutes, startDate, endDate, regex, regexList,
                        position, size)));
            }
        }
        return lines.toArray(new String[lines.size()]);
    }

    /**
     * The error log of the instance of that id (else of that name; the console names the cluster): the lines from firstRecord on, from startDate to endDate, that match searchStr
     * and none of excludeFilters; the last maxRetRecords of them (the log, message and severity kinds are not read).
     */
    public String[] getInstanceLogFiltered(String instance, Integer id, Integer logType, Integer msgType,
            Integer severityLevel, java.util.Date startDate, java.util.Date endDate, String searchStr,
            java.util.Vector excludeFilters, Integer firstRecord, Integer maxRetRecords, String orderBy) throws Exception {
        ICluster config = XMLCluster.getICluster(getClusterConfiguration(null, null));
        String[] lines = log(id != null ? config.getServer(id) : config.getServer(instance), null, null, null, startDate,
                endDate, searchStr, null, firstRecord, null);
        java.util.List<String> kept = new java.util.ArrayList<String>();
        for (String line : lines) {
            boolean excluded = false;
            for (Object f : excludeFilters == null ? new java.util.Vector() : excludeFilters) {
                excluded |= java.util.regex.Pattern.compile(String.valueOf(f)).matcher(line).find();
            }
            if (!excluded) {
                kept.add(line);
            }
        }
        return kept.subList(maxRetRecords == null ? 0 : Math.max(0, kept.size() - maxRetRecords), kept.size())
                .toArray(new String[0]);
    }

    private void publish() throws Exception {
        StringBuffer hostPorts = new StringBuffer();
        com.sybase.ase.sdcadmin.config.IServer[] servers = XMLCluster.getICluster(getClusterConfiguration(null, null))
                .getServersArray();
        for (int i = 0; i < servers.length; i++) {
            hostPorts.append(i > 0 ? "," : "").append(servers[i].getNode()).append(':').append(servers[i].getQueryPort());
        }
        props.put("hostPorts", hostPorts.toString());
    }

    /** The cluster configuration as XML (the cluster name and the options are not read), or null. */
    public String getClusterConfiguration(String cluster, Integer options) throws java.io.IOException {
        return configFile().exists() ? new String(java.nio.file.Files.readAllBytes(configFile().toPath())) : null;
    }

    private com.sybase.ase.sdcadmin.util.InterfacesHelper interfaces(String path) throws Exception {
        return new com.sybase.ase.sdcadmin.util.InterfacesHelper(path != null && path.length() > 0 ? path
                : value("interfacesPath") != null ? value("interfacesPath") : value("sybaseHome"));
    }

    /** Whether an entry of the interfaces file (in the folder given, else the plug-in's) listens at that host and port. */
    public Boolean doesHostPortExistInInterface(String path, String host, String port) throws Exception {
        return Boolean.valueOf(interfaces(path).hostPortEntryExists(host, port));
    }

    /** For each name, whether the interfaces file has an entry of that name. */
    public Boolean[] doesEntriesExistInInterfaces(String path, java.util.List names, MessageListener listener)
            throws Exception {
        Boolean[] found = new Boolean[names.size()];
        for (int i = 0; i < found.length; i++) {
            found[i] = Boolean.valueOf(interfaces(path).entryExists((String) names.get(i)));
        }
        return found;
    }

    /** The node's directory service (the ldap line of $SYBASE/OCS-15_0/config/libtcl.cfg), or null: the interfaces file serves. */
    public String getLDAPServer() throws java.io.IOException {
        File cfg = new File(value("sybaseHome") + "/OCS-15_0/config/libtcl.cfg");
        for (String line : cfg.isFile() ? java.nio.file.Files.readAllLines(cfg.toPath()) : new java.util.ArrayList<String>()) {
            if (line.trim().startsWith("ldap") && line.indexOf('=') > 0) {
                return line.substring(line.indexOf('=') + 1).trim();
            }
        }
        return null;
    }

    /** Builds the cluster's first instance on this node from the cluster configuration. */
    public int createCluster(String name, String xml, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        int rc = new ServerConfig().create(name, xml, admin, password.getValue(), new Message(listener));
        if (rc != 0) {
            throw new Exception("The configuration of cluster " + name + " ended with code " + rc);
        }
        keep(xml);
        return rc;
    }

    /** Upgrades a server of an earlier release into the cluster's first instance. */
    public int upgradeServer(String oldServer, String cluster, String login, SecureObject password, String xml,
            MessageListener listener) throws Exception {
        int rc = new ServerConfig().upgrade(oldServer, cluster, login, new String(password.getValue()), xml,
                new Message(listener));
        if (rc != 0) {
            throw new Exception("The upgrade of server " + oldServer + " ended with code " + rc);
        }
        keep(xml);
        return rc;
    }

    /** Adds an instance (its configuration in instanceXml) to the running cluster. */
    public int addInstance(String cluster, String instance, String instanceXml, String admin, SecureObject password,
            MessageListener listener) throws Exception {
        return addInstance(cluster, instance, instanceXml, getClusterConfiguration(cluster, null), admin, password,
                listener);
    }

    /** The same, with the cluster's configuration as the caller holds it. */
    public int addInstance(String cluster, String instance, String instanceXml, String clusterXml, String admin,
            SecureObject password, MessageListener listener) throws Exception {
        ICluster config = XMLCluster.getICluster(clusterXml);
        ICluster added = XMLCluster.getICluster(instanceXml);
        int rc = new AseAddServer().addServer(listener, cluster, instance, aseUser(), asePassword(), 60, config,
                added.getServer(instance), null, null);
        if (rc == 0) {
            keep(XMLCluster.getXMLClusterString(config));
        }
        return rc;
    }

    /**
     * Drops the down cluster of the configuration given (a running one is refused): what the flags name (quorum, devices
     * of its configuration, logs, interfaces entries, configuration files).
     */
    public int dropCluster(String xml, Integer flags, String admin, SecureObject password, MessageListener listener)
            throws Exception {
        ICluster config = XMLCluster.getICluster(xml);
        if ("RUNNING".equals(status())) {
            throw new com.sybase.ua.plugin.AgentPluginException("Cluster " + config.getName()
                    + " is running: shut down its instances before dropping it.");
        }
        DatabaseDevice[] devices = DatabaseDevice.getDatabaseDevices(new Message(listener), xml, config.getName());
        if (devices == null) {
            devices = new DatabaseDevice[0];
        }
        return new AseDropCluster().dropCluster(listener, config, devices, admin, password.getValue(), flags.intValue());
    }

    /** Starts one instance of the cluster on this node. */
    public int startInstance(String cluster, String instance, MessageListener listener) throws Exception {
        return new AseStartServer().startServer(listener, cluster, instance, file("sybaseHome"), file("aseHome"),
                file("quorumDevice"), 60, false, false, null);
    }

    /** Starts the named instance of the cluster (startInstance). */
    public int startCluster(String cluster, String instance, MessageListener listener) throws Exception {
        return startInstance(cluster, instance, listener);
    }
}
