package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.quorum.QuorumInputFile;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A shared-disk cluster's instances and its workload management, through the instance and
 * logical-cluster SOs, load profiles and routes: the cluster of two server program stand-ins
 * (stubs/ase) whose instances wl1 and wl2 answer at 5121 and 5122.
 */
public class WorkloadSOTest {
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static final File ASE = new File("stubs/ase").getAbsoluteFile();
    private static ASConnection conn;

    @BeforeClass
    public static void startCluster() throws Exception {
        Assume.assumeTrue("quorum library stand-in not built", new File(ASE, "lib/" + System.mapLibraryName("sybquorum")).exists());
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,wl1=5121,wl2=5122");
        JobSchedulerTest.startPlugin(dir);
        File quorum = dir.newFile("wl.qrm");
        ICluster cluster = ClusterConfigFactory.createCluster(null);
        cluster.setName("wlcluster");
        cluster.setMaxInstances(Integer.valueOf(4));
        cluster.setQuorum(quorum.getPath());
        for (int id = 1; id <= 2; id++) {
            IServer s = ClusterConfigFactory.createServer(null);
            s.setId(Integer.valueOf(id));
            s.setName("wl" + id);
            s.setNode("localhost");
            s.setLogFile(dir.getRoot() + "/wl" + id + ".log");
            s.setConfigFile(dir.getRoot() + "/wl.cfg");
            cluster.addServer(Integer.valueOf(id), s);
        }
        File input = new QuorumInputFile().writeTemporaryFile(cluster, dir.getRoot());
        String program = new File(ASE, "bin/dataserver").getPath();
        assertEquals(0, new ProcessBuilder(program, "--cluster_input=" + input, "--buildquorum=force", "--quorum_dev=" + quorum)
                .start().waitFor());
        for (String name : new String[] { "wl1", "wl2" })
            new ProcessBuilder(program, "--quorum_dev=" + quorum, "--instance_name=" + name).start();
        for (int i = 0; i < 50 && !new String(java.nio.file.Files.readAllBytes(quorum.toPath())).matches("(?s).*inst 2 4 .*"); i++)
            Thread.sleep(100);
        conn = ASConnectionTest.connect(5121, "sa", "sapass");
    }

    @AfterClass
    public static void stopCluster() throws Exception {
        if (conn != null)
            conn.close();
        ProcessHandle.current().descendants().filter(p -> p.info().commandLine().orElse("").contains("instance_name=wl"))
                .forEach(ProcessHandle::destroy);
        System.clearProperty("com.sybase.jdbc4.servers");
    }

