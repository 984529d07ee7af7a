/*
 * Drives RemoteServerSO against the server on port 5000 through one connection, opened after the
 * plugin starts and closed once all tests end. The create helper fills in a new server as the
 * wizard does and returns the copy that findObject reads back. The tests then check network names,
 * option bits, login mappings, connection tests and removal on that copy. Each test creates and
 * removes its own remote servers.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.sql.ASResultSet;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Remote Servers folder: the wizard's server, its options and login mappings on the property sheet, and Delete. */
public class RemoteServerSOTest {
    /**
     * Used only to give startPlugin its folder.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    private static ASConnection conn;

    @BeforeClass
    public static void connect() throws Exception {
        JobSchedulerTest.startPlugin(dir);
        conn = ASConnectionTest.connect(5000, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
    }

    /** The server as the wizard creates it and the folder lists it. */
    private static RemoteServerSO create(String name, String network) throws SQLException {
        RemoteServerSO wizard = new RemoteServerSO(conn);
        wizard.setName(name);
        wizard.setNetworkName(network);
        wizard.setClassName("ASEnterprise");
        wizard.create();
        return new RemoteServerSO(conn, name).findObject();
    }

    @Test
    public void aServerIsAddedRenamedGivenOptionsAndDropped() throws Exception {
        // The wizard's class list must offer at least these two classes.
        assertTrue(Arrays.asList(new RemoteServerSO(conn).getClassNameList()).containsAll(Arrays.asList("ASEnterprise", "sql_server")));
        RemoteServerSO rs = create("RS_ONE", "SRV_ONE");
        assertEquals("SRV_ONE", rs.getNetworkName());
        assertEquals("ASEnterprise", rs.getClassName());
        rs.changeNetworkName("SRV_TWO");
        // rs is re-read so the next assertion checks the server's stored network name, not a field
        // of the object.
        rs = rs.findObject();
        assertEquals("SRV_TWO", rs.getNetworkName());

        assertTrue("timeouts is on while its bit is clear", rs.getOptionStatus("timeouts"));
        rs.setOptionStatus("timeouts", false);
        rs.setOptionStatus("readonly", true);
        // Re-read after both option changes before checking them.
        rs = rs.findObject();
        assertFalse(rs.getOptionStatus("timeouts"));
        assertTrue(rs.getOptionStatus("readonly"));
        // An option never set stays off.
        assertFalse(rs.getOptionStatus("net password encryption"));

        // After removal findObject returns null. Setting an option of the dropped server throws an
        // SQLException whose message names it.
        rs.remove();
        assertNull(new RemoteServerSO(conn, "RS_ONE").findObject());
        try {
            rs.setOptionStatus("readonly", false);
            fail("an option of a dropped server");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("RS_ONE"));
        }
    }

    @Test
    public void loginsAreMappedByDefaultSpecificallyAndAsExternalLogins() throws Exception {
        RemoteServerSO rs = create("RS_MAP", "SRV_MAP");
        rs.globalMapToSame();
        // Called after each mapping change and before the getters that report the mapping.
        rs.setDefaultLoginProperty();
        assertTrue(rs.isLoginMapToSame());
        // The map-to-same mapping is dropped before a map-to-one login is set.
        rs.dropMapToSame();
        rs.setGlobalMapToOne("testuser");
        rs.setDefaultLoginProperty();
        assertEquals("testuser", rs.getGlobalLogin());

        // The trusted choice is passed as the localized MSG_TRUSTED text and comes back as 1 in
        // the third column.
        rs.addRemoteLogin("remote_joe", "sa", ASEUtils.getString("MSG_TRUSTED"));
        // Each row holds the remote login, the local login and the trusted flag; the result set is
        // closed once read.
        ASResultSet specific = rs.getSpecificTableMapping();
        assertTrue(specific.getNextRow());
        assertEquals("remote_joe", specific.getColumnString(1));
        assertEquals("sa", specific.getColumnString(2));
        assertEquals("trusted", "1", specific.getColumnString(3));
        specific.close();

        // One mapping by login, using the localized login label as its kind, and one by role with
        // an empty password.
        rs.addExternalLoginRole("testuser", ASEUtils.getString("DISP_LOGIN_TEXT"), "rtest", "secret1");
        rs.addExternalLoginRole("sa_role", "role", "rrole", "");
        Vector cis = rs.getCISMapping();
        assertEquals(2, cis.size());
        // Rows come back as Object arrays of external name, login and role, the role mapping
        // first, with an empty string where a field does not apply.
        assertEquals(Arrays.asList("rrole", "", "sa_role"), Arrays.asList((Object[]) cis.get(0)));
        assertEquals(Arrays.asList("rtest", "testuser", ""), Arrays.asList((Object[]) cis.get(1)));
        rs.dropExternalLogin("testuser", ASEUtils.getString("DISP_LOGIN_TEXT"));
        assertEquals(1, rs.getCISMapping().size());

        rs.remove(); // with droplogins
        assertNull(new RemoteServerSO(conn, "RS_MAP").findObject());
    }

    @Test
    public void testConnectionReachesTheServerTheNetworkNameNames() throws Exception {
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        // Adds RS_TC to the server map so a network name of RS_TC reaches a listening port; the
        // previous value is restored in finally.
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,RS_TC=5216");
        try {
            RemoteServerSO rs = create("RS_TC", "RS_TC");
            assertTrue(rs.testConnection());
            rs.remove();
            rs = create("RS_NONE", "NO_SUCH_SRV"); // no server answers as its network name
            assertFalse(rs.testConnection());
            rs.remove();
        } finally {
            // Restores the property as found, clearing it if it was unset, even when an assertion
            // failed.
            if (servers == null)
                System.clearProperty("com.sybase.jdbc4.servers");
            else
                System.setProperty("com.sybase.jdbc4.servers", servers);
        }
    }
}
