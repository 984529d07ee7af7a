package com.sybase.aseplugin.go.prop;

import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 *  JLabelTableModel to extend and initialize the default behavior for the column names.
 */
class LPMetricTableModel extends JLabelTableModel implements TableModelListener {

    // nonEditableColumns contains Integer,Boolean pairs where the Integer
    // references the column and the Boolean is the value returned
    // by this.isCellEditable for that column
    private Hashtable _nonEditableColumns = new Hashtable();


    /**
     * LPMetricTableModel Constructor
     * 
     * @param columnNames
     * @param data
     */
    public LPMetricTableModel(Vector columnNames, Vector data) {
        super(columnNames, data);
    }

    /**
     * Sets the specified column to editable or non-editable, based on the Boolean parameter.
     * 
     * @param column
     * @param eb
     */
    public void setColumnEditable(int column, boolean eb) {
        // A later call for the same column replaces the earlier setting.
        _nonEditableColumns.put(new Integer(column), new Boolean(eb));
    }

    /**
     * Gets the properly represented editable state Returns TRUE only if the specified cell is editable
     */
    public boolean isCellEditable(int row, int col) {
        // Columns never passed to setColumnEditable are read-only; only a stored true makes a
        // column editable.
        if (_nonEditableColumns.get(new Integer(col)) == null) {
            return false;
        }
        return ((Boolean)_nonEditableColumns.get(new Integer(col))).booleanValue();

    }


    /**
     * Forwards the table change event to the listeners of this model.
     */
    public void tableChanged(TableModelEvent e) {
        // Re-fires the received event unchanged to this model's own listeners.
        fireTableChanged(e);
    }
}