    private static List<String> names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOItemInterface) o).getName() + " " + ((SOItemInterface) o).getAttributes()[2]);
        return out;
    }

    private static SDCLogicalClusterSO lc(String name) throws SQLException {
        ServerSO server = new ServerSO(conn, conn.getConnectionInfo(), "wl1", null, null);
        for (Object o : new SDCLogicalClustersCtrSO(conn, server).open(0))
            if (((SDCLogicalClusterSO) o).getName().equals(name))
                return (SDCLogicalClusterSO) o;
        return null;
    }

    @Test
    public void theInstancesOfTheClusterAndTheirState() throws Exception {
        assertTrue(conn.isCluster());
        List<String> instances = names(new SDCInstancesCtrSO(conn).open(0));
        assertEquals("[wl1 online, wl2 online]", instances.toString());
        assertEquals("online", new SDCInstancesCtrSO(conn).getInstanceState("wl2"));
    }

    /** An instance's Shutdown polls its state while the console reads the instances again, on the same connection. */
    @Test
    public void theInstancesAreListedWhileAShutdownPollsTheirState() throws Exception {
        Thread poll = new Thread(() -> {
            for (int i = 0; i < 50; i++)
                try {
                    new SDCInstancesCtrSO(conn).getInstanceState("wl2");
                } catch (SQLException e) {
                    // the list below fails too
                }
        });
        poll.start();
        for (int i = 0; i < 50; i++)
            assertEquals("[wl1 online, wl2 online]", names(new SDCInstancesCtrSO(conn).open(0)).toString());
        poll.join();
    }

    @Test
    public void theLogicalClustersAreListedWithoutTheServerObject() throws Exception {
        assertTrue(names(new SDCLogicalClustersCtrSO(conn).open(0)).contains("system online"));
    }

    @Test
    public void aLogicalClusterIsCreatedBroughtOnlineFailedOverAndBackAndDropped() throws Exception {
        SDCLogicalClusterSO wizard = new SDCLogicalClusterSO(conn, conn.getConnectionInfo(), "", null, null);
        wizard.setName("sales_lc");
        assertEquals(2, wizard.getAvailableInstances().size()); // the wizard's list of the cluster's instances
        assertTrue(wizard.addInstance("wl1"));
        assertTrue(wizard.addFailover("wl2", 1));
        assertTrue(wizard.addApplicationRoute("sales_app"));
        // the options page
        wizard.setSystemView(SDCLogicalClusterSO.SDC_LC_SYSTEM_VIEW_INSTANCE);
        wizard.setStartupMode(SDCLogicalClusterSO.SDC_LC_STARTUP_MODE_AUTOMATIC);
        wizard.setFailoverMode(SDCLogicalClusterSO.SDC_LC_FAILOVER_TYPE_INSTANCE, true);
        wizard.setDownRoutingMode(SDCLogicalClusterSO.SDC_LC_DOWNROUTING_MODE_SYSTEM);
        wizard.setLoginDistributionMode(SDCLogicalClusterSO.SDC_LC_LOGINDISTRIBUTION_MODE_ROUND_ROBIN);
        wizard.create();
        SDCLogicalClusterSO lc = lc("sales_lc");
        assertEquals("offline", lc.getState());
        assertEquals("round-robin", lc.getLoginDistributionMode());
        assertTrue(lc.getFailoverMode(), lc.getFailoverMode().contains("fail_to_any"));

        lc.online();
        lc = lc("sales_lc");
        assertEquals("online", lc.getState());
        assertEquals("1 base instance up, no failover", "1 1 1 0", lc.getAttributes()[4] + " " + lc.getAttributes()[5] + " "
                + lc.getAttributes()[6] + " " + lc.getAttributes()[7]);
        lc.failOver();
        lc = lc("sales_lc");
        assertTrue(lc.isFailedOver());
        assertEquals("its failover instance serves it", "0 1", lc.getAttributes()[5] + " " + lc.getAttributes()[7]);
        lc.failBack();
        assertFalse(lc("sales_lc").isFailedOver());

        try {
            lc.remove();
            fail("an online logical cluster was dropped");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("offline"));
        }
        lc.offline();
        lc.remove();
        assertEquals(null, lc("sales_lc"));
        try {
            lc("system").remove();
            fail("the logical cluster system was dropped");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("system"));
        }
    }

    @Test
    public void loadProfilesRoutesAndTheWorkloadScores() throws Exception {
        LoadProfileSO wizard = new LoadProfileSO(conn, "reporting_lp");
        wizard.setMetricWeight(WrkldMgmtUtilities.WRKLD_USER_CONNECTIONS, 50);
        wizard.setMetricWeight(WrkldMgmtUtilities.WRKLD_CPU_BUSY, 50);
        wizard.setLoginRedirection(30);
        wizard.create();
        LoadProfileSO lp = null;
        for (Object o : new LoadProfilesCtrSO(conn).open(0))
            if (((LoadProfileSO) o).getLPName().equals("reporting_lp"))
                lp = (LoadProfileSO) o;
        assertEquals(30, lp.getLoginRedirection());
        assertEquals("user", lp.getLPType());
        lp.duplicate("reporting_lp2");
        new LoadProfileSO(conn, "reporting_lp2").remove();
        try {
            new LoadProfileSO(conn, "sybase_profile_oltp").remove();
            fail("a system profile was dropped");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("system"));
        }

        WrkldRouteSO route = new WrkldRouteSO(conn, new WrkldRoutesCtrSO(conn));
        route.setRouteName("REPORTS");
        route.setRouteType(SDCLogicalClusterSO.SDC_LC_BINDING_TYPE_ALIAS);
        route.setLogicalClusterName("system");
        route.create();
        List routes = new WrkldRoutesCtrSO(conn).open(0, null);
        assertEquals(1, routes.size());
        assertEquals("system", ((WrkldRouteSO) routes.get(0)).getLogicalClusterName());
        ((WrkldRouteSO) routes.get(0)).remove();

        // the workload of each instance under its logical cluster's profile; wl1 holds this connection
        List scores = new WorkloadScoresCtrSO(conn).open(0, null);
        assertEquals(2, scores.size());
        assertEquals(1, new WorkloadMetricsCtrSO(conn, "wl1").open(0, null).size());
        lp.remove();
    }
}
