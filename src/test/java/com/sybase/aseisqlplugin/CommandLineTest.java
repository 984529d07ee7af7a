/*
 * Checks how ASEISQLPlugin rewrites the tool's command-line options and builds connection info
 * from them, each test on a fresh plug-in from TestHost. Options the plug-in consumes leave the
 * array and become preferences, a bad port leaves the array untouched, and a host that is too old
 * is refused.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import com.sybase.ase.logon.ASEConnectionInfo;

import org.junit.After;
import org.junit.Test;

import sybase.isql.ISQLPlugin.CommandLineOptionAffinity;
import sybase.isql.isql;

public class CommandLineTest {
    @After
    public void clearOverride() {
        // -d sets a static override that every plug-in shares, so it is cleared after each test or
        // the "go" delimiter would leak into later ones.
        Preference.setCommandDelimiterOverride(null);
    }

    @Test
    public void optionsAreSortedAndTheDelimiterOverridesThePreference() {
        ASEISQLPlugin plugin = new TestHost().plugin();
        String[] out = plugin.processCommandLineOptions(
            new String[] { "-c", "UID=sa;HOST=a;PORT=1", "-d", "go", "-host", "b", "-port", "05001", "-x" });
        // -d and its value are gone from the result, and "05001" comes back as "5001": the port is
        // parsed as a number and written out again.
        assertArrayEquals(new String[] { "-c", "UID=sa;HOST=a;PORT=1", "-host", "b", "-port", "5001", "-x" }, out);
        assertEquals("go", plugin.getPreferenceValues(null, "commandDelimiter")[0]);

        // Later -host and -port win over those of -c.
        ASEConnectionInfo info = (ASEConnectionInfo) plugin.getConnectionInfoFromCommandLineOptions(out, CommandLineOptionAffinity.NONE);
        assertEquals("b", info.host);
        assertEquals(5001, info.port);
        assertEquals("sa", info.getUserName());
        // -c gave no DBN, so the URL ends at host and port.
        assertEquals("jdbc:sybase:Tds:b:5001", info.getURL());
    }

    @Test
    public void withAnAffinityOnlyAseClaimsTheCommandLine() {
        ASEISQLPlugin plugin = new TestHost().plugin();
        String[] args = { "-c", "UID=sa;HOST=h;PORT=7;DBN=testdb" };
        // Under THIS_PLUGIN the same -c without -ase gives null; with the -ase flag below the
        // plug-in claims it and adds DBN after a slash.
        assertNull(plugin.getConnectionInfoFromCommandLineOptions(args, CommandLineOptionAffinity.THIS_PLUGIN));
        String[] withAse = { "-ase", "-c", "UID=sa;HOST=h;PORT=7;DBN=testdb" };
        assertEquals("jdbc:sybase:Tds:h:7/testdb",
            plugin.getConnectionInfoFromCommandLineOptions(withAse, CommandLineOptionAffinity.THIS_PLUGIN).getURL());
    }

    @Test
    public void aBadPortLeavesTheArgumentsAsGiven() {
        String[] args = { "-host", "h", "-port", "five" };
        // assertSame: when the port is not a number, the very array passed in is returned.
        assertSame(args, new TestHost().plugin().processCommandLineOptions(args));
    }

    @Test
    public void theToolReportsOptionsNobodyTakes() throws Exception {
        isql tool = new isql();
        tool.start(new String[] { "-host", "h", "-x", "-port", "abc" });
        // The first run has both an unknown option and a bad port, and only the port message is
        // checked; the second run, with just -x, checks the unknown-option report.
        assertTrue(tool.getMessages(), tool.getMessages().contains("dbisql: option -port needs a number, not abc"));
        tool.dispose();
        tool = new isql();
        tool.start(new String[] { "-host", "h", "-x" });
        assertTrue(tool.getMessages(), tool.getMessages().contains("Unknown option: -x"));
        tool.dispose();
    }

    @Test
    public void aToolOlderThanVersion11IsRefused() {
        // The host reports 10.0.0, below the 11.0.0 that TestHost gives, so setISQLHost returns
        // false.
        TestHost host = new TestHost() {
            public int[] getVersion() {
                return new int[] { 10, 0, 0 };
            }
        };
        assertFalse(new ASEISQLPlugin().setISQLHost(host));
    }
}
