/*
 * Builds a two-instance shared-disk cluster from the binaries under stubs/ase and deploys the
 * agent's cluster plug-in. It then connects the console, finds the cluster's server object and
 * attaches the agent's discovery entry to it. The tests drive the XP, monitor and backup server
 * objects through create, list, port change and drop, and read property-sheet data through the
 * agent. Class setup is skipped through Assume when the quorum library is absent. All tests share
 * the static console, connection, server object and folder, and each leaves its tab empty as it
 * found it. Teardown kills the instance processes and removes the plug-in registrations.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.quorum.QuorumInputFile;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizardSession;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.ua.PluginInfo;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFASEEntry;
import com.sybase.util.ds.uaf.SyUAFEntry;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Auxiliary Servers folder of a shared-disk cluster the agent's cluster plug-in manages (instances
 * ax1 and ax2 of cluster axcluster, at 5131 and 5132): the XP and monitor servers configured, listed,
 * given new ports and dropped, as their wizards, tabs and property sheets do.
 */
public class AuxServersSOTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static final File ASE = new File("stubs/ase").getAbsoluteFile();
    private static Console console;
    private static ASConnection conn;
    private static ServerSO server;
    private static File dir;

    /**
     * Instance configuration derived from id. The query port is 5130+id, so ax1 gets 5131 and ax2
     * gets 5132. The primary port start is 15300+20*id, giving 15320 and 15340, so the two ranges
     * are 20 apart. Both share the cluster's config file and have their own log. dir must already
     * be set.
     */
    private static IServer instance(int id, String host) {
        IServer s = ClusterConfigFactory.createServer(null);
        s.setId(Integer.valueOf(id));
        s.setName("ax" + id);
        s.setNode(host);
        s.setHost(host);
        s.setPrimaryAddress(host);
        s.setQueryPort(String.valueOf(5130 + id));
        s.setQueryTransport("tcp");
        s.setPrimaryPortStart(String.valueOf(15300 + 20 * id));
        s.setConfigFile(dir + "/axcluster.cfg");
        s.setLogFile(dir + "/ax" + id + ".log");
        s.setAseHome(dir.getPath()); // the auxiliary servers' RUN files go to its install folder
        s.setSybaseHome(dir.getPath());
        s.setAgentPort("9999");
        return s;
    }

    @BeforeClass
    public static void startCluster() throws Exception {
        // Without the quorum library the whole class is skipped rather than failed; mapLibraryName
        // gives the platform's file name.
        Assume.assumeTrue("quorum library stand-in not built", new File(ASE, "lib/" + System.mapLibraryName("sybquorum")).exists());
        // Names the test server and both instances with the query ports instance() gives them;
        // cleared again in stopCluster.
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,ax1=5131,ax2=5132");
        // Must come before the instance() calls, which build paths from dir.
        dir = tmp.getRoot();
        console = new Console(tmp.newFolder());
        tmp.newFolder("install");
        String host = InetAddress.getLocalHost().getHostName();
        File quorum = new File(dir, "axcluster.qrm");
        ICluster cluster = ClusterConfigFactory.createCluster(null);
        cluster.setName("axcluster");
        cluster.setMaxInstances(Integer.valueOf(4));
        cluster.setPrimaryInterconnect("udp");
        cluster.setInstallationMode("shared");
        cluster.setInterfacesPath(dir.getPath());
        cluster.setQuorum(quorum.getPath());
        cluster.setConfigFile(dir + "/axcluster.cfg");
        cluster.addServer(Integer.valueOf(1), instance(1, host));
        cluster.addServer(Integer.valueOf(2), instance(2, host));
        File input = new QuorumInputFile().writeTemporaryFile(cluster, dir);
        String program = new File(ASE, "bin/dataserver").getPath();
        // The quorum device is built by running dataserver with a forced build; a non-zero exit
        // status fails setup.
        assertEquals(0, new ProcessBuilder(program, "--cluster_input=" + input, "--buildquorum=force", "--quorum_dev=" + quorum)
                .start().waitFor());
        new InterfacesHelper(dir.getPath(), true, null).addClusterEntry(cluster);
        for (String name : new String[] { "ax1", "ax2" })
            new ProcessBuilder(program, "--quorum_dev=" + quorum, "--instance_name=" + name).start();
        // Polls at most 50 times 100 ms, about 5 s, until the quorum file's text matches the
        // pattern. (?s) lets . cross line ends. If it never matches, the loop ends without
        // failing.
        for (int i = 0; i < 50 && !new String(Files.readAllBytes(quorum.toPath())).matches("(?s).*inst 2 4 .*"); i++)
            Thread.sleep(100);
        Files.write(new File(dir, "axcluster.xml").toPath(), XMLCluster.getXMLClusterString(cluster).getBytes());
        java.nio.file.Path charsets = new File("stubs/sybase/charsets").toPath(); // the Sybase home's charsets, as installed
        // Copies the charsets tree into dir/charsets. Files.walk yields a directory before its
        // contents, and Files.copy on a directory creates it empty, so each folder exists before
        // its files arrive. The root relativizes to an empty path, which maps onto dir/charsets
        // itself.
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(charsets)) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator)
                Files.copy(f, dir.toPath().resolve("charsets").resolve(charsets.relativize(f).toString()));
        }

        // the agent's cluster plug-in, deployed as the cluster wizard deploys it, logs in to the cluster as its sa
        SDCClusterSO deployed = new SDCClusterSO("axcluster");
        deployed.setCluster(cluster);
        // Agents discovered over RMI on localhost port 9999 are recorded under this host.
        for (Object agent : SDCClusterAgentUtils.discoverAgents("rmi", "localhost", "9999", null))
            deployed.addDiscoveredAgent(host, "9999", (SyUAFEntry) agent);
        deployed.addParticipatingAgent(host, "9999", "uafadmin", "");
        // The participating agent is looked up by the same host and port key it was added under.
        SDCClusterAgentProxy agent = deployed.getParticipatingAgent(SDCClusterSO.getMapKey(host, "9999"));
        agent.setSybaseHome(dir.getPath());
        agent.setAseHome(ASE.getPath());
        new SDCClusterWizardSession(deployed, null, null).deployClusterAgentPlugin(cluster, agent);
        PluginInfo p = agent.getASEClustAgentPlugin("axcluster");
        // Sets the asePassword property on the deployed plug-in instance, identified by its id,
        // version and instance number.
        agent.getAgentConnection().setAgentPluginProperty(p.getId(), p.getVersion(), p.getInstanceNumber(), "asePassword", "sapass");

        // the console's connection to the cluster, which the agent's discovery finds
        conn = console.plugin.connect(console.viewer.getViewerFrame(), Support.getTopBO().getDefaultServerGroup(),
                new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=" + host + ";PORT=5131;SERVER=ax1"));
        // Closing and reopening the top object, and then each server group, rereads the tree so
        // the new connection's server is present for getServerBO.
        Support.getTopBO().close(); // the server's folder, as the console's tree opens it
        Support.getTopBO().open(1);
        for (java.util.Enumeration e = Support.getTopBO().getItems(); e.hasMoreElements();)
        {
            com.sybase.aseplugin.bo.ServerGroupBO g = (com.sybase.aseplugin.bo.ServerGroupBO) e.nextElement();
            g.close();
            g.open(1);
        }
        server = (ServerSO) ContainerViewBO.getServerBO(conn).getSO();
        SyUAF discovery = new SyUAF();
        discovery.init("rmi", "localhost", "9999");
        // Only the discovery entry that is a cluster named axcluster is attached to the server
        // object.
        for (Object e : discovery.discover())
            if (((SyUAFASEEntry) e).isCluster() && ((SyUAFASEEntry) e).getName().equals("axcluster"))
                server.setUAFInfo((SyUAFASEEntry) e);
    }

    @AfterClass
    public static void stopCluster() throws Exception {
        // Guards against null because @AfterClass still runs when setup was skipped or failed
        // early.
        if (conn != null)
            conn.close();
        // Destroys the instance processes this JVM started, picked out by their command line.
        ProcessHandle.current().descendants().filter(p -> p.info().commandLine().orElse("").contains("instance_name=ax"))
                .forEach(ProcessHandle::destroy);
        // Removes every registration of the cluster plug-in id, including the one setup deployed.
        for (Object p : new com.sybase.ua.AgentInfo(0).getPluginInfos(SyUAF.SDC_PLUGIN_ID))
            com.sybase.ua.AgentInfo.removePluginInfo(((PluginInfo) p).getId(), ((PluginInfo) p).getVersion(),
                    ((PluginInfo) p).getInstanceNumber());
        if (console != null)
            console.stop();
        // Cleared so later test classes do not see these ports.
        System.clearProperty("com.sybase.jdbc4.servers");
    }

    /** The servers a tab lists, each with its instances' ports. */
    private static List<String> listed(BackupServersCtrSOBase tab) throws Exception {
        List<String> out = new ArrayList<>();
        // Each entry reads "name ax1-port ax2-port", for example "axcluster_XP 5141 5142".
        for (Object o : tab.open(0, null)) {
            BackupServerSOBase s = (BackupServerSOBase) o;
            out.add(s.getName() + " " + s.getPort("ax1") + " " + s.getPort("ax2"));
        }
        return out;
    }

    @Test
    public void thePropertySheetReadsAnInstancesErrorLogAndTheClustersLocalizationThroughTheAgent() throws Exception {
        // The log path instance() set for ax2, read back through the agent.
        assertEquals(dir + "/ax2.log", server.getInstanceProperties("axcluster", "ax2").getProperty("ASELogFile"));
        java.util.Properties defaults = server.getDefaultLocalization(null);
        assertEquals("us_english", defaults.getProperty("DEFAULT_LANGUAGE"));
        // the Localization tab offers the default language's charsets, the default one with its sort orders
        java.util.Map charsets = (java.util.Map) ((java.util.Properties) server.getAllLocaleInformation(null).get("us_english")).get("VALID_CHARSETS");
        // The charsets map is keyed by charset name, and each value is a map keyed by sort order;
        // the default sort order must be offered under the default charset.
        assertTrue(((java.util.Map) charsets.get(defaults.getProperty("DEFAULT_CHARSET"))).containsKey(defaults.getProperty("DEFAULT_SORTORDER")));
    }

    @Test
    public void xpServersAreConfiguredGivenNewPortsAndDropped() throws Exception {
        XPServersCtrSO tab = new XPServersCtrSO(conn, server);
        assertEquals("[]", listed(tab).toString());
        XPServerSO wizard = new XPServerSO(conn, tab, server);
        wizard.setName("axcluster_XP");
        // An XP node is an array of instance name and port; the monitor's adds an empty third
        // element, and the backup server's adds a log path.
        wizard.addNode(new Object[] { "ax1", Integer.valueOf(5141) });
        wizard.addNode(new Object[] { "ax2", Integer.valueOf(5142) });
        wizard.creatServer(server.getClusterConfiguration());
        assertEquals("[axcluster_XP 5141 5142]", listed(tab).toString());
        // The interfaces file gains an entry per instance, here AX2_XP with its port.
        assertEquals("5142", new InterfacesHelper(dir.getPath()).getPort("AX2_XP"));

        XPServerSO xp = (XPServerSO) tab.open(0, null).get(0);
        // A port change is a remove and re-add of the node followed by updateServer: ax2 goes from
        // 5142 to 5143.
        xp.removeNode("ax2");
        xp.addNode(new Object[] { "ax2", Integer.valueOf(5143) });
        xp.updateServer();
        assertEquals("[axcluster_XP 5141 5143]", listed(tab).toString());
        xp.removeServer();
        assertEquals("[]", listed(tab).toString());
        // Dropping the server removes ax1's interfaces entry as well.
        assertTrue(!new InterfacesHelper(dir.getPath()).entryExists("AX1_XP"));
    }

    @Test
    public void monitorServersAreConfiguredAndDropped() throws Exception {
        MonitorServersCtrSO tab = new MonitorServersCtrSO(conn, server);
        MonitorServerSO wizard = new MonitorServerSO(conn, tab, server);
        // No name is set; the server is listed as axcluster_MS.
        wizard.addNode(new Object[] { "ax1", Integer.valueOf(5151), "" });
        wizard.addNode(new Object[] { "ax2", Integer.valueOf(5152), "" });
        wizard.creatServer(server.getClusterConfiguration());
        assertEquals("[axcluster_MS 5151 5152]", listed(tab).toString());
        ((MonitorServerSO) tab.open(0, null).get(0)).removeServer();
        assertEquals("[]", listed(tab).toString());
    }

    @Test
    public void backupServersOfTheInstancesAreConfiguredGivenNewPortsAndDropped() throws Exception {
        BackupServersCtrSO tab = new BackupServersCtrSO(conn, server);
        assertEquals("[]", listed(tab).toString());
        BackupServerSO2 wizard = new BackupServerSO2(conn, tab, server);
        // The dedicated policy is read back from the listed object further down.
        wizard.setBackupServerPolicy(BackupServerSO2.BACKUP_SERVER_POLICY_DEDICATED);
        wizard.addNode(new Object[] { "ax1", Integer.valueOf(5161), dir + "/ax1_BS.log" });
        wizard.addNode(new Object[] { "ax2", Integer.valueOf(5162), dir + "/ax2_BS.log" });
        wizard.creatServer(server.getClusterConfiguration());
        assertEquals("[axcluster_BS 5161 5162]", listed(tab).toString());
        // The backup server's interfaces entry is ax2_BS, in the case shown here.
        assertEquals("5162", new InterfacesHelper(dir.getPath()).getPort("ax2_BS"));

        BackupServerSO2 bs = (BackupServerSO2) tab.open(0, null).get(0);
        assertEquals(BackupServerSO2.BACKUP_SERVER_POLICY_DEDICATED, bs.getBackupServerPolicy());
        bs.removeNode("ax2");
        // The re-added node omits the log path, a two-element array.
        bs.addNode(new Object[] { "ax2", Integer.valueOf(5163) });
        bs.updateServer();
        assertEquals("[axcluster_BS 5161 5163]", listed(tab).toString());
        bs.removeServer();
        assertEquals("[]", listed(tab).toString());
    }
}
