package com.sybase.aseplugin.table;

import com.sybase.asa.ASAIntegerTextField;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;

/**
 * Spin box control used by a JTETable. This is just a spin box with a text
 * field that has a border
 * 
 * @private
 */
class TableEditorSpinBox extends ASESpinBox
		implements KeyListener, FocusListener
{
	private JTETable _table;

	private ASAIntegerTextField _textField;

	/**
	 * Constructor
	 * 
	 * @param table
	 *            the JTETable that contains this control
	 */
	TableEditorSpinBox(JTETable table)
	{
		super();
		_table = table;
		_textField = getTextField();
		_textField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		_textField.setBorder(BorderFactory.createEtchedBorder());
		_textField.addKeyListener(this);
		addFocusListener(this);
	}

	/**
	 * Focus landing on the spin box is passed on, so keystrokes reach its number field.
	 */
	public void focusGained(FocusEvent e)
	{
		// pass the focus on to the text field of the control
		_textField.requestFocusInWindow();
	}

	public void focusLost(FocusEvent e)
	{
	}

	// explicit cleanup
	public void releaseResources()
	{
		// Removes exactly the two listeners added in the constructor.
		_textField.removeKeyListener(this);
		removeFocusListener(this);
	}

	// Section for KeyListener
	/**
	 * Forwards the TAB and ENTER keys to the table.
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyPressed(KeyEvent e)
	{
		// Only TAB and ENTER go to the table, which handles moving between cells for them. Other
		// keys stay with the text field.
		switch (e.getKeyCode())
		{
		case KeyEvent.VK_TAB:
		case KeyEvent.VK_ENTER:
			_table.processKeyEvent(e);
			break;
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}
}
