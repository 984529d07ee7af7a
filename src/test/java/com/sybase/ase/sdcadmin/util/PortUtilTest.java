/*
 * Checks how PortUtil assigns port blocks from a base port for the sample cluster with four
 * maximum instances, with and without a secondary interconnect.
 */
package com.sybase.ase.sdcadmin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sybase.ase.sdcadmin.config.ICluster;

import org.junit.Test;

public class PortUtilTest {

    @Test
    public void picksConsecutivePortBlocksPerInstanceId() throws Exception {
        ICluster c = XMLClusterTest.cluster();
        PortUtil.calculatePortNumbers(c, Integer.valueOf(15000));
        // 5 ports per instance and interconnect, 4 instances: 20 ports a block
        assertEquals("15000", c.getServer("ase1").getPrimaryPortStart());
        assertEquals("15020", c.getServer("ase2").getPrimaryPortStart());
        // Without a secondary interconnect, the secondary start stays null.
        assertNull(c.getServer("ase2").getSecondaryPortStart());
        // The end is inclusive: 15000 plus a 20-port block, minus one, gives 15019.
        assertEquals(15019, PortUtil.calculatePortEnd(4, 15000));
    }

    @Test
    public void secondaryInterconnectPortsFollowThePrimaryRange() throws Exception {
        ICluster c = XMLClusterTest.cluster();
        c.setSecondaryInterconnect("udp");
        PortUtil.calculatePortNumbers(c, Integer.valueOf(15000));
        // Secondary ranges start after all four primary blocks: 15000 + 4 × 20 = 15080 for ase1,
        // then 15100 for ase2.
        assertEquals("15080", c.getServer("ase1").getSecondaryPortStart());
        assertEquals("15100", c.getServer("ase2").getSecondaryPortStart());
    }
}
