package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerGroupBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.QPTuneWizard;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOModesPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A query-plan tuning task, as its wizard and Apply Fix drive it: the tuning tool (its stand-in,
 * installed by stubs/ase/qptune/install) runs each mode in a process of its own against the server
 * QPT, which listens at 5171, around a workload script whose query is slow only under the goal allrows_dss.
 */
public class QPTuneSOTest {
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static final String QUERY = "select count(*) from sysobjects a, sysobjects b, sysobjects c, sysobjects d,"
            + " master..syscurconfigs g where g.comment = 'optimization goal' and g.value2 = 'allrows_dss'";
    private static ASConnection conn;
    private static ServerSO server;

    @BeforeClass
    public static void install() throws Exception {
        File sybase = dir.newFolder("sybase");
        String classes = new File(com.sybase.qp.QPTune.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        String h2 = new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        assertEquals(0, new ProcessBuilder("stubs/ase/qptune/install", sybase.getPath(), classes + File.pathSeparator + h2)
                .inheritIO().start().waitFor());
        System.setProperty("SYBASE", sybase.getPath());
        System.setProperty("SYBASE_ASE", "ASE");
        System.setProperty("SYBASE_JRE6", System.getProperty("java.home"));
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,QPT=5171");
        System.setProperty("com.sybase.jdbc4.listen", "true"); // for the tool's process
        JobSchedulerTest.startPlugin(dir);
        conn = ASConnectionTest.connect(5171, "sa", "sapass");
        server = new ServerSO(conn, conn.getConnectionInfo(), "QPT", (ServerGroupSO) ServerGroupSO.getGroups().get(0), null);
    }

    @AfterClass
    public static void disconnect() throws Exception {
        server.getServerGroup().deleteServer(server); // the server's tasks
        conn.close();
        System.clearProperty("com.sybase.jdbc4.servers");
        System.clearProperty("com.sybase.jdbc4.listen");
    }

    @Test
    public void aTaskComparesItsModesAndItsFixMakesAPlanOfTheBetterGoal() throws Exception {
        assertNull(QPTuneSO.init());
        assertTrue(conn.isQPTuneApplicable());
        File script = dir.newFile("workload.sql");
        Files.write(script.toPath(), QUERY.getBytes());

        // the wizard's pages, then Execute on the comparison page
        QPTuneSO task = new QPTuneSO(server, "t1");
        task.setConfigFile(new File(dir.getRoot(), "t1.xml").getPath());
        task.setDBName("testdb");
        task.setStartConfig(task.getInitStartConfig());
        task.setEndConfig(task.getInitEndConfig());
        task.setFixConfig(task.getInitFixConfig());
        task.setStartStatConfig(task.getInitStartStatConfig());
        task.setOptGoals(new ArrayList<>(Arrays.asList(new OptGoal(OptGoal.DSS, true), new OptGoal(OptGoal.OLTP, true))));
        task.setScriptPath(script.getPath());
        task.setScriptEnabled(true);
        task.setCollectOption(QPTuneSO.ACTION_COLLECT);
        task.setEvalField("elap_avg");
        task.setResultFile(new File(dir.getRoot(), "t1-result.xml").getPath());
        task.setCompareOutput("");
        task.create();
        assertEquals("t1", ((QPTuneSO) new QPTuneCtrSO(server).open(1, null).get(0)).getName());
        String out = String.join("\n", task.execute(false, null));
        assertTrue(out, out.contains("allrows_oltp: ") && out.contains("Query count improved: "));
        assertTrue(new String(Files.readAllBytes(new File(task.getResultFile()).toPath())).contains("<optgoal>allrows_oltp</optgoal>"));

        // Apply Fix: the fix dialog's task for this server
        QPTuneSO fix = new QPTuneSO(server, task.getName());
        fix.setDBName(task.getDBName());
        fix.setResultFile(task.getResultFile());
        out = String.join("\n", fix.fix(false));
        assertTrue(out, out.contains("Plan (use optgoal allrows_oltp) created for: select count"));
        List<String> plans = new ArrayList<>();
        conn.getRSet().open("select text from testdb..sysqueryplans where type = 100");
        while (conn.getRSet().getNextRow())
            plans.add(conn.getRSet().getColumnString(1));
        conn.getRSet().close();
        assertTrue(plans.toString(), plans.contains("(use optgoal allrows_oltp)"));
        // a second fix finds the plan there and makes none
        out = String.join("\n", fix.fix(false));
        assertTrue(out, out.contains("There is already a plan for this query"));
    }

    private static int statistics() throws Exception {
        try (java.sql.Statement st = conn.getConnection().createStatement();
                java.sql.ResultSet rs = st.executeQuery("select count(*) from testdb..sysstatistics where id = object_id('testdb..orders')")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Fix and Undo Missing Statistics, as their wizard runs them: a missing-statistics file past the threshold updates (or
     * deletes) its columns' statistics, Export only writes the statements; without the file, the tool collects it first.
     */
    @Test
    public void missingStatisticsAreFixedAndUndone() throws Exception {
        assertNull(QPTuneSO.init());
        File missing = dir.newFile("missing.xml");
        Files.write(missing.toPath(), ("<missing_stats><column table=\"dbo.orders\" name=\"customer\" count=\"3\"/>"
                + "<column table=\"dbo.orders\" name=\"note\" count=\"1\"/></missing_stats>").getBytes());
        QPTuneSO fix = new QPTuneSO(server);
        fix.setFixingStats(true);
        fix.setDBName("testdb");
        fix.setFixStatsFile(missing.getPath());
        fix.setFixStatsThreshold(2);
        fix.setFixStatsNoExec(true);
        File script = new File(dir.getRoot(), "fix.sql");
        fix.setFixStatsNoExecScriptFile(script.getPath());
        fix.fixStats(false, null);
        assertEquals(Arrays.asList("update statistics dbo.orders (customer)"), Files.readAllLines(script.toPath()));
        int before = statistics();
        fix.setFixStatsNoExec(false);
        assertTrue(fix.fixStats(false, null).toString().contains("Fixed 1 missing statistics of testdb."));
        assertTrue(statistics() > before);
        fix.setFixingStats(false); // Undo
        fix.fixStats(false, null);
        assertEquals(before, statistics());
        Files.write(missing.toPath(), "<missing_stats><column table=\"dbo.orders\" name=\"nosuch\" count=\"3\"/></missing_stats>".getBytes());
        String refused = fix.fixStats(false, null).toString(); // a column the table does not have
        assertTrue(refused, refused.contains("nosuch") && !refused.contains("Undid"));

        File collected = new File(dir.getRoot(), "collected.xml"); // not there yet: collected first
        fix.setFixingStats(true);
        fix.setFixStatsFile(collected.getPath());
        fix.setFixStatsThreshold(1);
        assertTrue(fix.fixStats(true, null).toString().contains("-A collect_stats")); // the summary's commands
        String out = fix.fixStats(false, null).toString();
        assertTrue(out, out.contains("columns of testdb miss statistics.") && new String(Files.readAllBytes(collected.toPath())).contains("name=\"reason\""));
    }

    /** The wizard's goal list: a double-click edits only where the Edit button could. */
    @Test
    public void doubleClickingTheGoalListWithNoRowSelectedEditsNothing() throws Exception {
        Console console = new Console(dir.newFolder(), true);
        ASConnection c = console.plugin.connect(console.viewer.getViewerFrame(), Support.getTopBO().getDefaultServerGroup(),
                new ASEConnectionInfo("UID=sa;PWD=sapass;HOST=localhost;PORT=5171;SERVER=QPT"));
        try {
            QPTuneWizGOModesPage go = Console.edt(() -> {
                Support.getTopBO().close(); // the server's folder, as the console's tree opens it
                Support.getTopBO().open(1);
                for (Enumeration e = Support.getTopBO().getItems(); e.hasMoreElements();) {
                    ServerGroupBO g = (ServerGroupBO) e.nextElement();
                    g.close();
                    g.open(1);
                }
                QPTuneWizard wizard = new QPTuneWizard(new QPTuneSO((ServerSO) ContainerViewBO.getServerBO(c).getSO(), "t2"), null);
                wizard.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
                QPTuneWizard.QPTuneWizModesPage page = (QPTuneWizard.QPTuneWizModesPage) wizard.getPages()[2];
                page.enableComponents(); // as the page shows, with no row selected
                QPTuneWizGOModesPage modes = (QPTuneWizGOModesPage) page.getJPanel();
                page.mouseClicked(new MouseEvent(modes.modesMultiCheckList, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
                return modes;
            });
            assertEquals(3, go.modesMultiCheckList.getRowCount());
        } finally {
            c.close();
            console.stop();
        }
    }
}
