/*
 * Runs the plug-in inside the isql tool against a database server at localhost:5000. The tests
 * cover connecting, a failed login, statements split by a "go" delimiter, and the connection
 * properties display. Each test gets a new tool, which is disconnected and disposed afterwards.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import com.sybase.logon.AbstractConnectionInfo;

import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sybase.isql.ISQLPlugin.CommandLineOptionAffinity;
import sybase.isql.isql;

/** The jobs on the database server stand-in (server TESTSRV at port 5000, login sa/sapass), through the tool stand-in. */
public class ConnectionTest {
    private isql _tool;

    @Before
    public void open() throws Exception {
        // The shared defaults are static; nulling them makes this test's plug-in build them afresh
        // instead of reusing another test's.
        ASEISQLPlugin._defaultPreferences = null;
        _tool = new isql();
    }

    @After
    public void close() {
        // Runs even when the test has already disconnected or never connected.
        _tool.disconnect();
        _tool.dispose();
        // start with -d sets the static delimiter override; clearing it keeps it out of other
        // tests.
        Preference.setCommandDelimiterOverride(null);
    }

    private AbstractConnectionInfo info(String password) {
        // The password goes straight into the PWD field, so a value holding ";KEY=value" adds
        // fields to the connection string, as the last test relies on.
        return ASEISQLPlugin.getPlugin().getConnectionInfoFromCommandLineOptions(
            new String[] { "-c", "UID=sa;PWD=" + password + ";HOST=localhost;PORT=5000" }, CommandLineOptionAffinity.NONE);
    }

    @Test
    public void connectAndDisconnect() {
        assertTrue(_tool.getMessages(), _tool.connect(info("sapass")));
        assertTrue(_tool.getMessages(), _tool.getMessages().contains("Connected to jdbc:sybase:Tds:localhost:5000 (database server version "));
        // The version text is read back through the data the plug-in keeps for the tool's
        // connection.
        assertEquals("15.5", ASEISQLPlugin.getConnectionData(_tool.getConnection()).getVersion());
        _tool.disconnect();
        assertNull(_tool.getConnection());
        assertTrue(_tool.getMessages().endsWith("Disconnected.\n"));
    }

    @Test
    public void aWrongPasswordIsReported() {
        assertFalse(_tool.connect(info("wrong")));
        assertTrue(_tool.getMessages(), _tool.getMessages().startsWith("Unable to open database connection.\nLogin failed"));
    }

    @Test
    public void statementsRunWithTheirMessagesAndResults() {
        _tool.start(new String[] { "-c", "UID=sa;PWD=sapass;HOST=localhost;PORT=5000", "-d", "go" });
        // Two batches, each ended by a line holding only the delimiter: a print whose text lands
        // in the messages, then a query whose rows land in the results.
        _tool.execute("print 'hello from the server'\ngo\nselect name, dbid from master.dbo.sysdatabases where dbid < 3 order by dbid\ngo\n");
        assertTrue(_tool.getMessages(), _tool.getMessages().contains("hello from the server\n"));
        DefaultTableModel rows = _tool.getResults();
        // dbid < 3 keeps two databases, ordered by dbid, so master comes first.
        assertEquals(2, rows.getRowCount());
        assertEquals("master", rows.getValueAt(0, 0));
    }

    @Test
    public void connectionPropertiesQuoteWhatTheyQuery() {
        // The password ends the PWD field and adds SERVER=TEST'SRV, a name with an apostrophe that
        // must come back unchanged in SERVER_NAME and CONNECTION_STRING.
        _tool.connect(info("sapass;SERVER=TEST'SRV"));
        _tool.showConnectionProperties();
        String m = _tool.getMessages();
        assertTrue(m, m.contains("HOST_NAME = localhost\n"));
        assertTrue(m, m.contains("SERVER_TCPIP_PORT = 5000\n"));
        assertTrue(m, m.contains("DATABASE_NAME = master\n"));
        assertTrue(m, m.contains("SERVER_NAME = TEST'SRV\n"));
        assertTrue(m, m.contains("CONNECTION_STRING = UID=sa;PWD=sapass;HOST=localhost;PORT=5000;SERVER=TEST'SRV\n"));
        // Matches four dot-separated runs of digits on a line of their own, whatever address the
        // host has.
        assertTrue(m, m.matches("(?s).*HOST_TCPIP_ADDRESS = \\d+\\.\\d+\\.\\d+\\.\\d+\n.*"));
    }
}
