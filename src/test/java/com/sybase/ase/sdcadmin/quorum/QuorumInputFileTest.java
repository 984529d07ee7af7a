/*
 * Writes a cluster configuration to a quorum input file in a temporary folder and checks its text
 * lines. It covers the cluster section, the management nodes section and the per-instance
 * sections. It also checks where the config file line goes, depending on whether the instances
 * share one config file.
 */
package com.sybase.ase.sdcadmin.quorum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.util.XMLClusterTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuorumInputFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the file for c, requires its name to start with QI followed by the cluster name, and
     * returns its lines for the assertions.
     */
    private List<String> write(ICluster c) throws Exception {
        File f = new QuorumInputFile().writeTemporaryFile(c, tmp.getRoot());
        assertTrue(f.getName().startsWith("QImycluster"));
        return Files.readAllLines(f.toPath());
    }

    @Test
    public void writesClusterNodesAndInstanceSections() throws Exception {
        ICluster c = XMLClusterTest.cluster();
        c.setConfigFile("/opt/sybase/mycluster.cfg");
        c.getServer("ase1").setConfigFile("/opt/sybase/mycluster.cfg");
        c.getServer("ase2").setConfigFile("/opt/sybase/mycluster.cfg");
        List<String> lines = write(c);
        // Lines are found by offset from their section header, so these checks also fix the order
        // of keys inside each section.
        int cluster = lines.indexOf("[cluster]");
        assertEquals("\tname = mycluster", lines.get(cluster + 1));
        assertEquals("\tmax instances = 4", lines.get(cluster + 2));
        assertTrue(lines.contains("\tconfig file = /opt/sybase/mycluster.cfg"));
        int nodes = lines.indexOf("[management nodes]");
        assertEquals("\thostname = node1", lines.get(nodes + 1));
        assertEquals("\thostname = node2", lines.get(nodes + 2));
        // lastIndexOf finds the final [instance] section, the one for id 2; its primary port start
        // is the fifth line after the header.
        int instance = lines.lastIndexOf("[instance]");
        assertEquals("\tid = 2", lines.get(instance + 1));
        assertEquals("\tname = ase2", lines.get(instance + 2));
        assertEquals("\tprimary port start = 15100", lines.get(instance + 5));
        // An unset secondary interconnect is left out instead of being written as null.
        assertTrue(!lines.contains("\tsecondary protocol = null"));
    }

    @Test
    public void differingConfigFilesGoIntoTheInstanceSections() throws Exception {
        ICluster c = XMLClusterTest.cluster();
        c.getServer("ase1").setConfigFile("/a.cfg");
        c.getServer("ase2").setConfigFile("/b.cfg");
        c.setSecondaryInterconnect("udp");
        List<String> lines = write(c);
        int cluster = lines.indexOf("[cluster]");
        int nodes = lines.indexOf("[management nodes]");
        // Every line from [cluster] up to [management nodes] belongs to the cluster section. When
        // instances use different config files, none is written there, and each goes to its own
        // instance section, as /b.cfg shows.
        for (int i = cluster; i < nodes; i++) {
            assertTrue(!lines.get(i).startsWith("\tconfig file"));
        }
        assertTrue(lines.contains("\tconfig file = /b.cfg"));
        assertTrue(lines.contains("\tsecondary protocol = udp"));
    }
}
