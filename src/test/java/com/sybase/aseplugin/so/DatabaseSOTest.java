package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.dlg.DumpDeviceChoiceDialog;
import com.sybase.aseplugin.bo.wiz.BackupWizard;
import com.sybase.aseplugin.go.wiz.BackupWizGOTranTypePage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The databases' and segments' jobs, as the wizards, dialogs and commands send them through the plug-in's objects. */
public class DatabaseSOTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private static ASConnection conn;

    private static Console console;

    @BeforeClass
    public static void connect() throws Exception {
        console = new Console(java.nio.file.Files.createTempDirectory("console").toFile()); // the log the checks write to
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
        console.stop();
    }

    /** What the tests made is dropped, so that the server's devices have room for the next test class. */
    @After
    public void dropWhatWasMade() throws Exception {
        for (String db : Arrays.asList("salesdb", "tempdb9", "proxydb9", "archdb9", "imdb9", "restoredb", "hrdb", "tempdb8", "segdb"))
            if (one("select db_id('" + db + "')") != null)
                conn.executeCommand("use master drop database " + db);
        if (one("select 1 from master..sysservers where srvname = 'REMOTE9'") != null)
            conn.executeCommand("exec sp_dropserver REMOTE9");
        if (one("select 1 from master..sysdevices where name = 'imdev9'") != null)
            conn.executeCommand("exec sp_dropdevice imdev9 exec sp_cacheconfig 'imcache9', '0M'");
        conn.executeCommand("use master exec sp_dboption testdb, 'scratch database', false");
    }

    /** The first column of the first row, or null. */
    private static Object one(String sql) throws SQLException {
        try (Statement st = conn.getConnection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** The names a database folder (local 1, proxy 2, temporary 3, archive 11, in-memory 12) lists. */
    private static List<String> folder(int type) throws SQLException {
        DatabasesCtrSO ctr = new DatabasesCtrSO(conn);
        ctr.setDatabaseType(type);
        List<String> out = new ArrayList<>();
        for (Object o : ctr.open(1, null))
            out.add(((SOInterface) o).getName());
        return out;
    }

    /** A database as its wizard fills it: its type and a data device of the given megabytes. */
    private static <T extends DatabaseSO> T create(T db, int type, String device, double mb) throws SQLException {
        db.setDBType(type);
        db.getDBDevice().add(new Vector<Object>(Arrays.asList(new JLabel(device), mb)));
        db.create();
        return db;
    }

    private static DatabaseSO loaded(String name) throws SQLException {
        DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { name }).get(0);
        db.load(true);
        return db;
    }

    @Test
    public void aDatabaseIsCreatedSetAndDropped() throws Exception {
        DatabaseSO db = create(new DatabaseSO(conn, "salesdb", new DatabasesCtrSO(conn)), 1, "datadev", 3);
        assertTrue(folder(1).contains("salesdb"));
        assertEquals(1536, ((Number) one("select sum(size) from master..sysusages where dbid = db_id('salesdb')")).intValue());
        try {
            create(new DatabaseSO(conn, "salesdb", new DatabasesCtrSO(conn)), 1, "datadev", 3);
            fail("created twice");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("already exists"));
        }
        db = loaded("salesdb");
        db.setOptionStatus("select into/bulkcopy/pllsort", true);
        assertTrue(loaded("salesdb").getOption(DatabaseSO.DB_OP_ALLOW_BULK));
        db.remove();
        assertFalse(folder(1).contains("salesdb"));
    }

    @Test
    public void aRefusedLogCacheLeavesTheDatabaseMultiUser() throws Exception {
        create(new DatabaseSO(conn, "salesdb", new DatabasesCtrSO(conn)), 1, "datadev", 3);
        try {
            loaded("salesdb").setLogCache("nocache9");
            fail("bound the log to a cache that does not exist");
        } catch (SQLException expected) {
        }
        assertFalse(loaded("salesdb").getOption(DatabaseSO.DB_OP_SINGLE_USER));
    }

    @Test
    public void eachKindOfDatabaseGoesToItsFolder() throws Exception {
        TempDBSO temp = new TempDBSO(conn, "tempdb9", new DatabasesCtrSO(conn));
        temp.setGroupName("default");
        create(temp, 3, "datadev", 2);
        assertTrue(folder(3).contains("tempdb9"));
        assertEquals(Arrays.asList("default"), temp.getTempDbGroupMembership());

        conn.executeCommand("exec sp_addserver REMOTE9, ASEnterprise, TESTSRV");
        DatabaseSO proxy = new DatabaseSO(conn, "proxydb9", new DatabasesCtrSO(conn));
        proxy.setDefaultRemoteLocation("REMOTE9.testdb.dbo.");
        create(proxy, 2, "datadev", 2);
        assertTrue(folder(2).contains("proxydb9"));

        conn.executeCommand("use master exec sp_dboption testdb, 'scratch database', true");
        ArchiveDBSO archive = new ArchiveDBSO(conn, "archdb9", new DatabasesCtrSO(conn));
        archive.setScratchDB("testdb");
        create(archive, 11, "datadev", 2);
        assertTrue(folder(11).contains("archdb9"));

        conn.executeCommand("exec sp_cacheconfig 'imcache9', '10M', inmemory_storage");
        conn.executeCommand("disk init name = 'imdev9', physname = 'imcache9', size = '6M', type = 'inmemory'");
        create(new DatabaseSO(conn, "imdb9", new DatabasesCtrSO(conn)), 12, "imdev9", 3);
        assertTrue(folder(12).contains("imdb9"));
        assertFalse(folder(1).contains("tempdb9") || folder(1).contains("archdb9"));
    }

    @Test
    public void aDatabaseIsBackedUpAndRestoredByTheBackupServer() throws Exception {
        DatabaseSO db = loaded("testdb");
        assertEquals("", db.isBackupServerUp());
        assertFalse(db.isDumpOrLoadInProgress());
        create(new DatabaseSO(conn, "restoredb", new DatabasesCtrSO(conn)), 1, "datadev", 3);
        String file = new File(dir.getRoot(), "testdb.dmp").getPath();
        // the statements the backup and restore wizards build
        conn.executeCommand("dump database testdb to '" + file + "' with init, nounload");
        conn.executeCommand("load database restoredb from '" + file + "'");
        assertTrue(loaded("restoredb").isOffline());
        loaded("restoredb").online();
        assertEquals(3L, ((Number) one("select count(*) from restoredb..orders")).longValue());
    }

    /** The backup wizard's log page: the option chosen by its label is the one the wizard turns into its dump (no_log). */
    @Test
    public void theLogOptionChosenByItsLabelIsTheOneTheBackupWizardDumps() throws Exception {
        ASEBasePage2 page = (ASEBasePage2) new BackupWizard(new DatabaseSO(null, "testdb", null), null, null).getPages()[1];
        BackupWizGOTranTypePage go = (BackupWizGOTranTypePage) page.getJPanel();
        JFrame frame = Console.edt(() -> new JFrame());
        Console.edt(() -> { frame.add(go); frame.pack(); frame.setVisible(true); return null; });
        Console.click(frame, "Remove inactive log");
        frame.dispose();
        assertTrue(go.removeInactiveLogRadioButton.isSelected());
    }

    /** The backup wizard's device dialog: a path at a remote backup server keeps the server, which the wizards' "at" reads from the row's label. */
    @Test
    public void anExplicitDeviceAtARemoteBackupServerKeepsTheServer() throws Exception {
        JFrame frame = Console.edt(() -> new JFrame());
        JLabelTableModel model = new JLabelTableModel(new Vector<Object>(Arrays.asList("Name", "Options")), new Vector());
        JTable table = Console.edt(() -> new JTable(model));
        String file = new File(dir.getRoot(), "testdb.dmp").getPath();
        Console.answer("Select Dump Device", w -> {
            Console.click(w, "Explicit device (a file path)");
            Console.type(w, "Physical path:", file);
            Console.click(w, "At remote backup server");
            Console.click(w, "OK");
        }, () -> DumpDeviceChoiceDialog.showDialog(frame, new Vector(), new Vector<Object>(Arrays.asList("REMOTE_BS")), 2048, model, table, true));
        frame.dispose();
        Vector row = model.getRow(0);
        assertEquals(file, row.elementAt(4));
        assertEquals("REMOTE_BS", ((JLabel) row.elementAt(0)).getText());
    }

    @Test
    public void quiesceUnmountMountAndTheChecks() throws Exception {
        DatabaseSO db = create(new DatabaseSO(conn, "hrdb", new DatabasesCtrSO(conn)), 1, "datadev", 2);
        db.quiesceHold("tag1", "hrdb", false, null, false); // tag, then databases, as the wizard passes them
        assertTrue(loaded("hrdb").isQuiesceHold());
        db.quiesceRelease("tag1");
        assertFalse(loaded("hrdb").isQuiesceHold());

        db.checkpoint();
        assertTrue(db.checkDatabaseConsistency("dbcc checkalloc (hrdb)").contains("DBCC execution completed"));
        db.reallocateSpace();
        assertTrue(loaded("hrdb").isForLoad());
        db.online();
        assertFalse(loaded("hrdb").isSuspectOrLoadOrOffline());

        String manifest = new File(dir.getRoot(), "hrdb.mfst").getPath();
        db.unMount("hrdb", manifest, false, "");
        assertFalse(folder(1).contains("hrdb"));
        Vector devices = db.decodeDeviceSpecificationFromManifest(manifest);
        assertEquals("datadev", ((Vector) devices.get(0)).get(0));
        db.mount("all", manifest, false, null);
        assertTrue(folder(1).contains("hrdb"));
    }

    @Test
    public void temporaryDatabaseGroupsHoldDatabasesAndBindings() throws Exception {
        create(new TempDBSO(conn, "tempdb8", new DatabasesCtrSO(conn)), 3, "datadev", 2);
        TempDBGroupSO group = new TempDBGroupSO(conn, "grp8", new TempDBsGroupsCtrSO(conn));
        group.create();
        group.addDatabase("tempdb8");
        group.bindLogin("testuser");
        assertEquals(Arrays.asList("tempdb8"), group.getDatabases());
        assertEquals(Arrays.asList("testuser"), group.getLogins());
        try {
            group.addDatabase("testdb");
            fail("added a database that is not temporary");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("not a temporary database"));
        }
        group.remove();
        assertNull(one("select 1 from master..sysattributes where class = 16 and char_value = 'grp8'"));
        // a temporary database's sessions: this connection's uses tempdb, none uses tempdb8
        assertFalse(new TempDBSO(conn, "tempdb", new DatabasesCtrSO(conn)).getActiveSessions().isEmpty());
        assertTrue(new TempDBSO(conn, "tempdb8", new DatabasesCtrSO(conn)).getActiveSessions().isEmpty());
    }

    @Test
    public void aSegmentIsCreatedExpandedAndDropped() throws Exception {
        DatabaseSO db = create(new DatabaseSO(conn, "segdb", new DatabasesCtrSO(conn)), 1, "datadev", 2);
        SegmentSO seg = new SegmentSO(conn, db);
        seg.setName("seg1");
        seg.setDBDeviceName("datadev");
        seg.setGrowBySize("256p");
        seg.setMaxSize("2048p");
        seg.create();
        List<String> names = new ArrayList<>();
        for (Object s : new SegmentsCtrSO(conn, db).open(1))
            names.add(((SOInterface) s).getName());
        assertTrue(names.toString(), names.contains("seg1"));
        assertTrue(seg.checkExpansion().contains("no expansion threshold"));
        assertTrue(seg.simulateExpansion().contains("256"));
        seg.expand();
        assertEquals(1280, ((Number) one("select sum(size) from master..sysusages where dbid = db_id('segdb')")).intValue());
        seg.remove();
        assertNull(one("select 1 from segdb..syssegments where name = 'seg1'"));
    }

    @Test
    public void theSystemEncryptionPasswordNeedsTheEncryptionLicence() throws Exception {
        // its menu needs 'enable encrypted columns', an option that needs a licence the stand-in does not hold
        try {
            loaded("testdb").createSystemEncryptionPassword("secret1");
            fail("set without the licence");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("ASE_ENCRYPTION licence"));
        }
    }
}
