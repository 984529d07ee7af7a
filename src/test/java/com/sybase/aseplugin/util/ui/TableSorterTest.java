package com.sybase.aseplugin.util.ui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** The sorted view of a result table: by value for numbers, ignoring case for text, nulls first. */
public class TableSorterTest {

    static DefaultTableModel model() {
        return new DefaultTableModel(new Object[][] {
            { "beta", Integer.valueOf(10) }, { "Alpha", Integer.valueOf(9) }, { null, Integer.valueOf(100) } },
            new Object[] { "name", "size" });
    }

    @Test
    public void sortsByValueAndTextAndKeepsTheModelOrderWhenOff() {
        TableSorter sorter = new TableSorter(model());
        sorter.sortByColumn(1, true);
        assertEquals(Integer.valueOf(9), sorter.getValueAt(0, 1));
        assertEquals(Integer.valueOf(100), sorter.getValueAt(2, 1));
        sorter.sortByColumn(0, false);
        assertEquals("beta", sorter.getValueAt(0, 0));
        assertEquals("Alpha", sorter.getValueAt(1, 0));
        assertEquals(null, sorter.getValueAt(2, 0));
        sorter.setValueAt("gamma", 0, 0);
        assertEquals("gamma", sorter.getModel().getValueAt(0, 0));
        sorter.setSortingEnabled(false);
        assertEquals("gamma", sorter.getValueAt(0, 0));
        assertEquals(null, sorter.getValueAt(2, 0));
    }

    @Test
    public void aNewColumnSetWhileSortedShowsTheNewColumnsInTheModelOrder() {
        DefaultTableModel model = model();
        TableSorter sorter = new TableSorter(model);
        JTable table = new JTable(sorter);
        sorter.sortByColumn(1, true);
        model.setColumnIdentifiers(new Object[] { "label", "count", "owner" });
        assertEquals(3, table.getColumnCount());
        assertEquals("owner", table.getColumnName(2));
        assertEquals("beta", sorter.getValueAt(0, 0));
    }
}
