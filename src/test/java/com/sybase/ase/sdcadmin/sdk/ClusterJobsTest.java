package com.sybase.ase.sdcadmin.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.quorum.QuorumInputFile;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UtilitiesDetailsBO;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizard;
import com.sybase.aseplugin.bo.wiz.SDCClusterWizardSession;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFASEEntry;
import com.sybase.util.ds.uaf.SyUAFEntry;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cluster commands on this machine: the quorum library and server program stand-ins in
 * stubs/ase (the library is built by .ci/run), and a database-server stand-in for each instance.
 */
public class ClusterJobsTest {
    static final File ASE = new File("stubs/ase").getAbsoluteFile();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> messages = new ArrayList<String>();
    private final MessageListener listener = (host, msg) -> {
        messages.add(msg);
        return 0;
    };
    private String host;
    private File dir, quorum;
    private ICluster cluster;

    private IServer server(int id, String port) {
        IServer s = ClusterConfigFactory.createServer(null);
        s.setId(Integer.valueOf(id));
        s.setName("ase" + id);
        s.setNode(host);
        s.setPrimaryAddress(host);
        s.setQueryPort(port);
        s.setQueryTransport("tcp");
        s.setPrimaryPortStart(String.valueOf(15000 + 20 * id));
        s.setConfigFile(dir + "/mycluster.cfg");
        s.setLogFile(dir + "/ase" + id + ".log");
        s.setAseHome(ASE.getPath());
        s.setSybaseHome(dir.getPath());
        s.setHost(host);
        s.setAgentPort("9999");
        return s;
    }

    @BeforeClass
    public static void instancesAnswerAtTheirPorts() {
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,ase1=5101,ase2=5102,ase3=5103,cjc1=5181,CJOLD=5190,cju1=5191");
    }

    @AfterClass
    public static void defaultServers() {
        System.clearProperty("com.sybase.jdbc4.servers");
    }

    @Before
    public void buildCluster() throws Exception {
        Assume.assumeTrue("quorum library stand-in not built", new File(ASE, "lib/" + System.mapLibraryName("sybquorum")).exists());
        host = InetAddress.getLocalHost().getHostName();
        dir = tmp.getRoot();
        quorum = new File(dir, "mycluster.qrm");
        cluster = ClusterConfigFactory.createCluster(null);
        cluster.setName("mycluster");
        cluster.setMaxInstances(Integer.valueOf(4));
        cluster.setPrimaryInterconnect("udp");
        cluster.setInstallationMode("shared");
        cluster.setInterfacesPath(dir.getPath());
        cluster.setQuorum(quorum.getPath());
        cluster.setConfigFile(dir + "/mycluster.cfg");
        cluster.addServer(Integer.valueOf(1), server(1, "5101"));
        cluster.addServer(Integer.valueOf(2), server(2, "5102"));
        File input = new QuorumInputFile().writeTemporaryFile(cluster, dir);
        // the server program builds the quorum device from the cluster input file
        Process p = new ProcessBuilder(new File(ASE, "bin/dataserver").getPath(), "--cluster_input=" + input,
                "--buildquorum=force", "--quorum_dev=" + quorum).inheritIO().start();
        assertEquals(0, p.waitFor());
        new InterfacesHelper(dir.getPath(), true, null).addClusterEntry(cluster);
    }

    @After
    public void stopServers() {
        ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").matches(".*bin/dataserver .*" + dir + "/.*"))
                .forEach(ProcessHandle::destroy);
    }

    @Test
    public void probeShowsEachInstanceOfTheQuorum() throws Exception {
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals(2, status.length);
        assertArrayEquals(new String[] { "1", "ase1", "down", host, "6", "" }, status[0]);
        assertEquals("ase2", status[1][1]);
    }

    @Test
    public void startsAnInstanceAndRefusesToStartItTwice() throws Exception {
        assertEquals(0, start("ase1"));
        assertTrue(new String(Files.readAllBytes(new File(dir, "ase1.log").toPath())).contains("instance 1 is up"));
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, true, 60);
        assertArrayEquals(new String[] { "1", "ase1", "up", host, "4", "true" }, status[0]);
        assertEquals("false", status[1][5]);

