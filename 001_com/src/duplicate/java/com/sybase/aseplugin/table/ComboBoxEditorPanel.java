package com.sybase.aseplugin.table;

import com.sybase.asa.ASAComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 *This is a panel which holds the initialized combobox
 */
class ComboBoxEditorPanel extends JPanel
{
	// A static variable to hold the maximum number of rows
	// in the dropdown
	private static final int MAX_ROWS_IN_DROPDOWN = 10;

	// The button for displaying the dailog
	private CBEButton            _button                     = new CBEButton("...");
	// The combobox to display the combobox
	private ASAComboBox          _comboBox                   = new ASAComboBox();
	// This is the combo editor
	private JTEComboBoxEditor    _comboBoxEditor             = null;
	// This is the textfield which is used for the editor
	private JTextField           _textField                  = null;
	// The table with which this editor is associated
	private JTETable             _table                      = null;
	// The tablepopupmenumouselistener
	private MouseAdapter         _tablePopUpMenuMouseListener = null;

	/**
	 *Constructor
	 */
	ComboBoxEditorPanel( JTETable table,
	                     MouseAdapter listener
	                   )
	{
		_table                       = table;
		_tablePopUpMenuMouseListener = listener;

		// Create and initialize the combo box editor
		_comboBoxEditor = new JTEComboBoxEditor();

		// The combo box must be editable, or the text field supplied by the editor below is never
		// shown or typed into.
		_comboBox.setEditable(true);
		_comboBox.setEditor (_comboBoxEditor);
		_comboBox.setMaximumRowCount(MAX_ROWS_IN_DROPDOWN);
		// The cast holds because the editor set above returns its JTETextField, so getTextField
		// hands out the same field that receives typing.
		_textField = (JTextField) _comboBox.getEditor().getEditorComponent();

		// Initialize Components
		JTableEditor.setupComponent(_textField, 0, 0);
		JTableEditor.setupComponent(_comboBox,  0, 0);
		JTableEditor.setupComponent(_button,    20, 20);

		JTableEditor.setupComponent(this, 0, 0);
		setLayout(new BorderLayout());

		// With BorderLayout the combo box takes all width the button leaves, and the button stays
		// on the right edge.
		add(_comboBox,  BorderLayout.CENTER);
		add(_button,    BorderLayout.EAST);
	}


	/**
	 * Call when finished with this dialog. Just to prevent memory leaks.
	 */
	void releaseResources()
	{
		_button = null;

		// The editor is released before its reference is dropped, since it cannot be reached
		// afterwards; from here on the getters return null.
		_comboBoxEditor.releaseResources();
		_comboBoxEditor = null;

		_comboBox    = null;
		_textField   = null;
		_table       = null;
	}

	/**
	 * Method getComboBox
	 * This method returns the associated combobox
	 */
	ASAComboBox getComboBox()
	{
		return _comboBox;
	}

	/**
	 * Method getButton
	 * This method returns the associated button
	 */
	JPanel getButton()
	{
		return _button;
	}

	/**
	 * Method getTextField
	 * This method returns the associated textfield
	 */
	JTextField getTextField()
	{
		return _textField;
	}

	/**
	 * Method isFocusTraversable
	 * This method returns false which means that this component can't get focus
	 */
	public boolean isFocusTraversable()
	{
		// Keyboard traversal skips this panel; requestFocus below forwards focus to the text field
		// instead.
		return false; // the combobox should not get focus.
	}

	/**
	 * Method requestFocus
	 * This method requests focus for the associated textfield
	 */
	public void requestFocus()
	{
		// The field is null once releaseResources has run, so this becomes a no-op.
		if (_textField != null)
		{
			_textField.requestFocus();
		}
	}

	//*********************************************************************//
	// *** Inner Class #1 - JTEComboBoxEditor *** //

	private class JTEComboBoxEditor implements ComboBoxEditor, FocusListener
	{
		protected JTETextField editor   = null;

		/**
		 *Constructor
		 */
		JTEComboBoxEditor()
		{
			editor = new JTETextField(_table, _tablePopUpMenuMouseListener);
			editor.addFocusListener(this);
		}

		// Just to prevent memory leaks.
		void releaseResources()
		{
			editor.removeFocusListener(this);
			editor.releaseResources();
			editor = null;
		}

		/**
		 * Method getEditorComponent
		 * This method returns the associated editor component
		 */
		public Component getEditorComponent()
		{
			return editor;
		}

		/**
		 * Method setItem
		 * This method sets the associated item
		 */
		public void setItem(Object anObject)
		{
			if (anObject != null)
			{
				// A null item shows as empty text.
				editor.setText(anObject.toString());
			}
			else
			{
				editor.setText("");
			}
		}

