/*
 * Table model over a Vector of row Vectors, with column count and names taken from a separate
 * headings Vector. Constructors and setters store shallow clones, so later changes to the caller's
 * outer Vector don't reach the model, while the row Vectors stay shared.
 */
package com.sybase.aseplugin.util.ui;

import java.util.Collection;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class JLabelTableModel extends AbstractTableModel implements TableModelListener
{

	private Vector _data;
	private Vector _headings;

	public JLabelTableModel()
	{
		_headings = new Vector();
		_data     = new Vector();
	}

	public JLabelTableModel(Vector headings, Vector data)
	{
		_data	  = (Vector)data.clone();
		_headings = (Vector)headings.clone();
	}
	
	public JLabelTableModel(Vector headings) {
		_headings = (Vector)headings.clone();
		_data = new Vector();
	}

	public void setData(Vector data) {
		if (data != null) {
			_data = (Vector)data.clone();
		} else {
			_data = new Vector();
		}
	}
	
	public void setHeading(Vector headings) {
		if (headings != null) {
			_headings = (Vector)headings.clone();
		} else {
			_headings = new Vector();
		}
	}
	
	public int getColumnCount()
	{
		return _headings.size();
	}

	public int getRowCount()
	{
		return _data.size();
	}

	public void setValueAt(Object value, int row, int column) {
	    // Rows past the end are skipped; the column index is not checked here, and no change event
	    // is fired.
	    if (_data.size() - 1 >= row) {
	        ((Vector) _data.elementAt(row)).setElementAt(value, column);
	    }
	}

	public Object getValueAt(int row, int column)
	{
		return ((Vector)_data.elementAt(row)).elementAt(column);
	}

	public String getColumnName(int column)
	{
		return (String)_headings.elementAt(column);
	}

	public void tableChanged(TableModelEvent e)
	{
		super.fireTableChanged(e);
	}

	public Class getColumnClass(int c)
	{
		// Takes each column's class from row 0, so it needs at least one row and a non-null value
		// there.
		return getValueAt(0, c).getClass();
	}


	public void removeRow(int index) {
		_data.removeElementAt(index);
	}
	
	public void removeRow(Vector v) {
		_data.removeElement(v);
	}
	
	public void addRow(Vector rowData) {
		_data.addElement(rowData);
	}
	
	/**
	 * Returns the live row Vector, not a copy; like the row mutators below, edits through it fire
	 * no TableModelEvent.
	 */
	public Vector getData() {
		return _data;
	}
	
	public void removeAllRow() {
		_data.removeAllElements();
	}
	
	public void removeRows(Collection rows) {
		_data.removeAll(rows);
	}
	
	public void setNewData(Vector data) {
		_data = (Vector)data.clone();
	}
	
	public Vector getRow(int row) {
		return (Vector)_data.elementAt(row);
	}
}
