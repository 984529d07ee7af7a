package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.go.wiz.IndexWizGOColumnsPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.IndexSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class IndexWizColumnsPage extends ASEBaseWizardPage2 
		implements ActionListener, ListSelectionListener, MouseListener {

	/**
	 * Icons are compared by identity when toggling and deploying, so rows must hold these exact
	 * instances.
	 */
	private static final ImageIcon ICON_ASCENDING = new ImageIcon(ASEImages.getAscendingImage());
	private static final ImageIcon ICON_DESCENDING = new ImageIcon(ASEImages.getDescendingImage());

	// keyboard actions
	private static final String ACTN_ADD_ASC = "0";
	/**
	 * The command strings only need to be distinct, since they are matched with equals in
	 * actionPerformed.
	 */
	private static final String ACTN_ADD_DESC = "1";
	private static final String ACTN_REMOVE = "2";
	private static final String ACTN_MOVE_UP = "3";
	private static final String ACTN_MOVE_DOWN = "4";

	private IndexSO _so;
	private IndexWizGOColumnsPage _go;

	// used to disable firing of the list selection event handler
	private boolean _processListSelectionEvents = true;


	public IndexWizColumnsPage(IndexWizard wizard) {
		super(wizard, new IndexWizGOColumnsPage(), MessageText.getString("MSG_INDEX_WIZ_PAGE2"));
		_so = (IndexSO) getSO();
		_go = (IndexWizGOColumnsPage) getJPanel();

		_go.tableColumnsMultiList.addListSelectionListener(this);
		_go.tableColumnsMultiList.addMouseListener(this);
		// Insert adds ascending and Shift+Insert adds descending, only while the table column list
		// has focus.
		_go.tableColumnsMultiList.registerKeyboardAction(this, ACTN_ADD_ASC,
			KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
			JComponent.WHEN_FOCUSED);
		_go.tableColumnsMultiList.registerKeyboardAction(this, ACTN_ADD_DESC,
			KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK),
			JComponent.WHEN_FOCUSED);

		_go.indexColumnsMultiList.addListSelectionListener(this);
		_go.indexColumnsMultiList.addMouseListener(this);
		// Delete removes, and Ctrl+Up and Ctrl+Down move selected index columns, only while that
		// list has focus.
		_go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_REMOVE,
			KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
			JComponent.WHEN_FOCUSED);
		_go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_UP,
			KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.CTRL_MASK),
			JComponent.WHEN_FOCUSED);
		_go.indexColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_DOWN,
			KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK),
			JComponent.WHEN_FOCUSED);

		_go.propertiesButton.addActionListener(this);
		_go.addAscendingButton.addActionListener(this);
		_go.addDescendingButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.moveUpButton.addActionListener(this);
		_go.moveDownButton.addActionListener(this);

		// Properties stays disabled until a table column is selected. enableComponents keeps it in
		// sync after that.
		_go.propertiesButton.setEnabled(false);		
	}
	
	public boolean onSetActive() {
		enableComponents();
		return true;
	}
	
	public void init() throws SQLException {
		ColumnsCtrSO ctr = new ColumnsCtrSO(_so.getConnection(), _so.getTableSO());
		List children = ctr.open(1);

		ASAIconTextUserData textData = null;
		
		for(Iterator i = children.iterator(); i.hasNext();) {
			ColumnSO column = (ColumnSO) i.next();
			// Each row keeps the ColumnSO as user data beside its icon and name.
			textData = new ASAIconTextUserData(ColumnBO.getIcon(column), column.getName(), column);
			_go.tableColumnsMultiList.addRow(new Object[] { textData });
		}
	}
	
	// called when the selection of either of the lists changes
	public void valueChanged(ListSelectionEvent e) {
		if (_processListSelectionEvents) {
			enableComponents();
		}
	}
	
	// these methods will handle double-click and clearing selections
	public void mouseClicked(MouseEvent e) {
		Object source = e.getSource();
		int clicks = e.getClickCount();
		
		// A single click clears the selection in the other list, so the buttons reflect one list
		// at a time.
		if (clicks == 1) {
			// clear selection in other list
			if (source == _go.tableColumnsMultiList) {
				_go.indexColumnsMultiList.clearSelection();
			}
			else if (source == _go.indexColumnsMultiList) {
				_go.tableColumnsMultiList.clearSelection();
			}
		}
		else if (clicks > 1) {
			// add selected columns to index columns
			// shift-double-click is descending sorting
			if (source == _go.tableColumnsMultiList) {
				// Shift held during a double-click adds the columns as descending.
				addColumns( !e.isShiftDown() );
			}
			// toggle sorting for selected index columns
			else if (source == _go.indexColumnsMultiList) {
				toggleColumns();
			}
		}
	}

	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}

	// handle button clicks and keyboard actions
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		String actionCmd = event.getActionCommand();
		
		// keyboard shortcuts (registered actions)
		if (source == _go.tableColumnsMultiList) {
			if (actionCmd != null) {
				if (actionCmd.equals(ACTN_ADD_ASC)) {
					addColumns(true); // ascending
				}
				else if (actionCmd.equals(ACTN_ADD_DESC)) {
					addColumns(false);
				}
			}
		}
		// column details
		else if (source == _go.propertiesButton) {
			showColumnDetails();
		}
		// add columns button (add ascending)
		else if (source == _go.addAscendingButton) {
			addColumns(true); // ascending
		}
		// add columns button (add descending)
		else if (source == _go.addDescendingButton) {
			addColumns(false);
		}
		// remove columns button
		else if (source == _go.removeButton) {
			removeColumns();
		}
		// keyboard shortcuts (registered actions)
		else if (source == _go.indexColumnsMultiList) {
			if (actionCmd != null) {
				if (actionCmd.equals(ACTN_REMOVE)) {
					removeColumns();
				}
				else if (actionCmd.equals(ACTN_MOVE_UP)) {
					moveColumns(true); // up
				}
				else if (actionCmd.equals(ACTN_MOVE_DOWN)) {
					moveColumns(false); // down
				}
			}
		}
		// index column move up button
		else if (source == _go.moveUpButton) {
			moveColumns(true);
		}
		// index column move down button
		else if (source == _go.moveDownButton) {
			moveColumns(false);
		}
	}

	// show the properties of the selected table columns
	private void showColumnDetails() {
		int[] selectedRows = _go.tableColumnsMultiList.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {
			int row = selectedRows[i];
			String column = _go.tableColumnsMultiList.getStringAt(row, 0);
			TableBO table = (TableBO) ((IndexesCtrBO) getParentCtr()).getParent();
			ContainerViewBO.openColumnProperties(table, column);
		}
	}

	// add columns from table list to index list
	private void addColumns(boolean ascending) {
		int[] selectedRows = _go.tableColumnsMultiList.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {
			int row = selectedRows[i];
			String column = _go.tableColumnsMultiList.getStringAt(row, 0);
			int indexColumnRow;
			// A column already in the index keeps its position, and only its sort icon changes, so
			// no duplicate row is added.
			if ((indexColumnRow = _go.indexColumnsMultiList.findRow(column)) == -1) {
				ASAIconTextData textData = new ASAIconTextData(
												ascending ? ICON_ASCENDING : ICON_DESCENDING,
												column);
				_go.indexColumnsMultiList.addRow(new Object[] { textData });
			} else {
				_go.indexColumnsMultiList.setIconAt(
											ascending ? ICON_ASCENDING : ICON_DESCENDING,
											indexColumnRow, 0);
			}
		}

		// update button enabledness
		enableComponents();
	}

	// remove selected columns from index list
	private void removeColumns() {
		int[] selectedRows = _go.indexColumnsMultiList.getSelectedRows();

		// remove from bottom up to avoid changing the selected
		// indices of the ones we haven't removed yet
		for (int i = selectedRows.length - 1; i >= 0; i--) {
			_go.indexColumnsMultiList.removeRow(selectedRows[i]);
		}

		// update button enabledness
		enableComponents();
	}

	// toggle ascending/descending value for selected columns
	private void toggleColumns() {
		int[] selectedRows = _go.indexColumnsMultiList.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {
			int row = selectedRows[i];
			Icon oldIcon = _go.indexColumnsMultiList.getIconAt(row, 0);
			// Any icon other than the ascending instance counts as descending.
			boolean ascending = (oldIcon == ICON_ASCENDING);
			_go.indexColumnsMultiList.setIconAt(ascending ? ICON_DESCENDING : ICON_ASCENDING,
											row, 0);
		}
	}

	// move index columns up or down in the list
	private void moveColumns(boolean up) {
		int[] selectedRows = _go.indexColumnsMultiList.getSelectedRows();
		int len = selectedRows.length;
		int count = _go.indexColumnsMultiList.getRowCount();

		// The whole block stays put if any selected row is at the edge. For example, selected rows
		// 0 and 2 moving up leave row 2 where it is too.
		if (len == 0 ||
			(up && selectedRows[0] == 0) ||
			(!up && selectedRows[len - 1] == count - 1)) {
			return;
		}

		// turn off notification of selection events
		_processListSelectionEvents = false;

		if (up) {
			// move up from top to bottom to avoid
			// changing the selected indexes of the ones
			// we haven't moved yet
			for (int i = 0; i < selectedRows.length; i++) {
				int row = selectedRows[i];
				_go.indexColumnsMultiList.moveRow(row, row, row - 1);
				// New positions are tracked for reselection. For example, rows 2 and 3 moved up
				// become rows 1 and 2.
				selectedRows[i]--;
			}
		} else {
			// move down from bottom to top to avoid
			// changing the selected indexes of the ones
			// we haven't moved yet
			for (int i = selectedRows.length - 1; i >= 0; i--) {
				int row = selectedRows[i];
				_go.indexColumnsMultiList.moveRow(row, row, row + 1);
				selectedRows[i]++;
			}
		}

		// update the rows that were selected initially
		_go.indexColumnsMultiList.selectRows(selectedRows);

		// turn on notification of selection events
		_processListSelectionEvents = true;

		// update button enabledness
		enableComponents();
	}

	// enables/disables buttons
	public void enableComponents() {
		boolean tabRowsSelected = _go.tableColumnsMultiList.getSelectedRowCount() > 0;

		_go.propertiesButton.setEnabled(tabRowsSelected);
		_go.addAscendingButton.setEnabled(tabRowsSelected);
		_go.addDescendingButton.setEnabled(tabRowsSelected);

		boolean indexRowsSelected = _go.indexColumnsMultiList.getSelectedRowCount() > 0;

		_go.removeButton.setEnabled(indexRowsSelected);
		
		// Move up needs the topmost selected row to be below row 0. Move down needs the bottom one
		// to be above the last row.
		_go.moveUpButton.setEnabled(
						(indexRowsSelected &&
						_go.indexColumnsMultiList.getMinSelectionIndex() > 0));
		
		int rowCount = _go.indexColumnsMultiList.getRowCount();
		_go.moveDownButton.setEnabled(
						(indexRowsSelected &&
						_go.indexColumnsMultiList.getMaxSelectionIndex() < rowCount - 1));

		// enable next and finish buttons if > 0 rows in index
        boolean hasRows = rowCount > 0;
        // Next and Finish need at least one index column.
        enableNextButton(hasRows);
		enableFinishButton(hasRows);
	}

	public boolean deploy() {
		// get row count
		int count = _go.indexColumnsMultiList.getRowCount();

		// put column names in a vector and order
		Vector columns = new Vector();
		Vector order = new Vector();
		// Row order is the key order. columns and order are parallel, so index i in each describes
		// the same column.
		for (int row = 0; row < count; row++) {
			ASAIconTextData textData = (ASAIconTextData) _go.indexColumnsMultiList.getValueAt(row, 0);
			String column = textData.text;
			// The identity test maps the ascending icon to "asc" and anything else to "desc".
			String sort = (textData.icon == ICON_ASCENDING ? "asc" : "desc");
			columns.add(column);
			order.add(sort);
		}

		// set the values to _so
		_so.setColumns(columns);
		_so.setColumnsOrder(order);

		return true;
	}
}
