/*
 * Runs database devices, dump devices and caches through the plug-in's objects against live
 * servers, and checks the results through the folder lists, the files on disk and the sizes the
 * objects report. The helpers find() and names() read the SOInterface names from the list a
 * container's open() returns, and policies() turns a device's expansion policies into text that is
 * easy to compare. Most tests create an object, reopen its folder to see what the server now
 * holds, change it, and then drop it so the server is left as it was. The cluster test also starts
 * server programs of its own, maps their ports through a system property, and undoes both in a
 * finally block.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Database and dump devices and caches, as their wizards, property pages and Delete commands drive them. */
public class DevicesAndCachesTest {
    /**
     * One folder for the whole class; each test uses its own file names in it.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static ASConnection conn;

    @BeforeClass
    public static void connect() throws Exception {
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
    }

    /**
     * An unchecked cast to whatever the caller expects; it gives null when no entry has the name,
     * so a later call on the result fails with a NullPointerException.
     */
    private static <T extends SOInterface> T find(List items, String name) {
        for (Object o : items)
            if (((SOInterface) o).getName().equals(name))
                return (T) o;
        return null;
    }

    private static List names(List items) {
        List<String> out = new ArrayList<>();
        for (Object o : items)
            out.add(((SOInterface) o).getName());
        return out;
    }

    private static String policies(DatabaseDeviceSO dev) throws SQLException {
        List<String> out = new ArrayList<>();
        for (Object p : dev.getPolicies())
            out.add(String.join(" ", (String[]) p));
        return out.toString();
    }

