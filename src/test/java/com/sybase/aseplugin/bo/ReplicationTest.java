/*
 * Runs its tests in name order as one scenario over a single connection to REPPRI, set up once in
 * connect() and ended in disconnect(). Test a reads and sets replicator parameters. Test b builds
 * the connections, the publication and the subscription, then follows rows to REPDST. Test c
 * monitors the replicator, then suspends and shuts it down. Each test relies on state the earlier
 * ones leave. The helpers replicate and replicated read the replicate table straight over JDBC,
 * and replicated polls until the replicator has caught up.
 */
package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.central.SCProfile;
import com.sybase.central.viewer.PropertiesProfile;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The server's replicator: its settings, connections to a primary database of the server and to a
 * replicate database of a remote server (REPDST), a publication of a table, a subscription whose
 * replicate article the replicator creates, materializes, keeps up to date and validates, the status
 * monitor, and the replicator's suspension and shutdown. The server REPPRI and its remote server answer
 * at 5211 and 5212.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReplicationTest {
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static String servers;
    private static Console console;
    private static ReplicationBO rep;
    private static ASConnection conn;
    private static ReplicationSO repSO;

    @BeforeClass
    public static void connect() throws Exception {
        // The previous server-to-port mapping is saved, so disconnect can put it back or clear it.
        servers = System.getProperty("com.sybase.jdbc4.servers");
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,REPPRI=5211,REPDST=5212");
        console = new Console(dir.getRoot());
        SCProfile profile = new PropertiesProfile(new File(dir.getRoot(), "connections.properties")).openSubProfile("rep");
        profile.writeEncryptedString("ConnectionInfo", "UID=sa;PWD=sapass;HOST=localhost;PORT=5211;SERVER=REPPRI");
        assertTrue(console.plugin.restoreConnection(console.viewer.getViewerFrame(), profile));
        ServerBO server = ServerGroupBOTest.server(ServerGroupBOTest.group("Default"), "REPPRI (sa)");
        // The replicator is one of the server's items. The loop keeps the last ReplicationBO it
        // finds, and rep stays null if there is none.
        for (Object o : server.getItems(0))
            if (o instanceof ReplicationBO)
                rep = (ReplicationBO) o;
        conn = rep.getConnection();
        repSO = (ReplicationSO) rep.getSO();
        // REPPRI must know REPDST as a remote server before test b creates the replicate
        // connection to it.
        new RemoteServerSO(conn).addRemoteServer("REPDST", "REPDST", "ASEnterprise");
    }

    @AfterClass
    public static void disconnect() {
        console.stop();
        for (Object s : Support.getTopBO().getDefaultServerGroup().getServers())
            Support.getTopBO().getDefaultServerGroup().deleteServer((com.sybase.aseplugin.so.ServerSO) s);
        if (servers == null)
            System.clearProperty("com.sybase.jdbc4.servers");
        else
            System.setProperty("com.sybase.jdbc4.servers", servers);
    }

    /** The rows of a query on the replicate server's testdb. */
    private static List<String> replicate(String sql) throws SQLException {
        List<String> out = new ArrayList<>();
        // Each call opens and closes its own connection on port 5212, so the replicate is read
        // apart from the plug-in's connection.
        try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5212/testdb", "sa", "sapass");
                Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next())
                out.add(rs.getString(1) + ":" + rs.getString(2));
        }
        return out;
    }

    /** The replicate table's rows once the replicator's passes (every second) made them the expected ones, else as they are. */
    private static String replicated(String expected) throws Exception {
        String rows = null;
        // The loop reads first and pauses 100 ms after each read, up to 100 times, about ten
        // seconds. It returns the last rows read, so a failing assertion shows what arrived.
        for (int i = 0; i < 100 && !expected.equals(rows); i++, Console.pause(100))
            rows = replicate("select order_id, customer from big_orders order by order_id").toString();
        return rows;
    }

    @Test
    public void a_theReplicatorsParametersAndTraceFlagsAreKept() throws Exception {
        assertEquals("rep_ddb", rep.getDDB());
        assertTrue(repSO.getVersionString(), repSO.getVersionString().endsWith("running"));
        List<String> parms = new ArrayList<>();
        // Each parameter is a Vector holding its name at index 0 and its current value at
        // REP_PARM_CURR_VAL_COL.
        for (Object p : repSO.getConfigParms())
            parms.add(((Vector) p).get(0) + "=" + ((Vector) p).get(ReplicationSO.REP_PARM_CURR_VAL_COL));
        assertEquals("[apply_batch=100, apply_interval=2]", parms.toString()); // the monitoring ones are on the General page
        // An interval of 1 makes the replicator apply every second, and the ten-second polls in
        // test b depend on that.
        repSO.setConfigParm("apply_interval", "1");
        assertEquals("1", repSO.getConfigParm("apply_interval"));
        try {
            // 0 lies below the range, so the server rejects it with a message naming the range,
            // and the value stays 1.
            repSO.setConfigParm("apply_interval", "0");
            fail("an interval out of its range");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("from 1 to 3600"));
        }
        repSO.setTraceFlag("apply", Boolean.TRUE);
        Vector flag = (Vector) repSO.getTraceFlags().get(0);
        assertEquals("apply", flag.get(ReplicationSO.REP_TRACE_NAME_COL));
        assertEquals(Boolean.TRUE, flag.get(ReplicationSO.REP_TRACE_VALUE_COL));
        // The flag is turned off again so it does not carry into later tests.
        repSO.setTraceFlag("apply", Boolean.FALSE);
    }

    @Test
    public void b_aPublishedTableIsReplicatedToItsSubscriber() throws Exception {
        String user = ASEUtils.getString("REP_CONN_DEFAULT_USER");
        // A primary connection to REPPRI's testdb and a replicate connection to REPDST's testdb,
        // both with the default maintenance user from the resources.
        ConnectionSO pri = new ConnectionSO(conn, rep.getDDB(), repSO);
        pri.setPrimaryConnType();
        pri.setServer("REPPRI");
        pri.setDatabase("testdb");
        pri.setMaintUser(user);
        pri.create();
        ConnectionSO dst = new ConnectionSO(conn, rep.getDDB(), repSO);
        dst.setReplicateConnType();
        dst.setServer("REPDST");
        dst.setDatabase("testdb");
        dst.setMaintUser(user);
        dst.create();
        try {
            // Creating the same replicate connection a second time must fail, because a database
            // takes only one connection.
            dst.create();
            fail("a second connection to the same database");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("already exists"));
        }
        assertTrue(RLMetaData.getRemoteDatabases(conn, "REPDST").contains("testdb"));

        PublicationSO pub = new PublicationSO(conn, rep.getDDB());
        pub.setServer("REPPRI");
        pub.setDatabase("testdb");
        pub.setPubName("pub_orders");
        pub.create();
        ArticleSO art = new ArticleSO(conn, rep.getDDB());
        art.setPublication(pub);
        art.setTableType();
        art.setOwner("dbo");
        art.setArticleName("orders");
        // The field range 1-3 selects the first three columns of orders. They are listed back as
        // name, type and position.
        art.setNewFields("1-3");
        art.create();
        assertEquals("[[order_id, int, 1], [customer, varchar(40), 2], [amount, numeric(10, 2), 3]]",
                ArticleSO.getFields(conn, rep.getDDB(), "pub_orders", "dbo", "orders").toString());

        SubscriptionSO sub = new SubscriptionSO(conn, rep.getDDB(), dst);
        sub.setServer("REPDST");
        sub.setDatabase("testdb");
        sub.setPublication("pub_orders");
        sub.setSubName("sub_orders");
        sub.create();
        RepArticleSO ra = new RepArticleSO(conn, rep.getDDB());
        ra.setSubscription("sub_orders");
        ra.setPrimaryArticleOwner("dbo");
        ra.setPrimaryArticle("orders");
        ra.setOwner("dbo");
        ra.setRepArtName("big_orders");
        ra.setNewFields("1-3");
        // The where clause keeps only orders above 100, so materializing copies rows 1 and 3 and
        // not row 2.
        ra.setWhereClause("amount > 100");
        ra.create(); // the replicator creates the replicate table
        // The replicate table exists but stays empty until it is materialized.
        assertEquals("[]", replicate("select order_id, customer from big_orders").toString());
        ra.doMaterialize();
        assertEquals("[1:Acme, 3:Initech]", replicated("[1:Acme, 3:Initech]"));

        // Order 7 at 500 enters the replicate, and order 3 drops to 50 below, so the expected rows
        // become 1 and 7.
        conn.executeCommand("insert into testdb..orders (order_id, customer, amount) values (7, 'Zed', 500)");
        conn.executeCommand("update testdb..orders set amount = 50 where order_id = 3"); // leaves the article
        assertEquals("[1:Acme, 7:Zed]", replicated("[1:Acme, 7:Zed]"));

        conn.executeCommand(sub.suspend());
        conn.executeCommand("insert into testdb..orders (order_id, customer, amount) values (8, 'Yak', 800)");
        // 2.5 seconds is more than two apply passes at the one-second interval. A subscription
        // that was still applying would have shown row 8 by now.
        Console.pause(2500);
        assertEquals(2, replicate("select order_id, customer from big_orders").size());
        RepArticleSO listed = (RepArticleSO) RepArticleSO.getReplicateArticles(conn, rep.getDDB(), "sub_orders", null).nextElement();
        // Element 1 of the last commit is the locator string. It is parsed into the two values the
        // shadow-table query uses to count rows queued after that commit.
        Vector locator = RLMetaData.parseLocator(conn, rep.getDDB(), (String) listed.getLastCommit().get(1));
        String shadow = ArticleSO.getShadowTable(conn, rep.getDDB(), "pub_orders", "dbo", "orders");
        ASResultSet pending = new ASResultSet(conn); // the article's queue, as its property sheet counts it
        pending.open(RLSQLResourceBundle.getSQLBundle("").getString("QUERY_SHADOW_TABLE",
                new Object[] { rep.getDDB(), shadow, String.valueOf(locator.get(0)), String.valueOf(locator.get(1)) }));
        pending.getNextRow();
        // Exactly one row is queued: the insert of order 8 made while the subscription was
        // suspended.
        assertEquals(1, pending.getColumnInt(1));
        pending.close();
        conn.executeCommand(sub.resume());
        assertEquals("[1:Acme, 7:Zed, 8:Yak]", replicated("[1:Acme, 7:Zed, 8:Yak]"));
        // Validation passes while primary and replicate agree.
        listed.doValidate();

        try (Connection c = DriverManager.getConnection("jdbc:sybase:Tds:localhost:5212/testdb", "sa", "sapass")) {
            // A row deleted straight on the replicate makes it differ. The primary still has three
            // qualifying rows (1, 7 and 8) against the replicate's two, and the validation message
            // gives both counts.
            c.createStatement().execute("delete from big_orders where order_id = 8");
        }
        try {
            listed.doValidate();
            fail("a replicate that lost a row");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("the primary has 3 rows, the replicate 2"));
        }
        sub.remove(); // with its article, and the table the replicator made
        // The replicate's sysobjects no longer lists big_orders.
        assertEquals(0, replicate("select name, type from sysobjects where name = 'big_orders'").size());
    }

    @Test
    public void c_theStatusMonitorSeesASuspendedConnectionAndTheReplicatorShutsDown() throws Exception {
        // A one-second delay lets the monitor notice the suspension well inside the ten-second
        // wait below.
        repSO.setMonitorDelay(1);
        repSO.setMonitoringFlag(true);
        rep.setMonitoring();
        assertTrue(rep.isMonitorRunning());
        rep.close();
        // Reopening the folder lists the connections made in test b as its items.
        rep.open(1);
        ConnectionSO dst = null;
        for (Enumeration e = rep.getItems(); e.hasMoreElements();) {
            ConnectionSO c = (ConnectionSO) ((ConnectionBO) e.nextElement()).getSO();
            if (c.isReplicate())
                dst = c;
        }
        List<Integer> events = new Vector<>();
        // Events arrive from the monitor's thread, so their types go into a Vector, whose methods
        // are synchronized.
        rep.addContainerListener(e -> events.add(e.getType()));
        conn.executeCommand(dst.suspend());
        // Waits up to 100 times 100 ms for the event type that the assertion message names as the
        // refresh request.
        for (int i = 0; i < 100 && !events.contains(3); i++)
            Console.pause(100);
        assertTrue("the monitor asks the console to refresh the folder", events.contains(3));
        rep.close(); // as the console does then
        rep.open(1);
        for (Enumeration e = rep.getItems(); e.hasMoreElements();) {
            ConnectionSO c = (ConnectionSO) ((ConnectionBO) e.nextElement()).getSO();
            // After the reload the replicate connection reads state 0 and the primary reads 1. The
            // display name labels any mismatch.
            assertEquals(c.getDisplayName(), c.isReplicate() ? 0 : 1, c.getState());
        }
        // The monitor is stopped before the replicator is suspended and shut down.
        rep.stopMonitor();

        conn.executeCommand(repSO.suspend());
        // The version string ends with the replicator's state: running in test a, suspended here.
        // It is null once the replicator has shut down.
        assertTrue(repSO.getVersionString().endsWith("suspended"));
        conn.executeCommand(repSO.resume());
        conn.executeCommand(repSO.shutdown(false));
        assertNull(repSO.getVersionString());
    }
}
