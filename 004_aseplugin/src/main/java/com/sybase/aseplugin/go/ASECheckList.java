package com.sybase.aseplugin.go;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * JTable whose columns from checkBoxesColIndex onward are editable check boxes. Listeners are told
 * about check changes in the order they were added.
 */
public class ASECheckList extends JTable {

    ASECheckListTableModel _model;
    Vector _listCheckListeners = new Vector();

    /**
     * Construct a checklist with the specified column names.
     */
    public ASECheckList(String[] columnNames
            , int checkBoxesColIndex) {

        super();

        _model =
            new ASECheckListTableModel(columnNames
                    ,checkBoxesColIndex);

        setModel(_model);
    }

    /**
     * Adds a row to the list.
     */
    public void addRow(Object[] row) {
        _model.addRow(row);
    }

    /**
     * Adds a ListCheckListener to this.
     */
    public void addListCheckListener(ASAListCheckListener listener) {
	_listCheckListeners.add(listener);
    }

    /**
     * Checks all of the check boxes.
     */
    public void checkAll() {
        _model.setAllCheckBoxes(true);
    }

    /**
     * Unchecks all of the check boxes.
     */
    public void uncheckAll() {
        _model.setAllCheckBoxes(false);
    }

    /**
     * Determines if the cell(row,col) is checked.
     */
    public boolean isCellChecked(int row, int col) {
        return _model.isCellChecked(row, col);
    }

    /**
     * A check value in the table has changed.
     */
    protected void fireCheckValueChanged(int row, int col) {
        ASAListCheckEvent event = new ASAListCheckEvent(this, row, col);
        // The model event is fired before the listeners are called, so they see the table already
        // refreshed.
        _model.fireTableChanged(new TableModelEvent(_model, row, col));
        int size = _listCheckListeners.size();
        for (int i = 0; i < size; i++) {
            ((ASAListCheckListener) _listCheckListeners.get(i)).valueChanged(event);
        }
    }


    public void removeAllRows() {
        _model.removeAllData();
    }

    /**
     * This class is the TableModel for the ASECheckList.
     */
    class ASECheckListTableModel extends AbstractTableModel {

	private String[] _columnNames = null;

	private Vector _data = new Vector();

        /* [0, _checkBoxesColIndex) represents the not editable columns */
        private int _checkBoxesColIndex;

	/**
	 * Constructs a model with the specified column names.
	 */
	ASECheckListTableModel(String[] columnNames, int checkBoxesColIndex) {
            _checkBoxesColIndex = checkBoxesColIndex;
	    _columnNames = columnNames;
	}

	/**
	 * Get number of columns
	 * @return int
	 */
	public int getColumnCount() {
	    return (_columnNames == null) ? 0 : _columnNames.length;
	}

	/**
	 * Get number of rows
	 * @return int
	 */
	public int getRowCount() {
	    return _data.size();
	}

	/**
	 * Get column name
	 * @param col int
	 * @return String
	 */
	public String getColumnName(int col) {
	    return (_columnNames == null) ? "" : _columnNames[col];
	}

	/**
	 * Get value at row and column
	 * @param row int
	 * @param col int
	 * @return Object
	 */
        public Object getValueAt(int row, int col) {
	    return ((Object[]) _data.elementAt(row))[col];
	}

	/**
	 * Get the data type of the given column
	 * @param col int
	 * @return Class
	 */
	public Class getColumnClass(int col) {
	    // The type is taken from row 0, so the model needs at least one row. With no rows,
	    // elementAt throws.
	    return getValueAt(0, col).getClass();
	}

        /**
	 * Check whether or not the cell is editable
	 * @param row int
	 * @param col int
	 * @return boolean
	 */
	public boolean isCellEditable(int row, int col) {
            // Columns before _checkBoxesColIndex are read-only; that index and every column after
            // it are editable.
            return (col < _checkBoxesColIndex ? false : true);
	}

	/**
	 * Add a new row to the table.
	 * @param row Object[]
	 */
	public void addRow(Object[] row) {
	    // The caller's array is stored as it is, not copied. setValueAt and setAllCheckBoxes write
	    // into that same array.
	    _data.addElement(row);
	    fireTableChanged(new TableModelEvent(this));
	}

	/**
	 * Edit the cell at row and column (only used by boolean)
	 * @param value Object
	 * @param row int
	 * @param col int
	 */
	public void setValueAt(Object value, int row, int col) {
	    ((Object[]) _data.elementAt(row))[col] = value;
	    fireTableCellUpdated(row, col);
            // Only edits in check columns notify the check listeners.
            if (col >= _checkBoxesColIndex)
                fireCheckValueChanged(row, row);
	}

	/**
	 * Sets all the checkboxes to the value.
	 */

        public void setAllCheckBoxes(boolean value) {
            Object[] r = null;
            for (int i = 0; i < getRowCount(); i++) {
                r = (Object[]) _data.elementAt(i);

		for (int j = _checkBoxesColIndex; j < getColumnCount(); j++) {
                     // Every column from _checkBoxesColIndex to the last column is set to Boolean,
                     // which isCellChecked relies on.
                     r[j] = new Boolean(value);
		     fireTableCellUpdated(i, j);
		}
	    }
	    // One notification covers the whole batch instead of one per cell.
	    fireCheckValueChanged(0, getRowCount());
	}

        public boolean isCellChecked(int row, int col) {
            Object[] r = (Object[]) _data.elementAt(row);
            if (col < _checkBoxesColIndex) {
                return false;
            }
            else {
                // A check cell holding anything but a Boolean throws here; a null value throws
                // too.
                return ((Boolean)r[col]).booleanValue();
            }
        }

        public void removeAllData() {
            _data.clear();
        }

    } // Inner class
}