		/**
		 * Method getItem
		 * This method returns the associated editor item
		 */
		public Object getItem()
		{
			// This returns the typed String, never the item object that was passed to setItem.
			return editor.getText();
		}

		/**
		 * Method selectAll
		 * This method does selectall of the contents of the
		 * associated editor and also requests focus
		 */
		public void selectAll()
		{
			editor.selectAll();
			editor.requestFocus();
		}

		/**
		 * Method addActionListener
		 * This method adds the action listener object to the
		 * associated editor
		 */
		public void addActionListener(ActionListener l)
		{
			editor.addActionListener(l);
		}

		/**
		 * Method removeActionListener
		 * This method removes the acyion listener object
		 * from the associated editor
		 */
		public void removeActionListener(ActionListener l)
		{
			editor.removeActionListener(l);
		}

		/**
		 * Method focusGained
		 *
		 */
		public void focusGained(FocusEvent evt)
		{

		}

		/**
		 * Method focusLost
		 * This method posts an action event when focus is lost for the associated
		 * editor
		 */
		public void focusLost(FocusEvent evt)
		{
			// A temporary loss, such as switching windows, keeps the edit; a permanent loss posts
			// an action event so the combo box's listeners take the typed text, as they would on
			// Enter.
			if (!evt.isTemporary())
				editor.postActionEvent();
		}
	}

	//*********************************************************************//
	// *** Inner Class #2 - CBEButton *** //

	/**
	 * Define a custom button class.  Some issues with look and feel, specifically
	 * when the button cell is not in focus but the mouse hovers over it. In general,
	 * need to show the state of the button even when the cell is not "active".
	 */
	static class CBEButton extends JPanel
	{
		// The label to be displayed.
		String        buttonText   = null;
		// Whether a mouse button is held down on the button
		boolean       mousePressed = false;
		// Whether the mouse is over the button
		boolean       mouseEntered = false;

		/**
		 * The listener is kept in a field so uninstallMouseActions can remove the same instance.
		 */
		MouseAdapter  mouse        = null;

		/**
		 * Constructor
		 */
		CBEButton(String text)
		{
			buttonText = text;

			// Paints a shadowed line border to approximate the
			// OS-specific button look. Hard-coding the border
			// will show it even if not in focus.
			super.setBorder(new LineBorder( SystemColor.controlShadow ));

			installMouseActions();
		}

		/**
		 * Call when finished with this dialog. Just to prevent memory leaks.
		 */
		void releaseResources()
		{
			uninstallMouseActions();
			mouse = null;
		}

		/**
		 * Method paint
		 * This method is used to show the display in different css depending upon
		 * the state of the button
		 */
		public void paint(Graphics g)
		{
			// The pressed look shows only while the button is held and the pointer is still over
			// it, so dragging off reverts it like a real button.
			super.paint(g);
			int compHeight = super.getHeight();
			int compWidth  = super.getWidth();

			// If the user clicks the component, show changes to simulate the behavior
			// of a JButton without the step of having to actually use one as a component.
			if(mousePressed && mouseEntered)
			{
				// Draw the border again (this should overwrite)
				getBorder().paintBorder( this, g, 0, 0, compWidth, compHeight );
				// Fill the button area with the shadow tone
				g.setColor( SystemColor.controlShadow );
				// Start at 1,1 because border takes up the outer pixels
				g.fillRect( 1, 1, compWidth - 2, compHeight - 2 );
			}

			// Get the width of the font to center text
			int fontWidth = g.getFontMetrics().stringWidth(buttonText);

			// The colour is reset after the shadow fill, or the text would vanish into it.
			g.setColor( super.getForeground() );

			// Adjust the start point of the text by subtracting half the font width
			g.drawString( buttonText, (compWidth/2 - (fontWidth/2)), compHeight - 5 );
		}

		/**
		 * Method installMouseActions
		 * This method installs the mouse action listeners
		 */
		private void installMouseActions()
		{
			// Each event updates its flag and repaints, so paint always draws the current state.
			mouse = new MouseAdapter()
			        {
				public void mousePressed( MouseEvent evt)
				{
					mousePressed = true;
					repaint();
				}
				public void mouseReleased( MouseEvent evt)
				{
					mousePressed = false;
					repaint();
				}
				public void mouseEntered( MouseEvent evt)
				{
					mouseEntered = true;
					repaint();
				}
				public void mouseExited( MouseEvent evt)
				{
					mouseEntered = false;
					repaint();
				}
			};
			addMouseListener(mouse);
		}

		/**
		 * Method uninstallMouseActions
		 * This method uninstalls the mouse action listeners
		 */
		private void uninstallMouseActions()
		{
			// Uninstall mouse actions
			removeMouseListener( mouse );
		}
	}
}