    @Test
    public void databaseDeviceIsCreatedResizedMadeDefaultAndDropped() throws Exception {
        File file = new File(dir.getRoot(), "dev1.dat");
        DatabaseDeviceSO wizard = new DatabaseDeviceSO(conn, "");
        wizard.setDatabaseDeviceName("dev1");
        wizard.setDatabaseDevicePhysicalName(file.getPath());
        wizard.setDatabaseDeviceNumber("7");
        // The size is given in pages: getMBToPageSize turns the 10 MB into pages, and the cast
        // drops any fraction.
        wizard.setDatabaseDeviceSize(String.valueOf((int) wizard.getMBToPageSize(10)));
        assertTrue("the server's disk init names directio", wizard.isDirectIOSupported());
        wizard.create();
        // 10L << 20 is 10 × 1 048 576 = 10 485 760 bytes, the file that disk init made.
        assertEquals(10L << 20, file.length());

        // Read back through a fresh folder, so the size and flags come from the server.
        DatabaseDeviceSO dev = find(new DatabaseDevicesCtrSO(conn).open(1), "dev1");
        assertEquals("10.00", dev.getSize());
        assertTrue(dev.getSelectedSync());
        try {
            // The device was made with dsync on, so asking for directio as well must be refused.
            dev.modifyDirectIO(true);
            fail("directio set beside dsync");
        } catch (SQLException expected) {
        }
        // Grows the device by 5 MB, which makes 15 MB, both in the server's size text and in the
        // file's length below.
        dev.increaseDiskSize(5);
        dev.modifyDefault(true);
        dev = find(new DatabaseDevicesCtrSO(conn).open(1), "dev1");
        assertEquals("15.00", dev.getSize());
        assertEquals(15L << 20, file.length());
        assertTrue(dev.getSelectedDefault());
        // the wizard's and Properties' Automatic Expansion page: the server's default grow-by size until the device has its own
        assertEquals("[d 10M]", policies(dev));
        dev.setAutoExpansionAttributes("20M", "100M");
        // An empty maximum keeps the one set before, so the list shows grow-by 30M and the earlier
        // maximum of 100M.
        dev.modifyAutoExpansionAttributes("30M", "");
        assertEquals("[g 30M, m 100M]", policies(dev));

        try {
            ((DatabaseDeviceSO) find(new DatabaseDevicesCtrSO(conn).open(1), "datadev")).remove();
            fail("dropped the device that testdb uses");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("used by a database"));
        }
        dev.remove();
        assertFalse(names(new DatabaseDevicesCtrSO(conn).open(1)).contains("dev1"));
    }

    private static DumpDeviceSO dumpDevice(String name, String path, String type, String capacity) throws SQLException {
        DumpDeviceSO so = new DumpDeviceSO(conn);
        so.setName(name);
        so.setDumpDeviceName(name);
        so.setPath(path);
        // The type is passed as a code string; the test uses "2" for disk and "3" for tape, as the
        // type checks below confirm.
        so.setDeviceType(type);
        so.setCapacityText(capacity);
        so.create();
        return so;
    }

    @Test
    public void dumpDevicesAreAddedArchivedAndDropped() throws Exception {
        dumpDevice("dump1", new File(dir.getRoot(), "dump1.dmp").getPath(), "2", null);
        dumpDevice("tape1", "/dev/nst0", "3", "40");
        try {
            // A second device with the name tape1 must be refused, even with a different path.
            dumpDevice("tape1", "/dev/nst1", "3", "40");
            fail("two dump devices of one name");
        } catch (SQLException expected) {
        }
        List devices = new DumpDevicesCtrSO(conn).open(1, null);
        assertEquals(DumpDeviceSO.DISK_TYPE, ((DumpDeviceSO) find(devices, "dump1")).getDeviceType());
        DumpDeviceSO tape = find(devices, "tape1");
        assertEquals(DumpDeviceSO.TAPE_TYPE, tape.getDeviceType());
        assertEquals("40", tape.getCapacity());

        ((DumpDeviceSO) find(devices, "dump1")).markArchive();
        devices = new DumpDevicesCtrSO(conn).open(1, null);
        assertEquals(DumpDeviceSO.ARCHIVEDB_TYPE, ((DumpDeviceSO) find(devices, "dump1")).getDeviceType());
        // Removes every dump device listed, which leaves the folder empty for the check below.
        for (Object o : devices)
            ((DumpDeviceSO) o).remove();
        assertTrue(new DumpDevicesCtrSO(conn).open(1, null).isEmpty());
    }

    @Test
    public void cacheIsCreatedGrownGivenAPoolBoundAndDropped() throws Exception {
        CacheSO wizard = new CacheSO(conn, "cache1");
        // The space left for caches before this one, which the sums below are checked against.
        int free = wizard.getRemainingSpace();
        // The size is in kilobytes: 20480 KB is 20 MB, which getConfiguredSize shows as "20.0".
        wizard.setCacheSize("20480");
        wizard.setCacheType("mixed");
        wizard.create();
        // Creating the cache costs its size plus the overhead the object works out for that size.
        assertEquals(free - 20480 - wizard.getOverheadInKB(20480), wizard.getRemainingSpace());

        CacheSO cache = find(new CachesCtrSO(conn).open(1, null), "cache1");
        assertTrue(cache.isActive() && cache.isMixed());
        assertEquals("20.0", cache.getConfiguredSize());
        cache.setConfigSize(30720);
        // Moves 5120 KB into a 16K pool out of the 2K pool; with the cache grown to 30720 KB, the
        // 2K pool keeps 25 MB and the 16K pool has 5 MB, as the pool list shows.
        cache.addPoolSize("5120.0", "16", "2");
        cache.bindDB("testdb");
        cache.initUsedSizeHashtable();
        List pools = cache.bufferPoolInit();
        assertEquals("[[2, 25.0, 2048, 10, -1], [16, 5.0, 1024, 10, -1]]", pools.toString());
        assertEquals("testdb", ((javax.swing.JLabel) ((List) cache.getDBList().get(0)).get(0)).getText());
        // A cache with a database bound to it must not be dropped; the database has to be unbound
        // first.
        try {
            cache.remove();
            fail("dropped a cache with a database bound to it");
        } catch (SQLException expected) {
        }
        cache.unbindDB("testdb");
        cache.remove();
        // Once the cache is gone, the space it took, overhead included, is free again.
        assertEquals(free, cache.getRemainingSpace());
        assertEquals(names(new CachesCtrSO(conn).open(1, null)).toString(), 1, new CachesCtrSO(conn).open(1, null).size());
    }

    @Test
    public void inMemoryDeviceTakesItsPagesFromAnInMemoryStorageCache() throws Exception {
        CacheSO wizard = new CacheSO(conn, "imcache");
        wizard.setCacheSize("10240");
        wizard.setCacheType(CacheSO.CACHE_TYPE_IM_DATABASE);
        wizard.create();
        DatabaseDeviceSO device = new DatabaseDeviceSO(conn, "");
        device.setDatabaseDeviceType(DatabaseDevicesCtrSO.IM_DATABASE_DEVICE);
        device.setDatabaseDeviceName("imdev1");
        device.setDatabaseDevicePhysicalName("imcache");
        device.setDatabaseDeviceSize("6M");
        device.create();
        // The same object is reused under a new name: 6M more does not fit in what is left of the
        // 10M cache, so create() must fail.
        device.setDatabaseDeviceName("imdev2"); // 6M more do not fit in the 10M cache
        try {
            device.create();
            fail("an in-memory device larger than its cache");
        } catch (SQLException expected) {
        }
        DatabaseDevicesCtrSO folder = new DatabaseDevicesCtrSO(conn);
        folder.setDatabaseDeviceType(DatabaseDevicesCtrSO.IM_DATABASE_DEVICE);
        // In-memory devices are listed only in their own folder, not in the default device folder
        // checked next.
        assertEquals("[imdev1]", names(folder.open(1)).toString());
        assertFalse(names(new DatabaseDevicesCtrSO(conn).open(1)).contains("imdev1"));
        CacheSO cache = find(new CachesCtrSO(conn).open(1, null), "imcache");
        assertTrue(cache.isInMemoryStorage());
        // 10M of cache less the 6M device leaves 4.0 unused.
        assertEquals("4.0", cache.getUnUsedSize());
        ((DatabaseDeviceSO) find(folder.open(1), "imdev1")).remove();
        cache.remove();
    }

    /**
     * A shared-disk cluster's private device: two server program stand-ins (stubs/ase/bin/dataserver) run the
     * instances q17a and q17b of cluster q17, whose database stand-ins answer at 5176 and 5177.
     */
    @Test
    public void privateDeviceOfAClusterInstance() throws Exception {
        // The property is saved here and restored in finally, because the test maps its own
        // instance ports.
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,q17a=5176,q17b=5177");
        File input = new File(dir.getRoot(), "q17.inp"), quorum = new File(dir.getRoot(), "q17.qrm");
        // The cluster input file names the cluster and its two instances, each with its own error
        // log in the temporary folder.
        java.nio.file.Files.write(input.toPath(), ("[cluster]\nname = q17\nmax instances = 2\n\n[management nodes]\nhostname = localhost\n\n"
                + "[instance]\nid = 1\nname = q17a\nnode = localhost\nerrorlog = " + dir.getRoot() + "/q17a.log\n\n"
                + "[instance]\nid = 2\nname = q17b\nnode = localhost\nerrorlog = " + dir.getRoot() + "/q17b.log\n").getBytes());
        String program = new File("stubs/ase/bin/dataserver").getAbsolutePath();
        // Builds the quorum device from the input file; an exit status other than 0 fails the test
        // before anything is started.
        assertEquals(0, new ProcessBuilder(program, "--cluster_input=" + input, "--buildquorum=force", "--quorum_dev=" + quorum).start().waitFor());
        List<Process> instances = new ArrayList<>();
        ASConnection q17a = null;
        try {
            for (String name : new String[] { "q17a", "q17b" })
                instances.add(new ProcessBuilder(program, "--quorum_dev=" + quorum, "--instance_name=" + name).start());
            // Polls the quorum file at most 50 times, 100 ms apart, until it matches the pattern;
            // after about 5 seconds the loop goes on anyway and the connect below shows whether
            // the instance is up.
            for (int i = 0; i < 50 && !new String(java.nio.file.Files.readAllBytes(quorum.toPath())).matches("(?s).*inst 2 4 .*"); i++)
                Thread.sleep(100);
            q17a = ASConnectionTest.connect(5176, "sa", "sapass");
            assertTrue(q17a.isCluster());
            File file = new File(dir.getRoot(), "pdev1.dat");
            // The third argument ties the device to instance q17a, so it is a private device of
            // that instance and not of the cluster.
            DatabaseDeviceSO wizard = new DatabaseDeviceSO(q17a, "", "q17a"); // the instance's Cluster Local Database Devices
            wizard.setDatabaseDeviceName("pdev1");
            wizard.setDatabaseDevicePhysicalName(file.getPath());
            wizard.setDatabaseDeviceNumber("9");
            wizard.setDatabaseDeviceSize(String.valueOf((int) wizard.getMBToPageSize(5)));
            wizard.isDirectIOSupported(); // as the wizard's options page asks
            wizard.create();
            assertEquals(5L << 20, file.length());
            // The device shows up only in the instance's folder, at the 5 MB that was asked for.
            assertEquals("5.00", ((DatabaseDeviceSO) find(new DatabaseDevicesCtrSO(q17a, "q17a").open(1), "pdev1")).getSize());
            assertFalse(names(new DatabaseDevicesCtrSO(q17a).open(1)).contains("pdev1")); // not the cluster's
            DatabaseDeviceSO stranger = new DatabaseDeviceSO(q17a, "", "q17z");
            stranger.setDatabaseDeviceName("pdev2");
            stranger.setDatabaseDevicePhysicalName(new File(dir.getRoot(), "pdev2.dat").getPath());
            stranger.setDatabaseDeviceNumber("10");
            // The size is given directly in pages here; the create is meant to fail on the
            // instance name, not on the size.
            stranger.setDatabaseDeviceSize("512");
            stranger.isDirectIOSupported();
            try {
                stranger.create();
                fail("a private device of an instance the cluster does not have");
            } catch (SQLException e) {
                // The cluster has no instance q17z, so the error has to name it.
                assertTrue(e.getMessage(), e.getMessage().contains("q17z"));
            }
        } finally {
            // Runs even when a step fails, so the connection, the started processes and the system
            // property never outlive the test.
            if (q17a != null)
                q17a.close();
            for (Process p : instances)
                p.destroy();
            if (servers == null)
                System.clearProperty("com.sybase.jdbc4.servers");
            else
                System.setProperty("com.sybase.jdbc4.servers", servers);
        }
    }
}
