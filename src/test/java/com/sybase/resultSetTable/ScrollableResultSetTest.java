/*
 * Exercises the grid's ScrollableResultSet against a Sybase server reached through the jConnect
 * driver on the local machine. Each test runs a query on master.dbo.sysdevices, wraps the open
 * ResultSet, reads it with next and cacheCurrentRow, then checks the cached values, the row count
 * and the cache edits. Both tests need a running server whose sysdevices rows match what they
 * assert.
 */
package com.sybase.resultSetTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.Test;

/** The grid's result set on the database-server stand-in: rows kept as read, the row limit, the count. */
public class ScrollableResultSetTest {

    /**
     * Loading the driver class registers it with DriverManager; the user and password are passed
     * as Properties under the USER and PASSWORD keys.
     */
    static Connection connect() throws Exception {
        Class.forName("com.sybase.jdbc4.jdbc.SybDriver");
        Properties p = new Properties();
        p.put("USER", "sa");
        p.put("PASSWORD", "sapass");
        return DriverManager.getConnection("jdbc:sybase:Tds:localhost:5000", p);
    }

    @Test
    public void keepsTheRowsItReadsUpToTheLimit() throws Exception {
        try (Connection c = connect()) {
            ResultSet rs = c.createStatement().executeQuery("select name, vdevno from master.dbo.sysdevices order by vdevno");
            // The 2 is the row limit this test checks; with it, getRowCount reports -1 because the
            // reading never reaches the end of the result.
            ScrollableResultSet srs = new ScrollableResultSet(rs, 2, 0);
            assertEquals(2, srs.getColumnCount());
            assertEquals(-1, srs.getRowCount());
            while (srs.next()) {
                // Every row the loop reaches must be cached; with the limit at 2, next is expected
                // to return false after the second row.
                assertTrue(srs.cacheCurrentRow());
            }
            // The query orders by vdevno, so master is expected as row 0 and sysprocsdev as row 1.
            assertEquals("master", srs.getValueAt(0, 0));
            assertEquals("sysprocsdev", srs.getValueAt(1, 0));
            // The limit stops the reading, so the count stays unknown.
            assertEquals(-1, srs.getRowCount());
            // addRowToCache returns the index the new row gets, which is how the test finds the
            // row again.
            int row = srs.addRowToCache(new Object[] { "new", Integer.valueOf(9) });
            assertEquals("new", srs.getValueAt(row, 0));
            // Removing row 0 shifts the remaining rows up, so the former row 1, sysprocsdev,
            // becomes row 0.
            srs.removeRowFromCache(0);
            assertEquals("sysprocsdev", srs.getValueAt(0, 0));
            srs.destroy();
        }
    }

    @Test
    public void countsTheRowsOnceAllAreReadAndNeedsAPrimaryKeyToWrite() throws Exception {
        try (Connection c = connect()) {
            ResultSet rs = c.createStatement().executeQuery("select name from master.dbo.sysdevices");
            // With 0 in place of the limit, the loop reads every row, and only after the last row
            // is the count known: 3 here.
            ScrollableResultSet srs = new ScrollableResultSet(rs, 0, 0);
            while (srs.next()) {
                srs.cacheCurrentRow();
            }
            assertEquals(3, srs.getRowCount());
            // Only the name column is selected, so the result is expected not to hold every
            // primary key of sysdevices, and column 0 is not reported as a key.
            assertFalse(srs.allPrimaryKeysIncluded(c, null, "sysdevices"));
            assertFalse(srs.isPrimaryKey(0));
        }
    }
}
