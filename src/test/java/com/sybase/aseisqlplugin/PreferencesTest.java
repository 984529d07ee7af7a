/*
 * Checks how ASEISQLPlugin resolves preference values from what the host saved, overrode and
 * locked, how a temporary value shadows the stored one, and what disconnect does with the
 * commitOnExit preference. TestHost supplies the host's lists, and its recording JDBC connection
 * shows which calls disconnect made.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import com.sybase.ase.logon.ASEConnectionInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLPreference;

public class PreferencesTest {
    @Test
    public void savedValuesComeBeforeOverriddenDefaultsAndLocksHold() {
        TestHost host = new TestHost();
        host.saved = new ISQLPreference[] { new Preference("NULLS", "(NULL)", "-", false) };
        // Name and value pairs; nulls also has a saved value, which wins over "ignored".
        host.overridden = new String[] { "truncationLength", "80", "nulls", "ignored" };
        host.locked = new String[] { "autoCommit" };
        ASEISQLPlugin plugin = host.plugin();
        // "nulls" finds the value saved as "NULLS", truncationLength takes the override,
        // maximumDisplayedRows keeps its default, and an unknown name gives null.
        assertArrayEquals(new String[] { "-", "80", "500", null },
            plugin.getPreferenceValues(null, "nulls", "truncationLength", "maximumDisplayedRows", "unknown"));
        assertTrue(plugin.isPreferenceLocked(null, "autoCommit"));

        // autoCommit is locked, so this set is ignored and the value stays On.
        plugin.setStringPreference(null, "autoCommit", "Off");
        assertEquals("On", plugin.getPreferenceValues(null, "autoCommit")[0]);
    }

    @Test
    public void aTemporaryValueShadowsTheStoredOneUntilTheNextSet() {
        TestHost host = new TestHost();
        ASEISQLPlugin plugin = host.plugin();
        ISQLConnection c = TestHost.connection(TestHost.jdbc(new ArrayList<String>(), null), new ASEConnectionInfo());
        plugin.initializeConnection(c, c.getJDBCConnection());
        // true sets a temporary value, which getPreferenceValues returns instead of the stored
        // one.
        plugin.setPreferenceValue(c, true, "nulls", "?");
        assertEquals("?", plugin.getPreferenceValues(c, "nulls")[0]);
        // A non-temporary set replaces both: "NULL" now comes back, not "?".
        plugin.setPreferenceValue(c, false, "nulls", "NULL");
        assertEquals("NULL", plugin.getPreferenceValues(c, "nulls")[0]);
        assertEquals(13, plugin.getPreferences(c).length);
    }

    @Test
    public void theCommandsPageDecidesWhetherDisconnectCommits() throws Exception {
        TestHost host = new TestHost();
        ASEISQLPlugin plugin = host.plugin();
        List<String> calls = new ArrayList<String>();
        ISQLConnection c = TestHost.connection(TestHost.jdbc(calls, null), new ASEConnectionInfo());
        plugin.initializeConnection(c, c.getJDBCConnection());
        CommandsCustomizerPage page = new CommandsCustomizerPage(c);
        // Accepting the page unchanged keeps commitOnExit on, so disconnect commits and then
        // closes.
        page.acceptChanges();
        plugin.disconnect(c);
        assertTrue(calls.toString(), calls.contains("commit") && calls.contains("close"));

        calls.clear();
        ((javax.swing.JCheckBox) ((javax.swing.JPanel) page.getComponent(0)).getComponent(1)).setSelected(false);
        page.acceptChanges();
        assertEquals("Off", plugin.getPreferenceValues(c, "commitOnExit")[0]);
        plugin.disconnect(c);
        // With commitOnExit Off, disconnect closes without committing.
        assertFalse(calls.toString(), calls.contains("commit"));
        assertTrue(calls.contains("close"));
    }

    @Test
    public void aFailedCommitOnDisconnectIsReportedCleanedUp() throws Exception {
        TestHost host = new TestHost();
        ASEISQLPlugin plugin = host.plugin();
        // A message, SQL state and vendor code 7415; the recording connection throws this from
        // commit during disconnect.
        SQLException error = new SQLException("[Driver][JZ0] The transaction log in database testdb is almost full and"
            + " your transaction is being suspended until space is made available", "ZZZZZ", 7415);
        ISQLConnection c = TestHost.connection(TestHost.jdbc(new ArrayList<String>(), error), new ASEConnectionInfo());
        plugin.initializeConnection(c, c.getJDBCConnection());
        plugin.disconnect(c);
        // The failed commit is written as kind 2: a heading line, then the message without its
        // bracketed prefix and broken over lines, then a line with the code and state.
        assertEquals("2:Could not commit changes before disconnecting.\n"
            + "The transaction log in database testdb is almost full and your\n"
            + "transaction is being suspended until space is made available\n"
            + "SQLCODE=7415, ODBC 3 State=\"ZZZZZ\"\n", host.lines.get(0));
    }
}
