/*
 * Tests the automatic expansion of testdb's default segment, reached each time through
 * DatabasesCtrSO and SegmentsCtrSO. The first test maps two server names to ports with the
 * com.sybase.jdbc4.servers property and runs command 3003 on each server's default segment. It
 * then expects an editor open under the title built for the second connection, and puts the
 * property back afterwards. The other two tests run the Automatic Expansion page's init and
 * deploy, then compare the first elements of the segment's policies joined into a string. The
 * finally blocks clear the sp_dbextend settings each test made.
 */
package com.sybase.aseplugin.bo.prop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SegmentPropGOAutoDBExpandPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.SOInterface;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.SegmentsCtrSO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A segment's automatic expansion page, as its Apply sets the segment's policy. */
public class SegmentPropertiesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Automatic Expansion > Simulate on a segment of a second server writes to that server's editor. */
    @Test
    public void aSecondServersSegmentIsSimulatedInItsOwnEditor() throws Exception {
        Console console = new Console(dir.getRoot());
        // The old value is kept so finally can restore it; when it was unset, the property is
        // cleared instead, because System.setProperty throws on a null value.
        String servers = System.getProperty("com.sybase.jdbc4.servers");
        System.setProperty("com.sybase.jdbc4.servers", "TESTSRV=5000,SEGSRV=5018");
        ASConnection one = ASConnectionTest.connect(5000, "sa", "sapass");
        // The second connection is built field by field with server name SEGSRV and port 5018,
        // matching the mapping just set.
        ASEConnectionInfo info = new ASEConnectionInfo();
        info.setServerName("SEGSRV");
        info.host = "localhost";
        info.port = 5018;
        info.setUserName("sa");
        info.setPassword("sapass");
        ASConnection two = new ASConnection(info, 0);
        try {
            // The command runs on the first server's segment and then on the second's; afterwards
            // the editor is looked up by the title built for the second connection, two.
            for (ASConnection conn : new ASConnection[] { one, two }) {
                DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
                for (Object s : new SegmentsCtrSO(conn, db).open(1))
                    if (((SOInterface) s).getName().equals("default"))
                        new SegmentBO((SegmentSO) s, null).onCommand(null, 3003, null, 0);
            }
            assertNotNull(Support.getOpenEditor(Support.getFullTitle(ASEUtils.getString("AUTOMATIC_EXPANSION"), two)));
        } finally {
            one.close();
            two.close();
            if (servers == null)
                System.clearProperty("com.sybase.jdbc4.servers");
            else
                System.setProperty("com.sybase.jdbc4.servers", servers);
            console.stop();
        }
    }

    @Test
    public void anUnchangedDefaultGrowBySizeStaysTheDefault() throws Exception {
        Console console = new Console(dir.getRoot());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        try {
            // the server's default grow-by size, as the server reports it: an upper case unit
            conn.executeCommand("exec sp_dbextend 'set', 'database', 'default', 'default', '10M'");
            DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
            SegmentSO segment = null;
            for (Object s : new SegmentsCtrSO(conn, db).open(1))
                if (((SOInterface) s).getName().equals("default"))
                    segment = (SegmentSO) s;
            SegmentProperties dialog = new SegmentProperties(segment, null);
            dialog.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
            // The page is initialised and deployed with nothing changed in between.
            SegmentPropAutoDBExpandPage page = new SegmentPropAutoDBExpandPage(dialog);
            page.init();
            page.deploy();
            String kinds = "";
            // Each policy is a String[] whose element 0 is a one-letter kind, and these are
            // joined, for example "dt".
            for (Object p : segment.getPolicies())
                kinds += ((String[]) p)[0];
            // Once every "t" is removed, exactly one "d" must be left: a deploy with no change
            // neither adds nor drops that policy.
            assertEquals("d", kinds.replace("t", ""));
        } finally {
            // Both settings are cleared: the server-wide default first, then testdb's default
            // segment after switching to testdb.
            conn.executeCommand("exec sp_dbextend 'clear', 'database', 'default', 'default'");
            conn.executeCommand("use testdb");
            conn.executeCommand("exec sp_dbextend 'clear', 'database', 'testdb', 'default'");
            conn.close();
            console.stop();
        }
    }

    @Test
    public void aThresholdClearedAndThenSetAgainIsSet() throws Exception {
        Console console = new Console(dir.getRoot());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        // The database and segment are found before the try, so finally can clear the threshold on
        // the same segment.
        DatabaseSO db = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
        SegmentSO segment = null;
        for (Object s : new SegmentsCtrSO(conn, db).open(1))
            if (((SOInterface) s).getName().equals("default"))
                segment = (SegmentSO) s;
        try {
            // The threshold is set before the page reads the segment, so the first init sees one
            // to clear.
            segment.setAutoExpansionThreshold("100p");
            SegmentProperties dialog = new SegmentProperties(segment, null);
            dialog.setDialogSupport(Support.createDialogSupport(console.viewer.getViewerFrame()));
            SegmentPropAutoDBExpandPage page = new SegmentPropAutoDBExpandPage(dialog);
            // The same panel is used across both init calls; its fields are set after each one.
            SegmentPropGOAutoDBExpandPage go = (SegmentPropGOAutoDBExpandPage) page.getJPanel();
            // Apply clears the threshold and the page is read again, as Apply does; then it is set anew
            page.init();
            go.setCheckBox.setSelected(false);
            page.deploy();
            page.init();
            go.setCheckBox.setSelected(true);
            go.spaceTextField.setText("200");
            go.unitComboBox.setSelectedIndex(0);
            page.deploy();
            String kinds = "";
            for (Object p : segment.getPolicies())
                kinds += ((String[]) p)[0];
            // Exactly "dt", in that order: one "t" policy is back after the clear and the set,
            // neither missing nor doubled.
            assertEquals("dt", kinds);
        } finally {
            segment.clearAutoExpansionThreshold();
            conn.close();
            console.stop();
        }
    }
}
