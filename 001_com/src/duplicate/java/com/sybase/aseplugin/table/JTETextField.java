package com.sybase.aseplugin.table;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * This class implements the textfield for the table editor
 */
class JTETextField extends JTextField implements KeyListener, FocusListener
{
	JTETable _table;
	JTETextField(JTETable table, MouseAdapter defaultDesignerTableMouseAdapter)
	{
		_table = table;
		addKeyListener(this);
		addFocusListener(this);
		setBorder(BorderFactory.createEtchedBorder());
		JTableEditor.setupComponent(this, 0, 0);
		addMouseListener(defaultDesignerTableMouseAdapter);
	}

	// Just to prevent memory leaks.
	void releaseResources()
	{
		_table = null;
		removeKeyListener(this);
		removeFocusListener(this);
	}

	/**
	 * Returning true makes the field receive Tab itself instead of the focus manager using it,
	 * which keyPressed relies on.
	 */
	public boolean isManagingFocus()
	{
		return true;
	}

	public void focusLost(FocusEvent e)
	{
		if (! e.isTemporary())
		{
			// if the focus is permanently lost, then
			// stop cell edit if no other component in the table
			// has focus.
			if ( SwingUtilities.findFocusOwner(_table) == null )
			{
				CellEditor cellEditor = _table.getCellEditor();
				if (cellEditor != null)
					cellEditor.stopCellEditing();
			}
		}
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Focus moves to the table first, then the key is passed on so the table's own
			// handling of Tab and Enter applies.
			_table.requestFocus();
			_table.processKeyEvent(e);
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}
}
