/*
 * Round-trips a two-instance cluster through XMLCluster's string form and checks the fields read
 * back. The tests also cover backup server settings, refusal when the primary interconnect is
 * missing, and a null result for unparsable XML. The cluster() and server() helpers are shared
 * fixtures, also used by the InterfacesHelper and PortUtil tests.
 */
package com.sybase.ase.sdcadmin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;

import java.util.ResourceBundle;

import org.junit.Test;

public class XMLClusterTest {

    /**
     * Builds a cluster with four maximum instances and servers under ids 1 and 2. The servers sit
     * on different nodes but share query port 5000 and primary start 15100.
     */
    public static ICluster cluster() throws ClusterConfigException {
        ICluster c = ClusterConfigFactory.createCluster(null);
        c.setName("mycluster");
        c.setMaxInstances(Integer.valueOf(4));
        c.setPrimaryInterconnect("udp");
        c.setInstallationMode("shared");
        c.setInterfacesPath("/opt/sybase");
        c.addServer(Integer.valueOf(1), server("ase1", "node1", "5000", "15100"));
        c.addServer(Integer.valueOf(2), server("ase2", "node2", "5000", "15100"));
        return c;
    }

    /**
     * The primary address is the node name plus "-priv", for example node1-priv. The query
     * transport is tcp, and no secondary port is set.
     */
    static IServer server(String name, String node, String queryPort, String portStart) {
        IServer s = ClusterConfigFactory.createServer(null);
        s.setName(name);
        s.setNode(node);
        s.setPrimaryAddress(node + "-priv");
        s.setQueryPort(queryPort);
        s.setQueryTransport("tcp");
        s.setPrimaryPortStart(portStart);
        return s;
    }

    @Test
    public void writesAndReadsBackAClusterConfiguration() throws Exception {
        String xml = XMLCluster.getXMLClusterString(cluster());
        ICluster back = XMLCluster.getICluster(xml);
        assertEquals("mycluster", back.getName());
        assertEquals(Integer.valueOf(4), back.getMaxInstances());
        assertEquals("udp", back.getPrimaryInterconnect());
        IServer[] servers = back.getServersArray();
        assertEquals(2, servers.length);
        // After the round trip, servers can be found both by numeric id and by name.
        assertEquals("ase2", back.getServer(Integer.valueOf(2)).getName());
        assertEquals("node2", back.getServer("ase2").getNode());
        assertEquals("5000", back.getServer("ase1").getQueryPort());
        assertEquals("15100", back.getServer("ase1").getPrimaryPortStart());
    }

    @Test
    public void readsBackTheBackupServersOfEachInstance() throws Exception {
        ICluster c = cluster();
        // Backup settings are set at cluster level and, for ase2 only, at instance level; the
        // per-instance name must survive the round trip.
        c.setBackupServerName("mycluster_BS");
        c.setMultipleBackupServersPresent(true);
        c.setBackupServersPolicy("dedicated");
        c.getServer("ase2").setBackupServerName("ase2_BS");
        c.getServer("ase2").setBackupServerPort("5162");
        ICluster back = XMLCluster.getICluster(XMLCluster.getXMLClusterString(c));
        assertEquals("dedicated", back.getBackupServersPolicy());
        assertEquals("ase2_BS", back.getServer("ase2").getBackupServerName());
    }

    @Test
    public void aConfigurationWithoutPrimaryInterconnectIsRefused() throws Exception {
        ICluster c = cluster();
        // Without a primary interconnect, serialising throws. The message is resolved through the
        // resource bundle.
        c.setPrimaryInterconnect(null);
        try {
            XMLCluster.getXMLClusterString(c);
            fail();
        } catch (ClusterConfigException e) {
            assertEquals("The cluster configuration lacks the primary interconnect.",
                    e.getMessage(ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res")));
        }
    }

    @Test
    public void unparsableXmlGivesNoCluster() {
        // Truncated XML gives null rather than an exception.
        assertNull(XMLCluster.getICluster("<cluster"));
    }
}
