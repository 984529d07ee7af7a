package com.sybase.ase.sdcadmin.quorum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.util.XMLClusterTest;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs on the quorum library stand-in that .ci/run builds into stubs/ase/lib. */
public class QuorumTest {
    static final File LIB = new File("stubs/ase/lib");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Quorum quorum;

    @Before
    public void openDevice() throws Exception {
        Assume.assumeTrue("quorum library stand-in not built", new File(LIB, System.mapLibraryName("sybquorum")).exists());
        quorum = new Quorum(LIB, new File(tmp.getRoot(), "quorum.dat"));
    }

    private void load(ICluster c) throws Exception {
        File input = new QuorumInputFile().writeTemporaryFile(c, tmp.getRoot());
        quorum.qHelper.loadInputFile(input.getPath());
    }

    static ICluster cluster() throws Exception {
        ICluster c = XMLClusterTest.cluster();
        c.setConfigFile("/opt/sybase/mycluster.cfg");
        c.getServer("ase1").setConfigFile("/opt/sybase/mycluster.cfg");
        c.getServer("ase2").setConfigFile("/opt/sybase/mycluster.cfg");
        c.getServer("ase2").setLogFile("/opt/sybase/ase2.log");
        return c;
    }

    @Test
    public void loadsAClusterInputFileOntoTheDevice() throws Exception {
        assertFalse(quorum.isClusterDefined());
        load(cluster());
        assertTrue(quorum.isClusterDefined());
        QuorumCluster qc = quorum.getQuorumCluster();
        assertEquals("mycluster", qc.getName());
        assertEquals(4, qc.getMaxInstances());
        QuorumInstance[] instances = quorum.getQuorumInstances();
        assertEquals(4, instances.length);
        assertEquals("ase2", instances[1].getName());
        assertEquals("node2", instances[1].getInstanceNode());
        assertEquals("/opt/sybase/ase2.log", instances[1].getLogFile());
        assertNull(instances[2]);
        assertEquals(2, quorum.getInstanceId("ase2"));
        assertArrayEquals(new String[] { "node1", "node2" }, quorum.getNodes());
        assertEquals(6, quorum.getQuorumStatus().getInstanceStatus(1));
        assertFalse(quorum.getQuorumStatus().isRunning(2).booleanValue());
    }

    @Test
    public void anInstanceIdBeyondMaxInstancesIsRefused() throws Exception {
        ICluster c = cluster();
        c.setMaxInstances(Integer.valueOf(1));
        try {
            load(c);
            fail();
        } catch (QuorumException e) {
            assertEquals("Quorum device: no such instance:  0", e.getCause().getMessage());
        }
        assertFalse(quorum.isClusterDefined());
    }

    @Test
    public void addsAndDropsAnInstance() throws Exception {
        load(cluster());
        QuorumInstance ins = new QuorumInstance();
        ins.setInstanceId(3);
        ins.setName("ase3");
        ins.setInstanceNode("node3");
        ins.setPrimaryAddress("node3-priv");
        ins.setPrimaryPortStart("15040");
        quorum.addQuorumInstance(ins);
        assertEquals("node3", quorum.getQuorumInstance("ase3").getInstanceNode());
        assertEquals("15040", quorum.getQuorumInstance(3).getPrimaryPortStart());
        quorum.dropQuorumInstance("ase3");
        assertNull(quorum.getQuorumInstance("ase3"));
    }

    @Test
    public void aClusterKeepsItsIdentifiersInItsPropertiesAndItsClone() throws Exception {
        load(cluster());
        QuorumCluster qc = quorum.getQuorumCluster();
        assertNotNull(qc.getProperties().getProperty("QuorumId"));
        assertNotNull(((QuorumCluster) qc.clone()).getQuorumIdentifiers());
    }

    @Test
    public void theWrongTypeStatusHasItsOwnMessage() throws Exception {
        Method m = QHelper.class.getDeclaredMethod("qrmStatusToResKey", int.class, int.class);
        m.setAccessible(true);
        assertEquals("Quorum device: wrong request type:  0", m.invoke(quorum.qHelper, 11, 0));
    }
}
