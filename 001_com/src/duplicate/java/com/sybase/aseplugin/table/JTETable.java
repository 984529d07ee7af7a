package com.sybase.aseplugin.table;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.BitSet;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Provides the ability to disable cells within the table
 */
public class JTETable extends JTable
{
	/**
	 * Maps a row Integer to a BitSet of that row's columns marked non-traversable; a row with no
	 * entry is fully traversable.
	 */
	Hashtable             hashData          = new Hashtable();
	Vector                _jteTableListeners = new Vector();
	public boolean        _modified         = false;

	JTETable()
	{
	}

	/**
	 * Call when finished with this dialog. Just to prevent memory leaks.
	 */
	void releaseResources()
	{
		hashData.clear();
		hashData = null;

		_jteTableListeners.clear();
		_jteTableListeners = null;

		if (getModel() != null)
		{
			getModel().removeTableModelListener(this);
		}
	}

	/**
	 * Method editCellAt
	 *
	 * @param   row
	 * @param   column
	 *
	 */
	public boolean editCellAt(int row, int column)
	{
		return editCellAt(row, column, null);
	}

	/**
	 * Method editCellAt
	 *
	 * @param   row
	 * @param   column
	 * @param   e
	 *
	 */
	public boolean editCellAt(int row, int column, EventObject e)
	{
		// The table becomes a focus cycle root, so focus traversal cycles within it.
		setFocusCycleRoot(true);
		
		// Try to set the selection on the current row, and if it fails it fails.
		try
		{
			// A row index that is out of range, for example 5 in a five-row table, throws here;
			// the fallbacks then try 4 and then 0. _modified is set only when the requested row
			// succeeds.
			setRowSelectionInterval(row,row);
			_modified = true;
		}
		catch (Exception eg)
		{
			// If we have an exception then try the previous row.
			row = row - 1;
			try
			{
				setRowSelectionInterval(row,row);
			}
			catch (Exception eg2)
			{
				// Try to go to first row if there is one.
				row = 0;
				try
				{
					setRowSelectionInterval(row,row);
				}
				catch (Exception eg3)
				{
					// When no row can be selected, as in an empty table, nothing is edited and no
					// listener is told.
					return false;
				}
			}
		}

		// The row edited is the one actually selected, which may differ from the one requested.
		boolean bResult = super.editCellAt(row, column, e);

		if (bResult)
		{
			// make sure the editor component gets the focus
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					Component c = getEditorComponent();
					if (c != null)
					{
						c.requestFocus();
					}
				}
			});
		}

		// Listeners are notified even when editing did not start, with the adjusted row.
		for (int i = 0; i < _jteTableListeners.size(); i++)
		{
			((JTETableListener)_jteTableListeners.elementAt(i)).anchorCellChanged(row, column);
		}

		return bResult;
	}

	/**
	 * Method setCellTraversable
	 *
	 * @param   r
	 * @param   c
	 * @param   traversable
	 *
	 */
	public void setCellTraversable(int r, int c, boolean traversable)
	{
		Integer key  = new Integer(r);
		BitSet rowData = (BitSet) hashData.get(key);

		// Entries are created only when disabling a cell; enabling a cell in a row with no entry
		// does nothing, and emptied entries stay in the map.
		if (! traversable)
		{
			if (rowData == null)
			{
				rowData = new BitSet();
				rowData.set(c);
				hashData.put(key, rowData);
			}
			else
			{
				rowData.set(c);
			}
		}
		else    // traversable
		{
			if (rowData == null)
			{
				return;
			}
			else
			{
				rowData.clear(c);
			}
		}
	}

	/**
	 * Method isCellTraversable
	 *
	 * @param   r
	 * @param   c
	 *
	 */
	public boolean isCellTraversable(int r, int c)
	{
		BitSet rowData = (BitSet) hashData.get(new Integer(r));
		boolean bRowValid =  (r >= 0 && r < getRowCount() && c >= 0 && c < getColumnCount());

		// Cells outside the table are never traversable, whatever is stored for them.
		if (bRowValid == false)
		{
			return false;
		}
		else if (rowData == null)
		{
			return true;
		}

		return (rowData.get(c) ? false : true);
	}

	/**
	 * Made public so that the cell editor components can forward key events
	 * to the table.
	 */
	public void processKeyEvent(KeyEvent e)
	{
		super.processKeyEvent(e);
	}

	/**
	 * Add a listener if row/column changes take place
	 *
	 * @param jtel
	 */
	void addJTETableListener(JTETableListener jtel)
	{
		_jteTableListeners.addElement(jtel);
	}

	/**
	 * Removes a listener if row/column changes take place
	 *
	 * @param jtel
	 */
	void removeJTETableListener(JTETableListener jtel)
	{
		_jteTableListeners.removeElement(jtel);
	}
}
