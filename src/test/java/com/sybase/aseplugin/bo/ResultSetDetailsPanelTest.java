/*
 * Checks that opening the Data tab of a table dropped after it was listed reports exactly one
 * error and leaves no row limit on the connection it shares. The table is listed, then dropped,
 * and then opened with the limit preference at 2. A plain select on orders over the same
 * connection must still return all three rows. The finally block puts back the default limit and
 * closes the connection and the console.
 */
package com.sybase.aseplugin.bo;

import static org.junit.Assert.assertEquals;

import com.sybase.aseplugin.Console;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UserTablesCtrSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASConnectionTest;

import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A table's Data tab: its rows read under the row limit on the connection it shares. */
public class ResultSetDetailsPanelTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aTableDroppedSinceItWasListedLeavesTheConnectionUnlimited() throws Exception {
        Console console = new Console(dir.getRoot());
        ASConnection conn = ASConnectionTest.connect(5000, "sa", "sapass");
        try {
            DatabaseSO testdb = (DatabaseSO) new DatabasesCtrSO(conn).open(1, new Object[] { "testdb" }).get(0);
            conn.executeCommand("create table testdb.dbo.gone (id int)");
            // The table object is taken while the table exists and is dropped afterwards, so the
            // panel opens a stale entry.
            TableSO gone = (TableSO) new UserTablesCtrSO(conn, testdb).open(1, new Object[] { "%", "gone" }).get(0);
            conn.executeCommand("drop table testdb.dbo.gone");
            ProfileHelper.setPreference("TableDataRowCount", "2");
            new ResultSetDetailsPanel(gone).onOpen(null);
            assertEquals(1, console.errors.size());
            int rows = 0;
            // Counting all three rows shows that the limit of 2 did not stay set on the connection
            // after the failed open.
            for (ResultSet rs = conn.getConnection().createStatement().executeQuery("select * from testdb.dbo.orders"); rs.next();)
                rows++;
            assertEquals(3, rows);
        } finally {
            ProfileHelper.setPreference("TableDataRowCount", String.valueOf(ResultSetDetailsPanel.ROWCOUNT_LIMIT));
            conn.close();
            console.stop();
        }
    }
}