        assertEquals(13, new AseStartServer().startServer(listener, "mycluster", "ase1", dir, ASE, quorum, 60, false,
                false, null));
        assertTrue(messages.get(messages.size() - 1).contains("instance ase1 of cluster mycluster is already running"));
    }

    @Test
    public void anInstanceMissingFromTheQuorumIsNotStarted() throws Exception {
        assertEquals(7, new AseStartServer().startServer(listener, "mycluster", "ase9", dir, ASE, quorum, 60, false,
                false, null));
        assertTrue(messages.get(messages.size() - 1).contains("instance ase9 of cluster mycluster is not configured"));
    }

    /** The runner refuses a program that is not a server program and finishes while the start warns of no time limit. */
    @Test(timeout = 30000)
    public void aStartWithNoTimeLimitReturnsWhenTheRunnerFinishesFirst() throws Exception {
        MessageListener slow = (h, m) -> {
            if (m.contains("within 0 seconds"))
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // the start goes on
                }
            return 0;
        };
        assertEquals(7, new AseStartServer().startServer(slow, "mycluster", "ase1", dir, ASE, quorum, 0, false, false,
                tmp.newFile("notaserver")));
    }

    private int start(String name) throws Exception {
        return new AseStartServer().startServer(listener, "mycluster", name, dir, ASE, quorum, 60, false, false, null);
    }

    @Test
    public void stopsAnInstanceAndThenTheClusterThroughTheDatabaseServer() throws Exception {
        assertEquals(0, start("ase1"));
        assertEquals(0, start("ase2"));
        assertEquals(0, new AseStopServer().stopServer(listener, "mycluster", "ase1", "sa", "sapass", ASE, quorum, null,
                null, dir.getPath(), false, 60, false));
        assertTrue(new String(Files.readAllBytes(new File(dir, "ase1.log").toPath())).contains("instance 1 shut down"));
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals("down", status[0][2]);
        assertEquals("up", status[1][2]);

        assertEquals(0, new AseStopCluster().stopCluster(listener, cluster, "mycluster", "sa", "sapass", dir, ASE, quorum,
                null, 60, false, false));
        status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals("down", status[1][2]);
    }

    @Test
    public void aWrongPasswordIsRefusedNamingLoginInstanceAndCluster() throws Exception {
        assertEquals(0, start("ase1"));
        assertEquals(4, new AseStopServer().stopServer(listener, "mycluster", "ase1", "sa", "wrong", ASE, quorum, null,
                null, dir.getPath(), false, 60, false));
        assertTrue(messages.toString(), messages.toString().contains("SQLConnect: login sa refused by instance ase1 of cluster mycluster."));
    }

    @Test
    public void stopOfARunningClusterMarksEveryInstanceDown() throws Exception {
        assertEquals(0, start("ase1"));
        assertEquals(0, start("ase2"));
        assertEquals(0, new AseStopCluster().stopCluster(listener, cluster, "mycluster", "sa", "sapass", dir, ASE, quorum,
                null, 60, false, false));
        // both server programs end at once, each marking its instance down on the quorum device
        for (ProcessHandle p : ProcessHandle.current().descendants().toArray(ProcessHandle[]::new))
            p.onExit().get();
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals("down", status[0][2]);
        assertEquals("down", status[1][2]);
    }

    private static String tempdb(Connection c) throws Exception {
        try (ResultSet rs = c.createStatement().executeQuery("select d.name, d.instanceid, e.name from master..sysdatabases d,"
                + " master..sysusages u, master..sysdevices e where d.dbid = u.dbid and u.vdevno = e.vdevno and d.name = 'ase3_tempdb'")) {
            return rs.next() ? rs.getString(1) + " " + rs.getInt(2) + " " + rs.getString(3) : null;
        }
    }

    @Test
    public void addsAnInstanceWithItsTemporaryDatabaseAndDropsIt() throws Exception {
        assertEquals(0, start("ase1"));
        IServer ase3 = server(3, "5103");
        ase3.setTempdbDeviceName("ase3_tmp");
        ase3.setTempdbDevicePath(dir + "/ase3_tmp.dat");
        ase3.setTempdbDeviceSize("100");
        ase3.setTempdbDbName("ase3_tempdb");
        ase3.setTempdbDbSize("50");
        assertEquals(0, new AseAddServer().addServer(listener, "mycluster", "ase3", "sa", "sapass", 60, cluster, ase3, null, null));
        assertEquals("5103", new InterfacesHelper(dir.getPath()).getPort("ase3"));
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals("ase3", status[2][1]);
        assertEquals(100 << 20, new File(dir, "ase3_tmp.dat").length());
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5101", "sa", "sapass")) {
            assertEquals("ase3_tempdb 3 ase3_tmp", tempdb(c));
            try (ResultSet rs = c.createStatement().executeQuery("select @@servername")) {
                assertTrue(rs.next());
                assertEquals("the add instance wizard names the cluster after an instance's server name", "mycluster", rs.getString(1));
            }

            assertEquals(0, new AseDropServer().dropServer(listener, "mycluster", "ase3", "sa", "sapass", 60,
                    XMLCluster.getXMLClusterString(cluster), null, null));
            assertEquals(null, tempdb(c));
        }
        assertFalse(new InterfacesHelper(dir.getPath()).entryExists("ase3"));
        assertEquals(2, new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60).length);
    }

    @Test
    public void anInstanceIdTakenInTheQuorumIsNotAdded() throws Exception {
        IServer again = server(2, "5004");
        again.setName("ase4");
        assertEquals(15, new AseAddServer().addServer(listener, "mycluster", "ase4", "sa", "sapass", 60, cluster, again,
                null, null));
        assertFalse(new InterfacesHelper(dir.getPath()).entryExists("ase4"));
    }

    @Test
    public void dropOfAnInstanceMissingFromTheConfigurationIsRefused() throws Exception {
        assertEquals(10, new AseDropServer().dropServer(listener, "mycluster", "ase9", "sa", "sapass", 60,
                XMLCluster.getXMLClusterString(cluster), null, null));
    }

    /** This machine's agent, found and taking part in the wizard's cluster, with the cluster's homes. */
    private SDCClusterAgentProxy participating(SDCClusterSO wizard) throws Exception {
        for (Object agent : SDCClusterAgentUtils.discoverAgents("rmi", "localhost", "9999", null))
            wizard.addDiscoveredAgent(host, "9999", (SyUAFEntry) agent);
        wizard.addParticipatingAgent(host, "9999", "uafadmin", "");
        SDCClusterAgentProxy agent = wizard.getParticipatingAgent(SDCClusterSO.getMapKey(host, "9999"));
        agent.setSybaseHome(dir.getPath());
        agent.setAseHome(ASE.getPath());
        return agent;
    }

    @Test
    public void aWrongAgentLoginFailsTheAgentConnectionTheWizardsAgentPageReportsAsLoginFailed() throws Exception {
        SDCClusterSO wizard = new SDCClusterSO("mycluster");
        for (Object agent : SDCClusterAgentUtils.discoverAgents("rmi", "localhost", "9999", null))
            wizard.addDiscoveredAgent(host, "9999", (SyUAFEntry) agent);
        wizard.addParticipatingAgent(host, "9999", "uafadmin", "wrong");
        try {
            wizard.getParticipatingAgent(SDCClusterSO.getMapKey(host, "9999")).validateClusterAgent();
            org.junit.Assert.fail();
        } catch (com.sybase.ua.AgentConnectionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Login failed for user uafadmin"));
        }
    }

    /**
     * The plug-in's cluster jobs on the agent: its cluster plug-in deployed as the cluster wizard
     * deploys it, the wizard's start of the instances, and the drop of the down cluster.
     */
    @Test
    public void thePluginStartsTheInstancesAndDropsTheClusterThroughTheAgentsClusterPlugin() throws Exception {
        com.sybase.aseplugin.so.JobSchedulerTest.startPlugin(tmp);
        SDCClusterSO wizard = new SDCClusterSO("mycluster");
        wizard.setCluster(cluster);
        SDCClusterWizardSession session = new SDCClusterWizardSession(wizard,
                new SDCMessageListener((level, text) -> messages.add(text)), null);
        session.deployClusterAgentPlugin(cluster, participating(wizard));
        session.startCluster();
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals("up", status[0][2]);
        assertEquals("up", status[1][2]);

        // the cluster, found through the agent with the configuration its plug-in keeps, is dropped once it is down
        for (IServer s : cluster.getServersArray()) {
            s.setTempdbDeviceName(s.getName() + "_tmp");
            s.setTempdbDevicePath(dir + "/" + s.getName() + "_tmp.dat");
            s.setTempdbDeviceSize("10");
            s.setTempdbDbSize("5");
            s.setTempdbDbName(s.getName() + "_tempdb");
            assertTrue(new File(s.getTempdbDevicePath()).createNewFile());
        }
        Files.write(new File(dir, "mycluster.xml").toPath(), XMLCluster.getXMLClusterString(cluster).getBytes());
        // while it runs, the agent reports it running, lists its instances' error logs and refuses to drop it
        SDCClusterSO running = new SDCClusterSO(instance1(), null, discovered());
        assertTrue(running.isRunning());
        String logs = String.join("\n", running.getLogFiltered(null, null, null, null, null, null, null, null, null, null));
        assertTrue(logs, logs.contains("instance 1 is up") && logs.contains("instance 2 is up"));
        running.cacheParticipatingClusterAgents("uafadmin", "");
        try {
            running.dropCluster(XMLCluster.getXMLClusterString(cluster), null);
            org.junit.Assert.fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("mycluster is running"));
        }
        assertTrue(quorum.exists());
        assertEquals(0, new AseStopCluster().stopCluster(listener, cluster, "mycluster", "sa", "sapass", dir, ASE, quorum,
                null, 60, false, false));
        for (ProcessHandle p : ProcessHandle.current().descendants().toArray(ProcessHandle[]::new))
            p.onExit().get();
        SyUAFASEEntry found = discovered();
        assertFalse("the agent reports the cluster down", found.isRunning());
        SDCClusterSO drop = new SDCClusterSO(instance1(), null, found);
        drop.setDropClusterFlags(true, true, true, true, false);
        drop.cacheParticipatingClusterAgents("uafadmin", "");
        drop.dropCluster(XMLCluster.getXMLClusterString(cluster), null);
        drop.dropClusterAgentPlugins();
        assertFalse(quorum.exists());
        assertFalse("its devices are deleted", new File(dir, "ase2_tmp.dat").exists());
        assertTrue("its configuration files are kept", new File(dir, "mycluster.xml").exists());
        assertFalse(new InterfacesHelper(dir.getPath()).entryExists("mycluster"));
        assertTrue(new com.sybase.ua.AgentInfo(0).getPluginInfos(SyUAF.SDC_PLUGIN_ID).isEmpty());
    }

    /** The cluster mycluster as the agent's cluster plug-in publishes it. */
    private static SyUAFASEEntry discovered() throws Exception {
        SyUAF discovery = new SyUAF();
        discovery.init("rmi", "localhost", "9999");
        SyUAFASEEntry found = null;
        for (Object e : discovery.discover())
            if (((SyUAFASEEntry) e).isCluster() && ((SyUAFASEEntry) e).getName().equals("mycluster"))
                found = (SyUAFASEEntry) e;
        return found;
    }

    /** How the console reaches the cluster's first instance. */
    private com.sybase.ase.logon.ASEConnectionInfo instance1() {
        com.sybase.ase.logon.ASEConnectionInfo info = new com.sybase.ase.logon.ASEConnectionInfo();
        info.host = host;
        info.port = 5101;
        return info;
    }

    /** A new cluster's configuration as the wizards make it: one instance on this machine, its files in dir. */
    private ICluster newCluster(String name, String instance, String port) throws Exception {
        com.sybase.aseplugin.so.JobSchedulerTest.startPlugin(tmp);
        Files.write(new File(dir, "SYBASE.sh").toPath(), "SYBASE=/opt/sybase; export SYBASE\n".getBytes());
        ICluster c = ClusterConfigFactory.createCluster(null);
        c.setName(name);
        c.setMaxInstances(Integer.valueOf(4));
        c.setPrimaryInterconnect("udp");
        c.setInstallationMode("shared");
        c.setInterfacesPath(dir.getPath());
        c.setQuorum(dir + "/" + name + ".qrm");
        c.setConfigFile(dir + "/" + name + ".cfg");
        IServer s = server(1, port);
        s.setName(instance);
        s.setConfigFile(dir + "/" + name + ".cfg");
        s.setEnvShellPath(dir + "/SYBASE.sh");
        s.setInterfacesPath(dir.getPath());
        s.setTempdbDeviceName(instance + "_tmpdev");
        s.setTempdbDevicePath(dir + "/" + instance + "_tmp.dat");
        s.setTempdbDeviceSize("10");
        s.setTempdbDbName(instance + "_tempdb");
        s.setTempdbDbSize("5");
        c.addServer(Integer.valueOf(1), s);
        return c;
    }

    /** The wizard's session of its cluster, the agent's cluster plug-in deployed; the messages go to the list. */
    private SDCClusterWizardSession deployed(SDCClusterSO wizard, SDCClusterAgentProxy agent) throws Exception {
        SDCClusterWizardSession session = new SDCClusterWizardSession(wizard,
                new SDCMessageListener((level, text) -> messages.add(text)), null);
        session.deployClusterAgentPlugin(wizard.getCluster(), agent);
        return session;
    }

    /**
     * The cluster wizard's creation through the agent's cluster plug-in: the server build program
     * builds the first instance, whose sa has no password; the configuration then makes its
     * temporary database and shuts it down, and the wizard starts it.
     */
    @Test
    public void thePluginCreatesAClusterThroughTheAgentsClusterPlugin() throws Exception {
        ICluster created = newCluster("cjcluster", "cjc1", "5181");
        created.setPageSize("2");
        created.setMasterDevice(dir + "/newmaster.dat");
        created.setMasterDeviceSize("60");
        created.setMasterDatabaseSize("26");
        created.setSystemProcedureDevice(dir + "/newprocs.dat");
        created.setSystemProcedureDeviceSize("200");
        created.setSystemProcedureDatabaseSize("150");
        created.setSystemDevice(dir + "/newsysdb.dat");
        created.setSystemDeviceSize("10");
        created.setSystemDatabaseSize("5");
        SDCClusterSO wizard = new SDCClusterSO("cjcluster");
        wizard.setCluster(created);
        SDCClusterAgentProxy agent = participating(wizard);
        SDCClusterWizardSession session = deployed(wizard, agent);
        try {
            session.createCluster();
            assertTrue(messages.toString(), messages.contains("Cluster cjcluster has been created."));
            assertTrue(new InterfacesHelper(dir.getPath()).entryExists("cjcluster"));
            assertEquals("down", new AseProbeCluster().probeCluster(listener, "cjcluster", ASE, new File(dir, "cjcluster.qrm"), false, 60)[0][2]);
            session.startCluster();
            try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:" + host + ":5181", "sa", "");
                    ResultSet rs = c.createStatement().executeQuery("select @@servername, d.name, e.phyname from master..sysdatabases d,"
                            + " master..sysusages u, master..sysdevices e where d.dbid = u.dbid and u.vdevno = e.vdevno and d.name = 'cjc1_tempdb'")) {
                assertTrue(rs.next());
                assertEquals("cjcluster", rs.getString(1));
                assertEquals(dir + "/cjc1_tmp.dat", rs.getString(3));
            }
            // the same cluster again: its quorum device exists, so the configuration refuses it
            try {
                session.createCluster();
                org.junit.Assert.fail();
            } catch (Exception e) {
                assertTrue(e.getMessage(), e.getMessage().contains("code -127"));
            }
        } finally {
            agent.unregisterClusterAgent(agent.getASEClustAgentPlugin("cjcluster"));
        }
    }

    /**
     * The cluster wizard's progress page once the cluster is made, its agent known by host and port
     * alone (no server entry): the cluster is registered in the console without an error.
     */
    @Test
    public void theWizardRegistersAClusterWhoseAgentHasNoServerEntry() throws Exception {
        Console console = new Console(tmp.newFolder());
        try {
            SDCClusterSO so = new SDCClusterSO("mycluster");
            so.setCluster(cluster);
            so.cacheAgent(new SDCClusterAgentProxy(host, "9999", "uafadmin", ""));
            so.addParticipatingAgent(host, "9999", "uafadmin", "");
            SDCClusterWizard wizard = new SDCClusterWizard(so, (UtilitiesDetailsBO) null) {
                public SDCClusterWizardSession getClusterWizardSession() {
                    // the fixture's cluster is made already; only the registration after it runs
                    return new SDCClusterWizardSession(so, null, this) {
                        public void createCluster() {
                        }
                    };
                }
            };
            wizard.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
            wizard.getPages()[12].onSetActive();
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t.getClass().getSimpleName().equals("CreateClusterThread"))
                    t.join(60000);
            assertEquals("[]", console.errors.toString());
            List<Object> servers = new ArrayList<>();
            Support.getTopBO().getServersIterator().forEachRemaining(servers::add);
            assertTrue(servers.contains(so));
            // its columns in the tree, which the console's status timer reads
            assertTrue(String.valueOf(so.getAttributes()), so.getAttributes() != null && so.getAttributes()[0].toString().startsWith("mycluster"));
        } finally {
            console.stop();
        }
    }

    /**
     * The upgrade wizard's upgrade of a server into a cluster's first instance through the agent's
     * cluster plug-in: the upgrade program checks the old server, builds the quorum device and starts
     * the instance on the old server's master device, so the instance serves the old server's databases.
     */
    @Test
    public void thePluginUpgradesAServerThroughTheAgentsClusterPlugin() throws Exception {
        Files.write(new File(dir, "interfaces").toPath(), "CJOLD\n\tquery tcp ether localhost 5190\n".getBytes(),
                java.nio.file.StandardOpenOption.APPEND);
        new File(dir, "old/ASE-15_0").mkdirs();
        new File(dir, "old/OCS-15_0").mkdirs();
        String masterDevice;
        System.setProperty("com.sybase.jdbc4.listen", "true"); // the upgrade program reaches the old server at its port
        try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5190", "sa", "sapass")) {
            ResultSet rs = c.createStatement().executeQuery("select phyname from master..sysdevices where name = 'master'");
            rs.next();
            masterDevice = rs.getString(1);
        } finally {
            System.clearProperty("com.sybase.jdbc4.listen");
        }
        ICluster upgraded = newCluster("cjupcluster", "cju1", "5191");
        upgraded.setMasterDevice(masterDevice);
        upgraded.setOldServerName("CJOLD");
        upgraded.setOldSybaseHome(dir + "/nosuch");
        upgraded.setOldASEHome("ASE-15_0");
        upgraded.setOldOCSHome("OCS-15_0");
        SDCClusterSO wizard = new SDCClusterSO("cjupcluster");
        wizard.setCluster(upgraded);
        SDCClusterAgentProxy agent = participating(wizard);
        SDCClusterWizardSession session = deployed(wizard, agent);
        try {
            // an old installation that is not there is refused before anything runs
            try {
                session.upgradeServer("sa", "", null);
                org.junit.Assert.fail();
            } catch (Exception e) {
                assertTrue(e.getMessage(), e.getMessage().contains("code -136"));
            }
            upgraded.setOldSybaseHome(dir + "/old");
            assertTrue(session.upgradeServer("sa", "sapass", null));
            assertTrue(messages.toString(), messages.contains("Database testdb checked"));
            session.startCluster();
            try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:" + host + ":5191", "sa", "sapass");
                    ResultSet rs = c.createStatement().executeQuery("select @@servername, count(*) from testdb..orders")) {
                assertTrue(rs.next());
                assertEquals("cjupcluster", rs.getString(1));
                assertTrue(rs.getInt(2) > 0);
            }
            try {
                DriverManager.getConnection("jdbc:sybase:Tds:localhost:5190", "sa", "").close();
                org.junit.Assert.fail("the old server is down");
            } catch (java.sql.SQLException e) {
                assertEquals("JZ006", e.getSQLState());
            }
        } finally {
            agent.unregisterClusterAgent(agent.getASEClustAgentPlugin("cjupcluster"));
        }
    }

    /** The add instance wizard's new instance, added through the agent's cluster plug-in of the running cluster. */
    @Test
    public void thePluginAddsAnInstanceThroughTheAgentsClusterPlugin() throws Exception {
        com.sybase.aseplugin.so.JobSchedulerTest.startPlugin(tmp);
        assertEquals(0, start("ase1"));
        Files.write(new File(dir, "mycluster.xml").toPath(), XMLCluster.getXMLClusterString(cluster).getBytes());
        SDCClusterSO deployed = new SDCClusterSO("mycluster");
        deployed.setCluster(cluster);
        SDCClusterAgentProxy agent = participating(deployed);
        new SDCClusterWizardSession(deployed, null, null).deployClusterAgentPlugin(cluster, agent);
        // the agent's plug-in logs in to the cluster as its sa
        com.sybase.ua.PluginInfo p = agent.getASEClustAgentPlugin("mycluster");
        agent.getAgentConnection().setAgentPluginProperty(p.getId(), p.getVersion(), p.getInstanceNumber(), "asePassword", "sapass");

        SyUAFASEEntry found = discovered();
        SDCClusterSO wizard = new SDCClusterSO(instance1(), null, found);
        wizard.setCluster(XMLCluster.getICluster(XMLCluster.getXMLClusterString(cluster)));
        IServer ase3 = server(3, "5103");
        ase3.setTempdbDeviceName("ase3_dev");
        ase3.setTempdbDevicePath(dir + "/ase3_dev.dat");
        ase3.setTempdbDeviceSize("100");
        ase3.setTempdbDbName("ase3_db");
        ase3.setTempdbDbSize("50");
        wizard.getCluster().addServer(Integer.valueOf(3), ase3);
        wizard.setAgentUsername("uafadmin");
        wizard.setAgentPassword("");
        SDCClusterWizardSession session = new SDCClusterWizardSession(wizard,
                new SDCMessageListener((level, text) -> messages.add(text)), null);
        session.getDeployedClusterAgentPlugin(wizard.getCluster(), participating(wizard));
        session.createInstance();
        assertEquals("5103", new InterfacesHelper(dir.getPath()).getPort("ase3"));
        assertEquals("ase3", new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60)[2][1]);
        String kept = new String(Files.readAllBytes(new File(dir, "mycluster.xml").toPath()));
        assertTrue("the plug-in keeps the new configuration", kept.contains("ase3"));
        for (IServer s : XMLCluster.getICluster(kept).getServersArray()) // the add instance wizard lists only those it adds
            org.junit.Assert.assertNull(s.getName(), s.getAgentPort());
        agent.unregisterClusterAgent(p);
        assertEquals(0, new AseDropServer().dropServer(listener, "mycluster", "ase3", "sa", "sapass", 60,
                new String(Files.readAllBytes(new File(dir, "mycluster.xml").toPath())), null, null));
    }
}
