/*
 * Runs InterfacesHelper against a real interfaces file in a temporary folder. The tests add
 * cluster and instance entries, drop them again, and re-read the file through fresh helpers. Each
 * new helper reads from disk, so the assertions check what was persisted rather than in-memory
 * state.
 */
package com.sybase.ase.sdcadmin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.ase.sdcadmin.config.ICluster;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InterfacesHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void addsAndDropsAnInstanceEntryInTheInterfacesFile() throws Exception {
        String dir = tmp.getRoot().getPath();
        ICluster c = XMLClusterTest.cluster();
        // Called on the empty folder, the three-argument constructor is the one the test relies on
        // to start the file.
        new InterfacesHelper(dir, true, null).addClusterEntry(c);

        // The server joins the cluster model before addInstance, which is why the cluster's
        // service count below is 3.
        c.addServer(Integer.valueOf(3), XMLClusterTest.server("ase3", "node3", "5002", "15200"));
        new InterfacesHelper(dir).addInstance(c, "ase3", "node3", "5002");

        InterfacesHelper read = new InterfacesHelper(dir);
        assertEquals("node3", read.getHost("ase3"));
        assertEquals("5002", read.getPort("ase3"));
        assertEquals(3, read.getServices("mycluster").size());
        assertTrue(read.hostPortEntryExists("node3", "5002"));
        String text = new String(Files.readAllBytes(new File(dir, "interfaces").toPath()));
        // The expected layout is the name line, then tab-indented query and master lines, each
        // ending in a newline.
        assertTrue(text.contains("ase3\n\tquery tcp ether node3 5002\n\tmaster tcp ether node3 5002\n"));

        // The server leaves the model before dropInstance, mirroring the add order; two services
        // remain.
        c.dropServer("ase3");
        read.dropInstance(c, "ase3", "node3", "5002");
        InterfacesHelper after = new InterfacesHelper(dir);
        assertFalse(after.entryExists("ase3"));
        assertTrue(after.entryExists("ase1"));
        assertFalse(after.hostPortEntryExists("node3", "5002"));
        assertEquals(2, after.getServices("mycluster").size());
    }

    @Test
    public void serviceExistsComparesOnlyMasterServices() throws Exception {
        String dir = tmp.getRoot().getPath();
        InterfacesHelper h = new InterfacesHelper(dir, true, null);
        h.addEntry("bs", "node1", "5005");
        // With the master line dropped, the query line remains, yet serviceExists is false.
        h.dropServiceFromServer("bs", "master", "node1", "5005");
        assertFalse(h.serviceExists("bs", "node1", "5005"));
        h.addServiceToServer("bs", "master", "node1", "5005");
        // A fresh helper reading the file sees the re-added master service.
        assertTrue(new InterfacesHelper(dir).serviceExists("bs", "node1", "5005"));
    }
}
