package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintsCtrBO;
import com.sybase.aseplugin.go.wiz.IndexWizGOColumnsPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class represents the "Columns" page of the wizard, where the wizard's user
 * is able to specify the list of columns that will be used in the constraint.
 *
 */
class UniqueConstraintWizColumnsPage extends ASEBaseWizardPage2 implements ActionListener, ListSelectionListener,
    MouseListener
{

	/**
	 * Sort order is kept only as which of these two shared icon instances a row carries.
	 * toggleColumns and deploy compare by reference, so rows must be given exactly these
	 * instances.
	 */
	private static final ImageIcon ICON_ASCENDING	= new ImageIcon(ASEImages.getAscendingImage());
	private static final ImageIcon ICON_DESCENDING	= new ImageIcon(ASEImages.getDescendingImage());


	// Accelerators
	private static final String ACTN_ADD_ASC = "0"; //$NON-NLS-1$
	/**
	 * Action commands for the keyboard accelerators. actionPerformed tells them apart by string
	 * equality, so each value must stay distinct.
	 */
	private static final String ACTN_ADD_DESC = "1"; //$NON-NLS-1$
	private static final String ACTN_REMOVE = "2"; //$NON-NLS-1$
	private static final String ACTN_MOVE_UP = "3"; //$NON-NLS-1$
	private static final String ACTN_MOVE_DOWN = "4"; //$NON-NLS-1$

	// CONSTRUCTOR MEMBERS
	private	UniqueConstraintSO				_so;
	private IndexWizGOColumnsPage		_go;
	/**
	 * moveColumns clears this while it moves and reselects rows, so valueChanged does not run
	 * enableComponents for the intermediate selections.
	 */
	private boolean							_processListSelectionEvents = true;


	/**
	 * Creates a new <code>UniqueConstraintWizColumnsPage</code> using the <code>WizardBO</code> as it's
	 * parent.
	 */
	public UniqueConstraintWizColumnsPage(UniqueConstraintWizard wizard)
	{
		super(wizard, new IndexWizGOColumnsPage(), MessageText.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE2")); //$NON-NLS-1$
		_so = (UniqueConstraintSO)getSO();
		_go = (IndexWizGOColumnsPage) this.getJPanel();

		// fix any i18n problems ahead of time
		_go.columnsTextMultiLineLabel.setText(MessageText.getString("UNIQUE_WIZ_QUES_COLUMNS")); //$NON-NLS-1$
		_go.indexColumnsLabel.setText(MessageText.getString("UNIQUE_WIZ_SENC_INDEX_COLUMNS")); //$NON-NLS-1$
		_go.indexColumnsLabel.setDisplayedMnemonic(Support.getMnemonic("UNIQUE_WIZ_MNEM_INDEX_COLUMNS")); //$NON-NLS-1$


		// initialize listeners
		_go.tableColumnsMultiList.addListSelectionListener(this);
		_go.tableColumnsMultiList.addMouseListener(this);
		// Insert adds the selected table columns as ascending and Shift+Insert as descending. Both
		// work only while the table list has focus.
		_go.tableColumnsMultiList.registerKeyboardAction(this, ACTN_ADD_ASC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
		_go.tableColumnsMultiList.registerKeyboardAction(this, ACTN_ADD_DESC, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK), JComponent.WHEN_FOCUSED);
		_go.indexColumnsMultiList.addListSelectionListener(this);
		_go.indexColumnsMultiList.addMouseListener(this);
		// Delete removes, and Ctrl+Up and Ctrl+Down reorder. These work only while the index list
		// has focus.
		_go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
		_go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_UP, KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		_go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_DOWN, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		_go.propertiesButton.addActionListener(this);
		_go.addAscendingButton.addActionListener(this);
		_go.addDescendingButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.moveUpButton.addActionListener(this);
		_go.moveDownButton.addActionListener(this);

		// initialize UI
		_go.propertiesButton.setEnabled(false);
		// The list is filled once, when the page is built. On SQLException an error dialog is
		// shown and the list may stay empty, so no column can be added and Next and Finish stay
		// disabled.
		getAvailableColumns();
	}

	/**
	 * Button states are refreshed every time the page is shown, because Next and Finish depend on
	 * this page's index list.
	 */
	public boolean onSetActive()
	{
		enableComponents();
		return true;
	}

	/** Gets the columns of the selected table for this index. */
	private void getAvailableColumns()
	{

		try
		{
			Vector cols = _so.getAllColumnsOfTable();
			ColumnSO col;
			ASAIconTextUserData data;

			for (int ii = 0; ii < cols.size(); ++ii)
			{
				col = (ColumnSO)cols.elementAt(ii);
				// The row text is the column name. Later steps read only that text (getStringAt
				// and findRow), not the attached SO.
				data = new ASAIconTextUserData(ColumnBO.getIcon(col), col.getName(), col);
				_go.tableColumnsMultiList.addRow(new Object[] {data});
			}
		}
		catch (SQLException e)
		{
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
	}

	//////////////////////////// Event listener methods ////////////////////////////

	public void valueChanged(ListSelectionEvent event)
	{
		if (_processListSelectionEvents)
			enableComponents();
	}

	public void mouseClicked(MouseEvent event)
	{
		Object source = event.getSource();
		int clickCount = event.getClickCount();

		// A single click in one list clears the other list's selection, so the buttons act on only
		// one list at a time.
		if (clickCount == 1)
		{
			if (source == _go.tableColumnsMultiList)
				_go.indexColumnsMultiList.clearSelection();
			else if (source == _go.indexColumnsMultiList)
				_go.tableColumnsMultiList.clearSelection();
		}
		else if (clickCount > 1)
		{
			// Double-clicking a table column adds it, as descending if Shift is held.
			// Double-clicking an index column flips its sort order.
			if (source == _go.tableColumnsMultiList)
				addColumns(!event.isShiftDown());
			else if (source == _go.indexColumnsMultiList)
				toggleColumns();
		}
	}

	public void mouseEntered(MouseEvent event) { }
	public void mouseExited(MouseEvent event) { }
	public void mousePressed(MouseEvent event) { }
	public void mouseReleased(MouseEvent event) { }

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		String command = event.getActionCommand();

		// Accelerators arrive with the list as source and carry a command string. Buttons are told
		// apart by source alone.
		if (source == _go.tableColumnsMultiList)
		{
            if (command != null)
            {
			    if (command.equals(ACTN_ADD_ASC))
				    addColumns(true);
			    else if (command.equals(ACTN_ADD_DESC))
				    addColumns(false);
            }
		}
		else if (source == _go.propertiesButton)
			showColumnDetails();
		else if (source == _go.addAscendingButton)
			addColumns(true);
		else if (source == _go.addDescendingButton)
			addColumns(false);
		else if (source == _go.removeButton)
			removeColumns();
		else if (source == _go.indexColumnsMultiList)
		{
            if (command != null)
            {
			    if (command.equals(ACTN_REMOVE))
				    removeColumns();
			    else if (command.equals(ACTN_MOVE_UP))
				    moveColumns(true);
			    else if (command.equals(ACTN_MOVE_DOWN))
				    moveColumns(false);
            }
		}
		else if (source == _go.moveUpButton)
			moveColumns(true);
		else if (source == _go.moveDownButton)
			moveColumns(false);
	}

	////////////////////////////////
	// Event handling subroutines
	////////////////////////////////

	/** Shows the properties of the columns that are currently selected. */
	private void showColumnDetails()
	{
		int[] rows = _go.tableColumnsMultiList.getSelectedRows();
		String colName;

		for (int ii = 0; ii < rows.length; ++ii)
		{
			colName = _go.tableColumnsMultiList.getStringAt(rows[ii], 0);
			// The parent container is cast to UniqueConstraintsCtrBO, and its parent to TableBO.
			// One properties window opens per selected column.
			ContainerViewBO.openColumnProperties(((TableBO)((UniqueConstraintsCtrBO)this.getParentCtr()).getParent()), colName);
		}
	}

	/**
	 * Gets the selected columns in the list of available columns and
	 * adds them to the list of columns that will be part of the index.
	 * Columns already in the list only get their sort order updated.
	 */
	private void addColumns(boolean ascending)
	{
		int[] rows = _go.tableColumnsMultiList.getSelectedRows();
		String colName;
		int ii, matchRow;
		ASAIconTextData data;

		// A column already in the index list is not added twice; only its icon changes, so it
		// keeps its position. Example: [a asc, b asc] plus b descending gives [a asc, b desc].
		for (ii = 0; ii < rows.length; ++ii)
		{
			colName = _go.tableColumnsMultiList.getStringAt(rows[ii], 0);
			matchRow = _go.indexColumnsMultiList.findRow(colName);

			if (matchRow == -1)
			{
				data = new ASAIconTextData(ascending ? ICON_ASCENDING : ICON_DESCENDING, colName);
				_go.indexColumnsMultiList.addRow(new Object[] {data});
			}
			else
				_go.indexColumnsMultiList.setIconAt(ascending ? ICON_ASCENDING : ICON_DESCENDING, matchRow, 0);
		}
		enableComponents();
	}

	/** Removes the selected columns from the list of columns for the index. */
	private void removeColumns()
	{
		int[] rows = _go.indexColumnsMultiList.getSelectedRows();
		int ii;

		// The selection is walked backwards, so with indexes in ascending order each removal
		// leaves the indexes still to be removed unchanged.
		for (ii = rows.length - 1; ii >= 0; --ii)
			_go.indexColumnsMultiList.removeRow(rows[ii]);
		enableComponents();
	}

	/**
	 * Toggles the currently selected indexes column sort order between ascending
	 * and descending.
	 */
	private void toggleColumns()
	{
		int[] rows = _go.indexColumnsMultiList.getSelectedRows();
		int ii;
		boolean isAscending;

		for (ii = 0; ii < rows.length; ++ii)
		{
			// Any row whose icon is not the ascending instance counts as descending.
			isAscending = _go.indexColumnsMultiList.getIconAt(rows[ii], 0) == ICON_ASCENDING;
			_go.indexColumnsMultiList.setIconAt(isAscending ? ICON_DESCENDING : ICON_ASCENDING, rows[ii], 0);
		}
	}

	/** Moves the selected columns one position up or down in the ordered list. */
	private void moveColumns(boolean up)
	{
		int[] rows = _go.indexColumnsMultiList.getSelectedRows();
		int ii;
		int numRows = rows.length;
		int totalRows = _go.indexColumnsMultiList.getRowCount();

		// Nothing moves if the selection is empty or already touches the edge it would move
		// toward. Example: a selection of {0, 2} moving up is refused as a whole.
		if (numRows == 0 || (up && rows[0] == 0) || (!up && rows[numRows - 1] == totalRows - 1))
			return;

		_processListSelectionEvents = false;

		if (up)
		{
			// Up walks from the top and down from the bottom, so each row moves into a slot a
			// selected row has just left. Example: {1, 2} up moves 1 to 0, then 2 to 1. The
			// indexes are updated in place for reselection.
			for (ii = 0; ii < rows.length; ++ii)
			{
				_go.indexColumnsMultiList.moveRow(rows[ii], rows[ii], rows[ii] - 1);
				--rows[ii];
			}
		}
		else
		{
			for (ii = rows.length - 1; ii >= 0; --ii)
			{
				_go.indexColumnsMultiList.moveRow(rows[ii], rows[ii], rows[ii] + 1);
				++rows[ii];
			}
		}

		// The moved rows are reselected while selection events are ignored. enableComponents then
		// runs once.
		_go.indexColumnsMultiList.selectRows(rows);

		_processListSelectionEvents = true;

		enableComponents();
	}

	////////////////////////////////////////////
	// Accessors/Mutators (Gets/Sets)
	////////////////////////////////////////////

	/*
	 * This method enables or disables the button components
	 * depending upon the selections made in the list components.
	 */
	public void enableComponents()
	{
		// Add and Properties need a table-column selection. Remove needs an index-column
		// selection. Move Up and Move Down also need room at that edge. Next and Finish need at
		// least one index column.
		boolean enabled = _go.tableColumnsMultiList.getSelectedRowCount() > 0;

		_go.propertiesButton.setEnabled(enabled);
		_go.addAscendingButton.setEnabled(enabled);
		_go.addDescendingButton.setEnabled(enabled);

		enabled = _go.indexColumnsMultiList.getSelectedRowCount() > 0;
		_go.removeButton.setEnabled(enabled);
		_go.moveUpButton.setEnabled(enabled && _go.indexColumnsMultiList.getMinSelectionIndex() > 0);
		_go.moveDownButton.setEnabled(
			enabled && _go.indexColumnsMultiList.getMaxSelectionIndex() <
			_go.indexColumnsMultiList.getRowCount() - 1);

		// enable or disable the next and finish buttons
		enabled = _go.indexColumnsMultiList.getRowCount() > 0;
		enableNextButton(enabled);
		enableFinishButton(enabled);
	}

	/**
	 * Called when the wizard's users clicks finish.
	 * Set the appropriate fields of the index using information from various wizard pages
	 */
	public boolean deploy()
	{
		String colName;
		String colOrder;
		int ii;
		ASAIconTextData data;
		// Names and orders go into two parallel vectors in list order, which is the key order.
		// Example: [a asc, b desc] gives names (a, b) and orders (asc, desc).
		int numCols = _go.indexColumnsMultiList.getRowCount();
		Vector colNames = new Vector();
		Vector sortOrders = new Vector();

		for (ii = 0; ii < numCols; ++ii)
		{
			data = (ASAIconTextData)_go.indexColumnsMultiList.getValueAt(ii, 0);
			colName = data.text;
			colOrder = (data.icon == ICON_ASCENDING ? "asc" : "desc"); //$NON-NLS-1$ //$NON-NLS-2$

			colNames.add(colName);
			sortOrders.add(colOrder);
		}

		_so.setColumns(colNames);
		_so.setColumnsOrder(sortOrders);
		return true;
	}

} /* end of UniqueConstraintWizColumnsPage class */
