package com.sybase.asa;

import java.util.Vector;

/**
 * ASAPropertyListTableModel is an Adaptive Server Anywhere-specific class used to set the contents
 * of an ASAPropertyList, including each cell's type and property value.
 * Each cell has a type and a list of property values; see ASAPropertyData for more information.
 * @see ASAPropertyData
 * @see ASAPropertyDataTableCellRenderer
 * @see ASAPropertyList
 **/
public class ASAPropertyListTableModel extends ASAMultiListTableModel {

    /**
     * Constructs a default ASAPropertyListTableModel.
     **/
    public ASAPropertyListTableModel() {
    	super();
	}

	/**
	 * Constructs a ASAPropertyListTableModel with numRows rows and numColumns columns.
	 * @param numRows The number of rows the table holds.
	 * @param numColumns The number of columns the table holds.
	 **/
	public ASAPropertyListTableModel(int numRows, int numColumns) {
		super(numRows, numColumns);
	}
    
	/**
	 * Constructs a ASAPropertyListTableModel and initializes the table by passing
	 * data and columnNames to the setDataVector method. The pre-existing data in
	 * the table is completely replaced by data, and notifies all the listeners that
	 * the model has changed.
	 * @param data The vector of ASAPropertyData objects to be used as cell data.
	 * @param columnNames The Vector of ASAPropertyData objects used as column names in the first row of the table.
	 **/
	public ASAPropertyListTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}

	/**
	 * Constructs a ASAPropertyListTableModel and initializes the table by passing
	 * data and columnNames to the setDataVector method. The pre-existing data in
	 * the table is completely replaced by data, and notifies all the listeners that
	 * the model has changed.
	 * @param data The array of ASAPropertyData[][] objects used as cell data.
	 * @param columnNames The array of ASAPropertyData objects used as column names in the first row of the table.
	 **/
	public ASAPropertyListTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Constructs a ASAPropertyListTableModel with the specified column names
	 * and number of rows.
	 * @param columnNames The Vector of ASAPropertyData objects used as column names in the first row of the table.
	 * @param numRows The number of rows the table holds.
	 **/
	public ASAPropertyListTableModel(Vector columnNames, int numRows) {
		super(columnNames, numRows);
	}

	/**
	 * Constructs a ASAPropertyListTableModel with the specified column names
	 * and number of rows.
	 * @param columnNames The array of ASAPropertyData objects used as column names in the first row of the table.
	 * @param numRows The number of rows the table holds.
	 **/
	public ASAPropertyListTableModel(Object[] columnNames, int numRows) {
		super(columnNames, numRows);
	}

	/**
     * Returns true if the cell is editable, otherwise returns false.
     * A cell is not editable if the value contained in the cell is either
	 * an ASAPropertyData with type == READ_ONLY, or any other object that is
	 * not a subclass of ASAPropertyData.
     * @param row The row of the cell
     * @param column The column of the cell
     */
    public boolean isCellEditable(int row, int column) {
		// Editability depends on the value in the cell, not on the column. Non-ASAPropertyData
		// values such as plain property-name strings are read-only, and so are empty cells. The
		// renderer picks its editable or read-only styling from the table's answer for each cell,
		// so changing this rule changes how cells look too.
		Object value = getValueAt(row, column);
		return (value instanceof ASAPropertyData && ((ASAPropertyData)value).type != ASAPropertyData.READ_ONLY);
    }
}
