/*
 * Loads query results into a ResultSetTable and checks the grid's rows, its clipboard copy, and
 * the replacement of one result set by another. browse caps the query with set rowcount, hands the
 * result to the grid, and resets the cap. Loading runs while isBusy is true, so the tests poll
 * that flag and then drain the Swing event queue before reading the grid.
 */
package com.sybase.resultSetTable;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.sql.Connection;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The details pane's grid on the database-server stand-in: a table's rows under the row limit, copied to the clipboard. */
public class ResultSetTableTest {

    static ResultSetTable browse(Connection c, int rowLimit, String table) throws Exception {
        // set rowcount caps the rows the next query returns; it is reset to 0 right after, so
        // later statements on the connection are not capped.
        c.createStatement().execute("set rowcount " + rowLimit);
        ResultSetTable grid = new ResultSetTable();
        grid.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        grid.setMaximumRows(-1);
        grid.setResultSet(c, c.createStatement().executeQuery("select * from testdb.dbo." + table), "dbo", table);
        c.createStatement().execute("set rowcount 0");
        // Polls up to 100 times at 50 ms, about 5 seconds, for the grid to finish loading.
        for (int i = 0; i < 100 && grid.isBusy(); i++)
            Thread.sleep(50);
        // An empty task run with invokeAndWait makes sure updates already queued for the event
        // thread have run before the grid is read.
        SwingUtilities.invokeAndWait(() -> { });
        return grid;
    }

    @Test
    public void showsTheRowsUpToTheLimitAndCopiesThem() throws Exception {
        try (Connection c = ScrollableResultSetTest.connect()) {
            ResultSetTable grid = browse(c, 2, "orders");
            assertEquals(2, grid.getRowCount());
            assertEquals("Acme", grid.getValueAt(0, 1));
            SwingUtilities.invokeAndWait(() -> {
                grid.selectAll();
                grid.copy();
            });
            // The copy is one line per row with columns separated by commas; text is in single
            // quotes, a null is empty, and char padding is kept.
            assertEquals("1,'Acme',120.50,\n2,'Globex',75.00,'rush      '\n",
                    Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
            // With rowcount 0 the cap is off, so all 3 orders rows appear; returns has no rows.
            assertEquals(3, browse(c, 0, "orders").getRowCount());
            assertEquals(0, browse(c, 0, "returns").getRowCount());
        }
    }

    @Test
    public void showsASecondScrollableResultSet() throws Exception {
        try (Connection c = ScrollableResultSetTest.connect()) {
            ResultSetTable grid = new ResultSetTable();
            grid.showRowHeader(true);
            for (String table : new String[] { "returns", "orders" })
                grid.setResultSet(c, new ScrollableResultSet(c.createStatement().executeQuery("select * from testdb.dbo." + table), 10, 0));
            for (int i = 0; i < 100 && grid.isBusy(); i++)
                Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(3, ((JTable) grid._scrollPane.getViewport().getView()).getRowCount());
            assertEquals(3, ((JTable) grid._scrollPane.getRowHeader().getView()).getRowCount());
        }
    }
}
