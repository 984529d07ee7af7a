package com.sybase.resultSetTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/** The details pane's grid on the database-server stand-in: a table's rows under the row limit, copied to the clipboard. */
public class ResultSetTableTest {

    static ResultSetTable browse(Connection c, int rowLimit, String table) throws Exception {
        c.createStatement().execute("set rowcount " + rowLimit);
        ResultSetTable grid = new ResultSetTable();
        grid.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        grid.setMaximumRows(-1);
        grid.setResultSet(c, c.createStatement().executeQuery("select * from testdb.dbo." + table), "dbo", table);
        c.createStatement().execute("set rowcount 0");
        for (int i = 0; i < 100 && grid.isBusy(); i++)
            Thread.sleep(50);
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
            assertEquals("1,'Acme',120.50,\n2,'Globex',75.00,'rush      '\n",
                    Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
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
    @Test
    public void aDestroyedRowHeaderNoLongerFollowsItsTable() {
        JTable table = new JTable(new DefaultTableModel(1, 1));
        new RowHeader(table).destroy();
        table.setModel(new DefaultTableModel(1, 1));
        ((DefaultTableModel) table.getModel()).addRow(new Object[1]);
        assertEquals(2, table.getRowCount());
    }

    @Test
    public void headingPressIsNoticedAsASortNotAsTheResultSetCached() throws Exception {
        try (Connection c = ScrollableResultSetTest.connect()) {
            ResultSetTable grid = browse(c, 0, "orders");
            grid.setSortable(true);
            List<Integer> ids = new ArrayList<>();
            grid.addResultSetTableListener(new ResultSetTableListener() {
                public boolean exception(ResultSetTableEvent e) { return false; }
                public boolean update(ResultSetTableEvent e) { return false; }
                public boolean cancel(ResultSetTableEvent e) { return false; }
                public boolean insert(ResultSetTableEvent e) { return false; }
                public boolean delete(ResultSetTableEvent e) { return false; }
                public boolean sortColumn(ResultSetTableEvent e) { return false; }
                public void selectionChanged(ListSelectionEvent e) { }
                public void notify(ResultSetTableEvent e) { ids.add(e.getNotificationId()); }
            });
            JTableHeader header = ((JTable) grid._scrollPane.getViewport().getView()).getTableHeader();
            SwingUtilities.invokeAndWait(() -> {
                for (MouseListener l : header.getMouseListeners())
                    l.mousePressed(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            });
            assertTrue(ids.toString(), ids.contains(ResultSetTableEvent.SORT));
            assertFalse(ids.toString(), ids.contains(ResultSetTableEvent.RESULT_SET_CACHED));
        }
    }

    @Test
    public void eachItemOfTheGermanContextMenuHasItsLabel() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMAN);
        try (Connection c = ScrollableResultSetTest.connect()) {
            ResultSetTable grid = browse(c, 0, "orders");
            grid.setEditable(true);
            JPopupMenu menu = grid.createContextMenu();
            for (int i = 0; i < menu.getComponentCount(); i++)
                if (menu.getComponent(i) instanceof JMenuItem)
                    assertFalse("item " + i, ((JMenuItem) menu.getComponent(i)).getText().isEmpty());
            assertEquals(6, menu.getComponentCount());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
