/*
 * Drives one server at 5214 through becoming the secondary companion of the server at 5213, using
 * the plug-in's HA objects against live servers. The class rule's folder and the server map in a
 * system property are set up once, before one long test whose steps must run in order, since each
 * step leaves the servers in the state the next one needs. The two helpers read state from both
 * sides: folder() lists what the local HA folder shows, and primaryState() asks the remote server
 * for its own state number. The system property is put back afterwards so that other test classes
 * see their own mapping.
 */
package com.sybase.aseplugin.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.sql.ASResultSet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The HA Services folder of a server (HASEC, at 5214) that becomes the secondary companion of another
 * (HAPRI, at 5213): the wizard's choices and advisory, configure, suspend and resume, the failover when
 * the primary shuts down, and the failback.
 */
public class CompanionSOTest {
    /**
     * One folder for the whole class, because the plug-in is started once in connect() and keeps
     * using it.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();
    /**
     * The value the property had before this class changed it, kept so disconnect() can restore
     * it; it is null when the property was unset.
     */
    private static String servers;
    private static ASConnection conn;

    @BeforeClass
    public static void connect() throws Exception {
        servers = System.getProperty("com.sybase.jdbc4.servers");
        // Names each server the tests reach by its port, so that remote-server names such as HAPRI
        // resolve to 5213.
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,HAPRI=5213,HASEC=5214");
        JobSchedulerTest.startPlugin(dir);
        // The secondary's own connection; every call below, including the remote ones, goes
        // through it.
        conn = ASConnectionTest.connect(5214, "sa", "sapass");
    }

    @AfterClass
    public static void disconnect() throws Exception {
        conn.close();
        // System.setProperty rejects a null value, so an unset property has to be cleared instead.
        if (servers == null)
            System.clearProperty("com.sybase.jdbc4.servers");
        else
            System.setProperty("com.sybase.jdbc4.servers", servers);
    }

    /** The local companion state the folder shows, and its companions. */
    private static String folder() throws SQLException {
        // A fresh folder object each time, so the list reflects the server now and not a cached
        // earlier open.
        HAsCtrSO folder = new HAsCtrSO(conn, null);
        List<String> names = new ArrayList<>();
        // Each entry is written as the companion's name and its state text, for example "HAPRI"
        // followed by the asynchronous-mode label; an empty list prints as "[]".
        for (Object o : folder.open(0, null))
            names.add(((HASO) o).getName() + " " + ((HASO) o).getHAServerState());
        return names.toString();
    }

    private static int primaryState() throws SQLException {
        ASResultSet rs = new ASResultSet(conn);
        // Runs the query on HAPRI through sp_remotesql; only the first column of the first row is
        // read.
        rs.open("exec sp_remotesql HAPRI, 'select @@cmpstate'");
        rs.getNextRow();
        int state = rs.getColumnInt(1);
        rs.close();
        return state;
    }

    @Test
    public void aCompanionIsConfiguredSuspendedResumedFailsOverAndFailsBack() throws Exception {
        // HA must start off so the test can show that the switch is what turns it on.
        assertFalse(conn.isHAEnabled());
        conn.executeCommand("exec sp_configure 'enable HA', 1");
        assertTrue(conn.isHAEnabled());
        assertEquals("[]", folder()); // single-server mode
        RemoteServerSO rs = new RemoteServerSO(conn);
        rs.addRemoteServer("HAPRI", "HAPRI", "ASEnterprise");
        // Both remote names point at HAPRI, so the wizard's choices can be checked to offer HAPRI
        // but leave out SYB_HACMP.
        rs.addRemoteServer("SYB_HACMP", "HAPRI", "ASEnterprise");

        HASO wizard = new HASO(conn, new HAsCtrSO(conn, null));
        List<String> choices = new ArrayList<>();
        // Each choice row is a Vector whose first cell is a JLabel holding the server name.
        for (Object row : wizard.getCompanionSvrChoice())
            choices.add(((JLabel) ((Vector) row).get(0)).getText());
        assertTrue(choices.toString(), choices.contains("HAPRI") && !choices.contains("SYB_HACMP"));
        // The advisory is run before create() and has to report that HA is still off on HAPRI.
        assertTrue(wizard.doCompanionAdvisory("HAPRI"), wizard.doCompanionAdvisory("HAPRI").contains("'enable HA' is off on server 'HAPRI'"));
        wizard.setRemoteServerName("HAPRI");
        // create() has to fail while the primary's HA is off; fail() is reached only if no
        // exception was thrown.
        try {
            wizard.create();
            fail("a companion whose HA is off");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("'enable HA' is off"));
        }
        // The "HAPRI..." prefix runs sp_configure on the remote server, which lets the next
        // create() succeed.
        conn.executeCommand("exec HAPRI...sp_configure 'enable HA', 1");
        wizard.create();
        assertEquals("[HAPRI " + ASEUtils.getString("IDS_SYB_HA_MODE_ASNC") + "]", folder());
        // The primary's state number after configuring; the suspend and resume steps below are
        // checked against it changing to 8 and back to 7.
        assertEquals(7, primaryState());

        // The companion that create() made, read back as the first and only entry of a freshly
        // opened folder.
        HASO ha = (HASO) new HAsCtrSO(conn, null).open(0, null).get(0);
        ha.suspendCompanion();
        assertEquals("[HAPRI " + ASEUtils.getString("IDS_SYB_HA_MODE_ASSU") + "]", folder());
        assertEquals(8, primaryState());
        ha.resumeCompanion();
        assertEquals(7, primaryState());

        // Shutting the primary down is what moves the secondary into the failover state checked
        // next.
        conn.executeCommand("exec sp_remotesql HAPRI, 'shutdown'");
        assertEquals("[HAPRI " + ASEUtils.getString("IDS_SYB_HA_MODE_ASFO") + "]", folder());
        ha.failbackCompanion();
        assertEquals("[HAPRI " + ASEUtils.getString("IDS_SYB_HA_MODE_ASFB") + "]", folder());
        // After failback the primary is still down, so resuming must be refused with a message
        // about the shutdown.
        try {
            ha.resumeCompanion();
            fail("resuming while the primary is down");
        } catch (SQLException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("shut down"));
        }
    }
}
