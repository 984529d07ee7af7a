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
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cluster commands on this machine: the quorum library and server program stand-ins in
 * stubs/ase (the library is built by .ci/run), the database-server stand-in at port 5000.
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
        return s;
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
        cluster.addServer(Integer.valueOf(1), server(1, "5000"));
        cluster.addServer(Integer.valueOf(2), server(2, "5002"));
        File input = new QuorumInputFile().writeTemporaryFile(cluster, dir);
        // the server program builds the quorum device from the cluster input file
        Process p = new ProcessBuilder(new File(ASE, "bin/dataserver").getPath(), "--cluster_input=" + input,
                "--buildquorum=force", "--quorum_dev=" + quorum).inheritIO().start();
        assertEquals(0, p.waitFor());
        new InterfacesHelper(dir.getPath(), true, null).addClusterEntry(cluster);
    }

    @After
    public void stopServers() {
        ProcessHandle.current().descendants().filter(p -> p.info().commandLine().orElse("").contains("bin/dataserver"))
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
        assertEquals(0, new AseStartServer().startServer(listener, "mycluster", "ase1", dir, ASE, quorum, 60, false,
                false, null));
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

    @Test
    public void addsAnInstanceToTheQuorumAndTheInterfacesFile() throws Exception {
        IServer ase3 = server(3, "5003");
        ase3.setTempdbDeviceName("ase3_tmp");
        ase3.setTempdbDevicePath(dir + "/ase3_tmp.dat");
        ase3.setTempdbDeviceSize("100");
        ase3.setTempdbDbName("ase3_tempdb");
        ase3.setTempdbDbSize("50");
        new AseAddServer().addServer(listener, "mycluster", "ase3", "sa", "sapass", 60, cluster, ase3, null, null);
        assertEquals("5003", new InterfacesHelper(dir.getPath()).getPort("ase3"));
        String[][] status = new AseProbeCluster().probeCluster(listener, "mycluster", ASE, quorum, false, 60);
        assertEquals("ase3", status[2][1]);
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
}
