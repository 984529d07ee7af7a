package com.sybase.aseplugin.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.ase.logon.ASEConnectionInfo;

import java.sql.SQLException;

import org.junit.Test;

/** Connecting to the database server and disconnecting, as the logon dialog and the Disconnect command do. */
public class ASConnectionTest {
    /** The logon dialog's values: the server's name, localhost, the port, the user and password. */
    public static ASConnection connect(int port, String user, String password) throws Exception {
        ASEConnectionInfo info = new ASEConnectionInfo();
        info.setServerName("TESTSRV");
        info.host = "localhost";
        info.port = port;
        info.setUserName(user);
        info.setPassword(password);
        return new ASConnection(info, 0);
    }

    @Test
    public void connectsWithThePasswordAndAWrongOneIsRefused() throws Exception {
        ASConnection conn = connect(5000, "sa", "sapass");
        assertEquals("TESTSRV", conn.getServerServerName());
        assertEquals("15.5", conn.getVersion());
        conn.close();
        try {
            connect(5000, "sa", "wrong");
            fail("connected with a wrong password");
        } catch (SQLException e) {
            assertEquals(ASConnection.SQL_STATE_LOGIN_FAILED, e.getSQLState());
        }
    }

    /**
     * A reopen the server refuses reports the refused login, not the closed old connection, and a
     * connection found dead stays dead, so the reconnect tries again.
     */
    @Test
    public void aRefusedReopenReportsTheLoginError() throws Exception {
        ASConnection sa = connect(5000, "sa", "sapass");
        sa.executeCommand("exec sp_addlogin asc_reopen, 'reopen12'");
        try {
            ASConnection conn = connect(5000, "asc_reopen", "reopen12");
            conn.close();
            try {
                conn.executeCommand("print 'up?'", false);
            } catch (SQLException dead) {
            }
            sa.executeCommand("exec sp_locklogin asc_reopen, 'lock'");
            try {
                conn.open();
                fail("reopened a locked login");
            } catch (SQLException e) {
                assertEquals(ASConnection.SQL_STATE_LOGIN_FAILED, e.getSQLState());
            }
            assertTrue("a refused reopen marked the dead connection alive", conn.isDead());
        } finally {
            sa.executeCommand("exec sp_droplogin asc_reopen");
            sa.close();
        }
    }

    /** A command's quoted text reaches the server as written: its blanks, commas and equals signs stay. */
    @Test
    public void aCommandKeepsItsQuotedTextAsWritten() throws Exception {
        ASConnection conn = connect(5000, "sa", "sapass");
        try {
            String out = conn.executeCommand("print 'one  two ,three = four'");
            assertTrue(out, out.contains("one  two ,three = four"));
        } finally {
            conn.close();
        }
    }

    /** The command permission check leaves the session in the database it was working in. */
    @Test
    public void theCommandPermissionCheckKeepsTheCurrentDatabase() throws Exception {
        ASConnection conn = connect(5000, "sa", "sapass");
        try {
            conn.executeCommand("use testdb");
            conn.hasCommandPermission("203");
            conn.getRSet().open("select db_name()");
            conn.getRSet().getNextRow();
            assertEquals("testdb", conn.getRSet().getColumnString(1));
            conn.getRSet().close();
        } finally {
            conn.close();
        }
    }

    @Test
    public void disconnectClosesTheConnection() throws Exception {
        ASConnection conn = connect(5000, "sa", "sapass");
        assertFalse(conn.getConnection().isClosed());
        conn.close();
        assertTrue(conn.getConnection() == null || conn.getConnection().isClosed());
    }
}
