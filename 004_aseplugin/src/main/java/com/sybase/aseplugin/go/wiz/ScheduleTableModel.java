/*
 * Supplies a two-column table model (Name and Owner) backed by a Vector whose elements must be
 * String arrays, one per row. loadData fills a row array with references to those arrays and
 * notifies listeners, and getValueAt reads from that array. The row count comes from the Vector's
 * size.
 */
package com.sybase.aseplugin.go.wiz;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ScheduleTableModel extends AbstractTableModel
{
    private String columnNames[] = {"Name","Owner"};
    private Object data[][] = null;
    private Vector schedData;

    public ScheduleTableModel()
    {
        this.schedData = new Vector();
    }

    public ScheduleTableModel(Vector schedData)
    {
        this.schedData = schedData;
        // The Vector is handed to loadData, which also stores it, so the second assignment is the
        // one that stands.
        loadData(schedData);
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return schedData.size();
    }

    public String getColumnName(int columnIndex)
    {
        return columnNames[columnIndex];
    }

    public Object getValueAt(int row, int column)
    {
        if (data != null && data.length >= row && column <= getColumnCount())
        {
            return data[row][column];
        }
        else {
            // Before any data has been loaded, every cell reads as an empty string.
            return "";
        }
    }

    /**
     * A null vector leaves the model unchanged. data is allocated again whenever the row count
     * changes, and is sized to this vector.
     */
    public void loadData(Vector value)
    {
        if (value == null)
        {
            return;
        }
        
        schedData = value;

        // The outer array is reused when the size is unchanged; for example, reloading 3 rows over
        // 3 rows only overwrites the slots.
        if (data == null || data.length != value.size())
        {
            data = new Object[value.size()][];
        }

        int i = 0;
        
        for(Iterator it = value.iterator(); it.hasNext(); ++i)
        {
            // Any element that is not a String[] throws ClassCastException here.
            String[] s = (String[])it.next();
            addRow(s, i);
        }
        
        // Listeners such as an attached JTable are told that every cell may have changed, so they
        // redraw the whole table.
        fireTableDataChanged();
    }

    private void addRow(String[] row, int index)
    {
        if(data != null)
        {
            // The caller's own array is stored, not a copy, so later edits through setValueAt
            // write into the Vector's arrays.
            data[index] = row;
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        if(data != null)
        {
            data[rowIndex][columnIndex] = aValue;
        }
    }
}
