/*
 * Tests AgentClient against fake plugin descriptions held in AgentInfo's static registry. The
 * descriptions are registered once before any test runs and removed after all tests finish, so
 * every test sees the same three: a cluster plugin at 0.0.9 and at 15.0.1, and one ASE plugin. The
 * tests cover version encoding, the connection mode chosen from the parameter string,
 * point-to-point and discovery connects, and the discovery filters. The registry is shared static
 * state, so removal must repeat the exact id, version and third argument used when adding.
 */
package com.sybase.ase.sdcadmin.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.ua.AgentInfo;
import com.sybase.ua.PluginInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AgentClientTest {

    /**
     * Builds a PluginInfo from one property pair, or two when key2 is non-null, and always passes
     * 1 as the third argument; the removal calls below rely on that 1.
     */
    static PluginInfo plugin(String id, String version, String key, String value, String key2, String value2) {
        Map props = new HashMap();
        props.put(key, value);
        if (key2 != null) {
            props.put(key2, value2);
        }
        return new PluginInfo(id, version, 1, props);
    }

    @BeforeClass
    public static void agentHostsTheClusterPlugins() {
        // This old cluster plugin is named "old" and sits below the minimum version, so the filter
        // test expects it to be refused even by name.
        AgentInfo.addPluginInfo(plugin(AgentClient.ASE_CLUSTER_PLUGIN_ID, "0.0.9", "clusterName", "old", null, null));
        AgentInfo.addPluginInfo(plugin(AgentClient.ASE_CLUSTER_PLUGIN_ID, "15.0.1", "clusterName", "mycluster",
                "serverName", "ase1"));
        AgentInfo.addPluginInfo(plugin(AgentClient.ASE_PLUGIN_ID, "15.0.1", "hostName", "node1", null, null));
    }

    @AfterClass
    public static void pluginsUnregistered() {
        AgentInfo.removePluginInfo(AgentClient.ASE_CLUSTER_PLUGIN_ID, "0.0.9", 1);
        AgentInfo.removePluginInfo(AgentClient.ASE_CLUSTER_PLUGIN_ID, "15.0.1", 1);
        AgentInfo.removePluginInfo(AgentClient.ASE_PLUGIN_ID, "15.0.1", 1);
    }

    @Test
    public void versionsCountMajorMinorAndRevision() {
        // The value 15000001 for 15.0.1 shows the major part counted in millions and the revision
        // in units; the minor weight is not fixed by these cases.
        assertEquals(15000001, AgentClient.getVersionValue("15.0.1"));
        assertEquals(AgentClient.ASE_MINIMUM_PLUGIN_VERSION_INT, AgentClient.getVersionValue("0.1.0"));
    }

    @Test(expected = NumberFormatException.class)
    public void aVersionWithLettersIsRefused() {
        // A non-numeric part is reported as NumberFormatException rather than mapped to a default
        // value.
        AgentClient.getVersionValue("15.x.1");
    }

    @Test
    public void connectsToTheAgentAndFindsTheClusterPlugin() throws Exception {
        AgentClient client = new AgentClient();
        client.setConnectionParamaters("rmi:localhost:9999");
        assertEquals(AgentClient.CONNECTION_MODE_POINT_TO_POINT, client.getAgentConnectionMode());
        // The cluster name is given in upper case and still connects. The expected version 15.0.1
        // shows that the newer cluster plugin is chosen over the registered 0.0.9 one.
        assertTrue(client.connect("MYCLUSTER", null, "sa", "pw"));
        assertEquals("15.0.1", client.getAseClusterPluginVersion());
        assertEquals("ase1", client.getAseClusterProperty("serverName"));
        assertEquals("node1", client.getAseProperty("hostName"));
    }

    @Test
    public void discoveryFindsTheAgentOfTheCluster() throws Exception {
        AgentClient client = new AgentClient();
        client.setConnectionParamaters("JINI:localhost:4160");
        assertEquals(AgentClient.CONNECTION_MODE_DISCOVERY, client.getAgentConnectionMode());
        assertTrue(client.connect("mycluster", "ase1", "sa", "pw"));
        AgentClient other = new AgentClient();
        other.setConnectionParamaters("JINI:localhost:4160");
        // A cluster with no registered plugin makes connect return false rather than throw.
        assertFalse(other.connect("othercluster", null, "sa", "pw"));
    }

    @Test
    public void filtersMatchIdVersionAndNames() {
        PluginInfo cluster = plugin(AgentClient.ASE_CLUSTER_PLUGIN_ID, "15.0.1", "clusterName", "c1", "serverName", "s1");
        // A null criterion skips that check, and the cluster name matches regardless of case.
        assertTrue(new ASEClusterDiscoveryFilter("C1", null).acceptAgentPlugin(cluster));
        assertTrue(new ASEClusterDiscoveryFilter(null, "s1").acceptAgentPlugin(cluster));
        // When both names are given, both must match.
        assertFalse(new ASEClusterDiscoveryFilter("c1", "s2").acceptAgentPlugin(cluster));
        assertFalse(new ASEClusterDiscoveryFilter("old", null).acceptAgentPlugin(
                plugin(AgentClient.ASE_CLUSTER_PLUGIN_ID, "0.0.9", "clusterName", "old", null, null)));
        // ASEDiscoveryFilter refuses a cluster plugin even with no host name, so the plugin id
        // must match first.
        assertFalse(new ASEDiscoveryFilter(null).acceptAgentPlugin(cluster));
        assertTrue(new ASEDiscoveryFilter("NODE1").acceptAgentPlugin(
                plugin(AgentClient.ASE_PLUGIN_ID, "15.0.1", "hostName", "node1", null, null)));
    }
}
