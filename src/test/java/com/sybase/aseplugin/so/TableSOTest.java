package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The table jobs of a database: list, create, alter, properties, drop, DBCC, statistics, restore data. */
public class TableSOTest {
    static ASConnection conn;
    private static DatabaseSO testdb;

    @BeforeClass
    public static void connect() throws Exception {
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
        testdb = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
    }

    static List<String> names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOInterface) o).getName());
        return out;
    }

    static TableSO table(DatabaseSO db, String name) throws SQLException {
        return (TableSO) new UserTablesCtrSO(conn, db).open(1, new Object[] { "%", name }).get(0);
    }

    static TableSO table(String name) throws SQLException {
        return table(testdb, name);
    }

    static TableSO create(String name) throws SQLException {
        return create(testdb, name);
    }

    /** A new table with the editor's working columns: an int key column and a nullable varchar. */
    static TableSO create(DatabaseSO db, String name) throws SQLException {
        TableSO t = new TableSO(conn, name, db);
        t.setOwner("dbo");
        t.setWorkingColumns(columns(t));
        t.create();
        return table(db, name);
    }

    /** The editor's working columns of a new table: an int key column and a nullable varchar. */
    static Vector columns(TableSO t) {
        Vector columns = new Vector();
        for (String[] c : new String[][] { { "id", "int", "N" }, { "label", "varchar", "Y" } }) {
            ColumnSO col = new ColumnSO(conn, c[0], t);
            col.setTmpColumnName(c[0]);
            col.setTmpDataType(c[1]);
            col.setTmpLength("20");
            col.setTmpAllowNulls(c[2].equals("Y") ? ColumnSO.YES : ColumnSO.NO);
            columns.add(col);
        }
        return columns;
    }

    @Test
    public void listsUserAndSystemTablesWithTheirProperties() throws Exception {
        assertTrue(names(new UserTablesCtrSO(conn, testdb).open(1, null)).containsAll(Arrays.asList("orders", "order_items", "returns")));
        assertTrue(names(new SystemTablesCtrSO(conn, testdb).open(1, null)).containsAll(Arrays.asList("sysobjects", "syscolumns", "sysindexes")));
        TableSO orders = table("orders");
        orders.refresh();
        assertEquals(TableSO.LOCK_ALL_PAGES, orders.getLockScheme());
        assertEquals(Arrays.asList("order_id", "customer", "amount", "note"), names(new ColumnsCtrSO(conn, orders).open(1, null)));
    }

    /** Listing a table's columns, where the key catalog cannot be read, leaves the session in the database it was working in. */
    @Test
    public void listingColumnsKeepsTheCurrentDatabase() throws Exception {
        conn.executeCommand("use master");
        new ColumnsCtrSO(conn, table("orders")).open(1, null);
        conn.getRSet().open("select db_name()");
        conn.getRSet().getNextRow();
        assertEquals("master", conn.getRSet().getColumnString(1));
        conn.getRSet().close();
    }

    @Test
    public void createsAltersAndDropsATable() throws Exception {
        TableSO t = create("tso_items");
        assertEquals(Arrays.asList("id", "label"), names(new ColumnsCtrSO(conn, t).open(1, null)));
        ColumnSO added = new ColumnSO(conn, "qty", t);
        added.setTmpColumnName("qty");
        added.setTmpDataType("smallint");
        added.setTmpAllowNulls(ColumnSO.YES);
        added.create();
        assertEquals(Arrays.asList("id", "label", "qty"), names(new ColumnsCtrSO(conn, t).open(1, null)));
        t.setLockScheme(TableSO.LOCK_DATA_ROWS);
        t.refresh();
        assertEquals(TableSO.LOCK_DATA_ROWS, t.getLockScheme());
        try {
            create("tso_items");
            fail("a second table of the same name");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("already an object named 'tso_items'"));
        }
        t.remove();
        assertFalse(names(new UserTablesCtrSO(conn, testdb).open(1, null)).contains("tso_items"));
    }

    /** A column an index uses is not dropped, and the database's bulk copy option, turned on for the drop, is off again. */
    @Test
    public void aColumnThatCannotBeDroppedLeavesTheBulkCopyOptionAsItWas() throws Exception {
        TableSO t = create("tso_indexed");
        conn.executeCommand("create index tso_indexed_label on testdb.dbo.tso_indexed (label)");
        try {
            ((ColumnSO) new ColumnsCtrSO(conn, t).open(1, null).get(1)).remove();
            fail("dropped a column an index uses");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("index 'tso_indexed_label' uses it"));
        } finally {
            t.remove();
        }
        assertFalse(((DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0)).getOption(DatabaseSO.DB_OP_ALLOW_BULK));
    }

    /** Names with capitals keep their case, as the server keeps them: the table the editor saves is listed with its rows, a view's columns keep theirs. */
    @Test
    public void namesWithCapitalsKeepTheirCase() throws Exception {
        TableSO t = create("TsoMixed");
        conn.executeCommand("insert into testdb.dbo.TsoMixed (id, label) values (1, 'one')");
        assertTrue(names(new UserTablesCtrSO(conn, testdb).open(1, null)).contains("TsoMixed"));
        ViewSO view = new ViewSO(conn, "TsoMixedView", testdb);
        view.setSQLText("create view dbo.TsoMixedView (ItemId, Label) as select id, label from dbo.TsoMixed");
        view.create();
        view = (ViewSO) new ViewsCtrSO(conn, testdb).open(1, new Object[] { "%", "TsoMixedView" }).get(0);
        List<String> columns = new ArrayList<>();
        for (Object c : view.getColumns())
            columns.add(((String[]) c)[0]);
        assertEquals("[ItemId, Label]", columns.toString());
        view.remove();
        t.remove();
    }

    @Test
    public void checksTheTableAndUpdatesAndDeletesItsStatistics() throws Exception {
        String messages = conn.executeCommand("dbcc checktable('testdb.dbo.orders')");
        assertTrue(messages, messages.contains("Table has 3 data rows."));
        TableSO orders = table("orders");
        orders.updateStat(orders);
        ColumnStatSO key = new ColumnStatSO(conn, "order_id", orders);
        key.load((ColumnSO) new ColumnsCtrSO(conn, orders).open(1, null).get(0));
        assertNotNull(key.getDate(2));
        orders.deleteStat(orders, new ArrayList<>(Arrays.asList(orders.getFullyQualifiedName())));
        key.load((ColumnSO) new ColumnsCtrSO(conn, orders).open(1, null).get(0));
        assertNull(key.getDate(2));
    }

    @Test
    public void restoresTheRowsOfATableFromAnotherDatabase() throws Exception {
        TableSO saved = create((DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "master" }).get(0), "tso_saved");
        try (PreparedStatement ps = conn.getConnection().prepareStatement("insert into master.dbo.tso_saved values (?, ?)")) {
            ps.setInt(1, 7);
            ps.setString(2, "kept");
            ps.executeUpdate();
        }
        TableSO t = create("tso_restored");
        RestoreDataSO restore = new RestoreDataSO(t);
        restore.setSourceDB("master");
        restore.setSourceOwner("dbo");
        restore.setSourceTable("tso_saved");
        assertEquals("1", restore.getSourceRows());
        assertEquals(RestoreDataSO.COLUMNS_MATCH, restore.compareTablesColumns(saved));
        restore.setExecutionSQL(restore.getPreviewSQL());
        restore.copyData();
        assertEquals("kept", Utility.openQuery2("select label from testdb.dbo.tso_restored", conn).get(0)[0]);
        t.remove();
        saved.remove();
    }

    /**
     * A SYBASE folder of its own: the client program stand-ins of stubs/sybase (its ASE and OCS folders) and an
     * interfaces file that names the server at its port of this machine.
     */
    public static String sybase(String server, int port) throws java.io.IOException {
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("sybase");
        dir.toFile().deleteOnExit();
        for (String home : new String[] { "ASE-15_0", "OCS-15_0" })
            java.nio.file.Files.createSymbolicLink(dir.resolve(home), new java.io.File("stubs/sybase", home).getAbsoluteFile().toPath()).toFile()
                    .deleteOnExit();
        java.nio.file.Files.write(dir.resolve("interfaces"), (server + "\n\tquery tcp ether localhost " + port + "\n").getBytes()).toFile()
                .deleteOnExit();
        return dir.toString();
    }

    static final String SYBASE;
    /** The environment of a client program (no HOME): its SYBASE folder's interfaces file names BCPSRV, the listening server of listen(). */
    static final String[] PROGRAM_ENV;

    static {
        try {
            SYBASE = sybase("BCPSRV", 5123);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        PROGRAM_ENV = new String[] { "PATH=" + System.getenv("PATH"), "SYBASE=" + SYBASE };
    }

    /**
     * A connection to BCPSRV at port 5123 of this process, a server that listens at its port for the client programs of
     * other processes, with SYBASE at a folder of the client programs that names it; the settings are taken back by unlisten.
     */
    static ASConnection listen() throws Exception {
        System.setProperty("com.sybase.jdbc4.servers", "BCPSRV=5123");
        System.setProperty("com.sybase.jdbc4.listen", "true");
        System.setProperty("SYBASE", SYBASE);
        System.setProperty("SYBASE_ASE", "ASE-15_0");
        System.setProperty("SYBASE_OCS", "OCS-15_0");
        return ASConnectionTest.connect(5123, "sa", "sapass");
    }

    static void unlisten(ASConnection c, String servers) throws Exception {
        c.close();
        System.clearProperty("com.sybase.jdbc4.listen");
        System.clearProperty("SYBASE");
        System.clearProperty("SYBASE_ASE");
        System.clearProperty("SYBASE_OCS");
        if (servers == null)
            System.clearProperty("com.sybase.jdbc4.servers");
        else
            System.setProperty("com.sybase.jdbc4.servers", servers);
    }

    /** bcp out and in, as the bulk copy wizard runs the program; a wrong password is refused. */
    @Test
    public void copiesRowsOutAndInWithTheBulkCopyProgram() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        ASConnection bcpConn = listen();
        try {
            java.io.File data = java.io.File.createTempFile("orders", ".dat");
            String[] out = com.sybase.aseplugin.ASEUtils.execProcess(new String[] { TableSO.getBCPPath(), "testdb.dbo.orders", "out",
                    data.getPath(), "-c", "-t", ",", "-U", "sa", "-P", "sapass", "-S", "BCPSRV" }, PROGRAM_ENV);
            assertTrue(out[0], out[0].contains("3 rows copied."));
            assertEquals("1,Acme,120.50,", java.nio.file.Files.readAllLines(data.toPath()).get(0));
            bcpConn.executeCommand("create table testdb.dbo.tso_orders_copy (order_id int not null, customer varchar(40) null,"
                    + " amount numeric(10, 2) null, note char(10) null)");
            out = com.sybase.aseplugin.ASEUtils.execProcess(new String[] { TableSO.getBCPPath(), "testdb.dbo.tso_orders_copy", "in",
                    data.getPath(), "-c", "-t", ",", "-U", "sa", "-P", "sapass", "-S", "BCPSRV" }, PROGRAM_ENV);
            assertTrue(out[0], out[0].contains("3 rows copied."));
            assertEquals("310.25", Utility.openQuery2("select max(amount) from testdb.dbo.tso_orders_copy", bcpConn).get(0)[0]);
            out = com.sybase.aseplugin.ASEUtils.execProcess(new String[] { TableSO.getBCPPath(), "testdb.dbo.orders", "out",
                    data.getPath(), "-c", "-U", "sa", "-P", "wrong", "-S", "BCPSRV" }, PROGRAM_ENV);
            assertTrue(out[1], out[1].contains("Login failed"));
            bcpConn.executeCommand("drop table testdb.dbo.tso_orders_copy");
            data.delete();
        } finally {
            unlisten(bcpConn, servers);
        }
    }

    /**
     * Display Statistics of a server the agent monitors (its server plug-in named by com.sybase.ua.servers): the
     * wizard finds optdiag under the plug-in's server home and runs it through the agent's remote shell; the
     * agent's SYBASE folder's interfaces file names the listening server for the program.
     */
    @Test
    public void displaysTheStatisticsThroughTheAgentsRemoteShell() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        ASConnection c = listen();
        System.setProperty("com.sybase.ua.servers", "BCPSRV=localhost:5123");
        ServerGroupSO group = new ServerGroupSO("tso_agent");
        try {
            c.executeCommand("update statistics testdb.dbo.orders");
            ServerSO server = new ServerSO(c, c.getConnectionInfo(), "BCPSRV", group, null);
            for (Object e : server.getUAFEntries())
                if (((com.sybase.util.ds.uaf.SyUAFASEEntry) e).containsHostPort("localhost", "5123"))
                    server.setUAFInfo((com.sybase.util.ds.uaf.SyUAFASEEntry) e);
            assertTrue(server.isUAFMonitored());
            String optdiag = server.getASEHome() + "/bin/optdiag";
            assertEquals(Boolean.TRUE, server.invokeAgentServiceMethod("FileTransferService", "exists", new Object[] { optdiag },
                    new String[] { "java.lang.String" }));
            String[] types = { "java.lang.String", "java.lang.String" };
            String out = server.executeRemoteShell(new Object[] { TableSO.getDisplayStatCommand(optdiag, c, "testdb.dbo.orders", false, null),
                    server.getASEHome() }, types).getOutput();
            assertTrue(out, out.contains("Statistics for table:  \"orders\"") && out.contains("Data row count:                   3"));
            // the wizard's page stops at an optdiag the agent does not find (another server home)
            assertEquals(Boolean.FALSE, server.invokeAgentServiceMethod("FileTransferService", "exists",
                    new Object[] { optdiag.replace("ASE-15_0", "ASE-16_0") }, new String[] { "java.lang.String" }));
        } finally {
            System.clearProperty("com.sybase.ua.servers");
            group.remove();
            unlisten(c, servers);
        }
    }

    /** A system procedure's call, its results and messages left unread. */
    private static void system(String call) throws SQLException {
        try (java.sql.Statement st = conn.getConnection().createStatement()) {
            st.execute(call);
        }
    }

    private static int count(String table) throws SQLException {
        try (java.sql.Statement st = conn.getConnection().createStatement(); java.sql.ResultSet rs = st.executeQuery("select count(*) from " + table)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /**
     * Proxy tables as the proxy table wizard makes them: on a table of a remote server (its databases listed as the
     * wizard lists them), and a new one made with its remote table; their rows are the remote server's.
     */
    @Test
    public void proxyTablesHoldTheRowsOfTheRemoteServersTables() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,PROXYSRV=5125");
        system("sp_configure 'enable cis', 1");
        system("sp_addserver PROXYSRV, ASEnterprise, PROXYSRV");
        system("sp_addexternlogin PROXYSRV, sa, sa, sapass");
        try {
            assertTrue(Arrays.asList(testdb.getRemoteDatabases("PROXYSRV")).contains("testdb"));
            new TableSO(conn, "", testdb).createExistingProxyTable("testdb..tso_remote_orders", "PROXYSRV.testdb.dbo.orders");
            TableSO proxy = (TableSO) new ProxyTablesCtrSO(conn, testdb).open(1, new Object[] { "%", "tso_remote_orders" }).get(0);
            assertEquals("PROXYSRV.testdb.dbo.orders", proxy.getRemoteObjectName());
            assertFalse(names(new UserTablesCtrSO(conn, testdb).open(1, null)).contains("tso_remote_orders"));
            conn.executeCommand("insert into testdb..tso_remote_orders (order_id, customer, amount) values (9, 'Remote', 5)");
            assertEquals(4, count("testdb..tso_remote_orders"));
            assertEquals(3, count("testdb..orders")); // the local table of that name is another
            conn.executeCommand("delete from testdb..tso_remote_orders where order_id = 9");
            proxy.remove();
            TableSO made = new TableSO(conn, "tso_made", testdb);
            made.setOwner("dbo");
            made.setWorkingColumns(columns(made));
            made.setRemoteServerName("PROXYSRV");
            made.setRemoteDBName("testdb");
            made.setRemoteObjectType("table");
            made.createLocalAndRemoteProxyTable();
            conn.executeCommand("insert into testdb..tso_made (id, label) values (1, 'one')");
            conn.executeCommand("drop table testdb..tso_made");
            conn.executeCommand("create existing table testdb..tso_made (id int not null) at 'PROXYSRV.testdb.dbo.tso_made'");
            assertEquals(1, count("testdb..tso_made"));
            conn.executeCommand("drop table testdb..tso_made");
        } finally {
            system("sp_dropexternlogin PROXYSRV, sa");
            system("sp_dropserver PROXYSRV");
            system("sp_configure 'enable cis', 0");
            if (servers == null)
                System.clearProperty("com.sybase.jdbc4.servers");
            else
                System.setProperty("com.sybase.jdbc4.servers", servers);
        }
    }
}
