package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAPropertyData;
import com.sybase.asa.ASAPropertyListChangeEvent;
import com.sybase.asa.ASAPropertyListChangeListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ForeignKeysCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.go.wiz.ForeignKeyWizGOPage1;
import com.sybase.aseplugin.go.wiz.ForeignKeyWizGOPage2;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.aseplugin.so.PrimaryTablesCtrSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.aseplugin.so.UniqueConstraintsCtrSO;
import com.sybase.central.SCPageController;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The ForeignKeyWizard class is the base class for the Add Foreign Wizard. It
 * sets up the three pages in the Add Foreign Key Wizard.
 */
public class ForeignKeyWizard extends ASEBaseWizardDialog2 {

	private ForeignKeyWizTablePage _page1;
	private ForeignKeyWizColumnPage _page2;
	private ForeignKeyWizSummaryPage _page3;

	private ForeignKeySO _fkso;

	/**
	 * The wizard shares one ForeignKeySO across all three pages. Each page writes its choices into
	 * it, and the summary page reads them back.
	 */
	public ForeignKeyWizard(ForeignKeySO so, ForeignKeysCtrBO bo) {
		super(so, bo, ASEUtils.getString("MSG_ADD_FKEY"));
		_fkso = so;
	}

	/**
	 * All three pages are created here. The column page reads `_page1` directly, so the table page
	 * must exist before the column page is shown.
	 */
	public SCPageController[] getPages() {
		_page1 = new ForeignKeyWizTablePage(this);
		_page2 = new ForeignKeyWizColumnPage(this);
		_page3 = new ForeignKeyWizSummaryPage(this);
		return new SCPageController[] { _page1, _page2, _page3 };
	}

	public void releaseResources() {
		_page1 = null;
		_page2 = null;
		_page3 = null;

		_fkso = null;
		super.releaseResources();
	}

	/**
	 * Welcome Page for the Foreign Key Wizard displays the welcome panel, which
	 * contains the database drop down list and current table which the foreign
	 * key will be created on. This page employs a multicolumn table to select a
	 * table foreign keys. This table will be linked to the table in the current
	 * context. This panel also has a name text field for entering the desired
	 * name of the foreign key constraint.
	 */
	class ForeignKeyWizTablePage extends ASEBaseWizDocPage implements
			ListSelectionListener, ActionListener, MouseListener {
		private ForeignKeyWizGOPage1 _go;

		public ForeignKeyWizTablePage(ForeignKeyWizard wizard) {
			super(wizard, new ForeignKeyWizGOPage1(), ASEUtils
					.getString("MSG_FOREIGN_KEY_WIZ_PAGE1"));
			_go = (ForeignKeyWizGOPage1) getJPanel();

			// This label names the table the foreign key is created on, the referencing table. The
			// list below picks the referenced table.
			String text = _fkso.getTableSO().getName();
			ASEMessageText messageText = new ASEMessageText(ASEUtils
					.getString("FOREIGN_KEY_WIZ_SENC_TABLE"), text);
			_go.tableLabel.setText(messageText.toString());
		}

		/**
		 * Listeners are removed while the controls are filled. Otherwise populating the combo box
		 * and the table would fire actionPerformed and valueChanged mid-setup. Removing before
		 * adding also keeps each listener registered only once if init runs again.
		 */
		public void init() throws SQLException {
			_go.databaseComboBox.removeActionListener(this);
			_go.hideSystemTableCheckBox.removeActionListener(this);
			_go.tableMultiList.removeListSelectionListener(this);
			_go.tableMultiList.getTableHeader().removeMouseListener(this);

			initDatabases();
			// The checkbox is set before initTables, so system tables are already hidden on the
			// first fill.
			_go.hideSystemTableCheckBox.setSelected(true);
			initTables();

			_go.databaseComboBox.addActionListener(this);
			_go.hideSystemTableCheckBox.addActionListener(this);
			_go.tableMultiList.addListSelectionListener(this);
			_go.tableMultiList.getTableHeader().addMouseListener(this);
		}

		public boolean onSetActive() {
			boolean b = super.onSetActive();

			// The name field takes focus only when there is a table to build a name from.
			if (b && _go.tableMultiList.getRowCount() > 0) {
				_go.nameTextField.requestFocus();
				_go.nameTextField.selectAll();
			}
			
			return b;
		}

		/**
		 * This listener sits on the table header. After a header click, the name is regenerated
		 * from whichever row is then selected.
		 */
		public void mouseClicked(MouseEvent e) {
			refreshForeignKeyName();
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		/**
		 * Reloads the tables when the database or the system table filter
		 * changes.
		 */
		public void actionPerformed(ActionEvent ae) {
			try {
				initTables();
				enableComponents();
			} catch (SQLException e) {
				Support.showDetailsError(getConnection(), getClass(), e
						.getMessage(), e);
			}
		}

		public void enableComponents() {
			int selrow = _go.tableMultiList.getSelectedRow();
			// Scrolls the selected row into view, since the auto-selected row in initTables may
			// lie outside the viewport.
			if (selrow != -1) {
				Rectangle r = _go.tableMultiList.getCellRect(selrow, 0, true);
				_go.tableMultiList.scrollRectToVisible(r);
			}

			boolean tableSelected = _go.tableMultiList.getSelectedRow() != -1;
			boolean validName = (_go.nameTextField.getText().trim().length() > 0) ? true
					: false;

			// Next requires both a selected table and a name that is not blank after trimming.
			enableNextButton(tableSelected && validName);
		}

		public void valueChanged(ListSelectionEvent lse) {
			// The document listener is removed and re-added around the name rewrite, so the page
			// stays registered exactly once. Names are only generated once the selection stops
			// adjusting.
			_go.nameTextField.getDocument().removeDocumentListener(this);
			if (!lse.getValueIsAdjusting()) {
				refreshForeignKeyName();
			}
			_go.nameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * The suggested name is the table name plus "_FK", added only if not already present.
		 * "orders" gives "orders_FK", and "orders_FK" stays unchanged. With no selection the name
		 * becomes empty, which keeps Next disabled.
		 */
		private void refreshForeignKeyName() {
			int row = _go.tableMultiList.getSelectedRow();
			String tmpName = (row < 0) ? "" : _go.tableMultiList.getStringAt(
					row, 0);
			if (tmpName.length() > 0) {
				String fk_ext = "_FK";
				if (!tmpName.endsWith(fk_ext)) {
					tmpName += fk_ext;
				}
			}
			_go.nameTextField.setText(tmpName);
		}

		/**
		 * @return String - returns the selected database.
		 */
		private String getDBName() {
			return _go.databaseComboBox.getSelectedItem().toString();
		}

		/**
		 * @return TableSO - returns the value from the selected row of the
		 *         multicolumnine.
		 */
		private TableSO getTable() {
			TableSO table = null;
			int row = _go.tableMultiList.getSelectedRow();
			if (row != -1) {
				table = (TableSO) _go.tableMultiList.getUserDataAt(row, 0);
			}
			return table;
		}

		/**
		 * Initializes the database combo-box.
		 * 
		 * @exception SQLException
		 *                In case of a database error
		 */
		private void initDatabases() throws SQLException {
			List databases = new DatabasesCtrSO(_fkso.getConnection())
					.getNormalDBList(1);
			Iterator it = databases.iterator();
			ASAIconTextUserData item;
			String name = "";
			while (it.hasNext()) {
				DatabaseSO database = (DatabaseSO) it.next();
				name = database.getName();
				item = new ASAIconTextUserData(DatabaseBO.getIcon(database),
						name, database);
				_go.databaseComboBox.addItem(item);
			}
			name = _fkso.getDatabaseSO().getName();
			_go.databaseComboBox.setSelectedItem(name);
		}

		/**
		 * Initializes and populates the table chooser table.
		 * 
		 * @exception SQLException
		 *                In case of a database error
		 */
		private void initTables() throws SQLException {
			// The database object is resolved by the name chosen in the combo box, not taken from
			// `_fkso`. This lets the referenced table come from another database.
			String dbName = getDBName();
			DatabaseSO database = (DatabaseSO) ContainerViewBO.getDatabaseBO(
					ContainerViewBO.getServerBO(_fkso.getConnection()),
					dbName).getSO();
			PrimaryTablesCtrSO tableCtr = new PrimaryTablesCtrSO(_fkso
					.getConnection(), database, true, true);

			// get list of tables.
			List tables = tableCtr.open(1);
			String tableName;
			String ownerName;
			String tableType;
			// The name is cleared with the list, so a stale name never survives a database or
			// filter change.
			_go.tableMultiList.clear();
			_go.nameTextField.setText("");
			boolean rowSelected = false;

			Iterator it = tables.iterator();
			while (it.hasNext()) {
				TableSO table = (TableSO) it.next();

				// With the checkbox selected, system tables are left out entirely rather than just
				// labelled.
				if (_go.hideSystemTableCheckBox.isSelected()
						&& table.isSystemTable()) {
					continue;
				}

				tableName = table.getName();
				ownerName = table.getOwner();
				ASAIconTextUserData item = new ASAIconTextUserData(TableBO
						.getIcon(table), tableName, table);

				tableType = ASEUtils.getString("DNAME_USERTABLE");
				if (table.isProxyTable()) {
					tableType = ASEUtils.getString("DNAME_PROXYTABLE");
				} else if (table.isSystemTable()) {
					tableType = ASEUtils.getString("DNAME_SYSTEMTABLE");
				}
				_go.tableMultiList.addRow(new Object[] { item, ownerName,
						tableType, });

				if (!rowSelected) {
					rowSelected = true;
				}

			}

			// The first user table is preferred. Failing that, the first row is selected. An empty
			// list leaves nothing selected, and Next stays disabled.
			if (rowSelected) {
				boolean selected = false;
				for (int i = 0; i < _go.tableMultiList.getRowCount(); i++) {
					// The match uses the localized type label written into column 2 above, so both
					// must use the same message key.
					if (_go.tableMultiList.getStringAt(i, 2).equals(
							ASEUtils.getString("DNAME_USERTABLE"))) {
						_go.tableMultiList.selectRow(i);
						refreshForeignKeyName();
						selected = true;
						break;
					}
				}
				if (!selected) {
					_go.tableMultiList.selectRow(0);
					refreshForeignKeyName();
				}
			}

		}

		public void textValueChanged(DocumentEvent de) {
			enableComponents();
		}

		/**
		 * Returns 0 to advance and -1 to stay on the page. The selections are stored before the
		 * name is verified, so `_fkso` holds them even when the page stays. The row lookups rely
		 * on Next being enabled only while a row is selected.
		 */
		public int onWizardNext() {
			String name = _go.nameTextField.getText().trim();
			_fkso.setName(name);
			_fkso.setSelectedDatabase(getDBName());
			int row = _go.tableMultiList.getSelectedRow();
			_fkso.setSelectedTable(_go.tableMultiList.getStringAt(row, 0));
			_fkso.setSelectedOwner(_go.tableMultiList.getStringAt(row, 1));
			_fkso.setSelectedTableID(getTable().getTableObjectID());

			// Stay on this page unless the name is valid.
			try {
				if (Support
						.verifyObjectName(_fkso, getJDialog(), _go.nameTextField))
					return 0;
				else
					return -1;
			} catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), sqle.getMessage(), sqle);
			}
			return -1;
		}

		public void releaseResources() {
			_go.databaseComboBox.removeActionListener(this);
			_go.tableMultiList.removeListSelectionListener(this);
			_go.nameTextField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	} // ForeignKeyWizTablePage

	/**
	 * Column Page of the Foreign Key Creation Wizard. This page displays a key
	 * list and a column list that allow a user to select the referencing and
	 * referenced columns to create a foreign key constraint.
	 */
	class ForeignKeyWizColumnPage extends ASEBaseWizardPage2 implements
			ListSelectionListener, ASAPropertyListChangeListener {
		private ForeignKeyWizGOPage2 _go;
		private TableSO _prevTable = null;

		public ForeignKeyWizColumnPage(ForeignKeyWizard wizard) {
			super(wizard, new ForeignKeyWizGOPage2(), ASEUtils
					.getString("MSG_FOREIGN_KEY_WIZ_PAGE2"));
			_go = (ForeignKeyWizGOPage2) getJPanel();
			// These listeners are attached once, for the page's lifetime, rather than in
			// enableComponents.
			_go.keyMultiList.addListSelectionListener(this);
			_go.columnsPropertyList.addPropertyListChangeListener(this);
		}

		/**
		 * Refreshes the label and the key list when the selected table changes.
		 */
		public void enableComponents() {
			// if user pressed "Back" on the welcome and
			// empty list is shown so return.
			if (_page1.getTable() == null
					|| _page1.getTable() == _prevTable) // table
				// selection
				// didn't
				// change.
				return;

			// `text` is the referencing table, `text2` the referenced table.
			String text = _fkso.getTableSO().getName();
			String text2 = _page1.getTable().getName();
			ASEMessageText messageText = new ASEMessageText(ASEUtils
					.getString("FOREIGN_KEY_WIZ_SENC_COLUMNS"), text, text2);

			_go.columnsLabel.setText(messageText.toString());
			initPrimaryKeys();
			_prevTable = _page1.getTable();
		}

		public void valueChanged(ListSelectionEvent lse) {
			// Column rows are rebuilt for the newly selected key. Next needs at least one row and
			// no row whose column-0 text is empty.
			initColumns();
			int rows = _go.columnsPropertyList.getRowCount();
			boolean blank = false;
			for (int i = 0; i < rows; i++) {
				String s = _go.columnsPropertyList.getStringAt(i, 0);
				if (s.length() == 0) { // check for empty prop.
					blank = true;
					break;
				}
			}

			boolean nonEmptyList = (rows > 0) ? true : false;
			boolean noBlankRow = !blank;
			boolean enable = nonEmptyList && noBlankRow;

			enableNextButton(enable);
		}

		/**
		 * Updates the Status Text Line to indicate type info
		 * 
		 * @param e
		 *            - An event class dealing with the change in combobox items
		 */
		public void valueChanged(ASAPropertyListChangeEvent e) {
			// Compares the chosen referencing column with the key column of the edited row. A
			// missing or differing datatype shows the mismatch warning, and a match clears it.
			ColumnSO col = getColumn(e.getRow());
			ColumnSO col2 = getKeyColumn(e.getRow());

			String type = col.getDisplayDatatype();
			String type2 = col2.getDisplayDatatype();
			boolean TypeMatch = (type != null && type2 != null && type
					.equals(type2));
			String msg = TypeMatch ? "" : ASEUtils
					.getString("FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH");
			_go.statusLabel.setText(msg);
		}

		/**
		 * Returns the selected key, or null if none is selected.
		 */
		private UniqueConstraintSO getKey() {
			UniqueConstraintSO key = null;
			int row = _go.keyMultiList.getSelectedRow();
			if (row != -1) {
				key = (UniqueConstraintSO) _go.keyMultiList.getUserDataAt(row,
						0);
			}
			return key;
		}

		/**
		 * Initializes and populates the columns chooser table.
		 * Each column of the selected key gets a row with a combo box of the
		 * referencing table's columns; only columns with the same datatype are
		 * offered unless none match, in which case all columns are offered.
		 */
		private void initColumns() {
			UniqueConstraintSO key = getKey();
			if (key == null)
				return;

			TableSO table = _fkso.getTableSO();
			ColumnsCtrSO columnCtr = new ColumnsCtrSO(_fkso.getConnection(),
					table);

			try {
				// get the columns of the referencing table
				Vector cols = (Vector) columnCtr.open(1);
				List keyCols = key.getIndexedColumns();

				ASAIconTextUserData item;
				ASAIconTextUserData item2;
				ASAIconTextUserData item3;
				String colName;
				String type;
				String colName2;
				String type2;
				ImageIcon colIcon;
				ImageIcon colIcon2;
				_go.columnsPropertyList.clear();

				for (Iterator i = keyCols.iterator(); i.hasNext();) {
					ColumnSO keycol = (ColumnSO) i.next();
					colName = keycol.getName();
					type = keycol.getDisplayDatatype();
					colIcon = keycol.isInPrimaryKey() ? UniqueConstraintBO.ICON_PRIMARY_KEY
							: ColumnBO.ICON_COLUMN;
					int defaultIndex = -1;

					ArrayList cboData = new ArrayList();
					ArrayList fullData = new ArrayList();
					for (int j = 0; j < cols.size(); j++) {
						ColumnSO col = (ColumnSO) cols.elementAt(j);
						colName2 = col.getName();
						type2 = col.getDisplayDatatype();
						colIcon2 = col.isInPrimaryKey() ? UniqueConstraintBO.ICON_PRIMARY_KEY
								: ColumnBO.ICON_COLUMN;
						// add columns that match the referencing columns
						// datatype
						if (type2.equals(type)) {
							item2 = new ASAIconTextUserData(colIcon2, colName2
									+ " (" + type2 + ")", col);
							cboData.add(item2);
							if (defaultIndex == -1
									&& colName2.equalsIgnoreCase(colName)) {
								defaultIndex = cboData.size() - 1;
							}
						}
						// adding all columns
						item3 = new ASAIconTextUserData(colIcon2, colName2
								+ " (" + type2 + ")", col);
						fullData.add(item3);
					}
					Object[] cboObjs = cboData.toArray();
					item = new ASAIconTextUserData(colIcon, colName + " ("
							+ type + ")", keycol);

					ASAPropertyData pData;
					if (cboObjs.length > 0) {
						pData = new ASAPropertyData(4,
								defaultIndex == -1 ? cboObjs[0]
										: cboObjs[defaultIndex], cboObjs);
						// The status text reflects only the last key column processed.
						_go.statusLabel.setText("");
					} else {
						Object[] objs = fullData.toArray();
						pData = new ASAPropertyData(4,
								objs[0], objs);
						_go.statusLabel
								.setText(ASEUtils
										.getString("FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH"));
					}

					_go.columnsPropertyList.addRow(new Object[] { pData, item });
				}
			} catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), sqle.getMessage(), sqle);
			}
		}

		/**
		 * Initializes and populates the list of keys of the selected table
		 * that the foreign key can reference.
		 */
		private void initPrimaryKeys() {
			// Both lists are cleared first. Selecting row 0 fires valueChanged, which fills the
			// column rows. A table without keys leaves both lists empty.
			TableSO table = _page1.getTable();

			UniqueConstraintsCtrSO uniqueCtr = new UniqueConstraintsCtrSO(
					_fkso.getConnection(), table);
			try {
				List keys = uniqueCtr.getIndexesAndConstraints(1);
				String keyName;
				String keyOwnerName;
				_go.keyMultiList.clear();
				_go.columnsPropertyList.clear();
				boolean foundPK = false;

				// Lists the keys of the table.
				Iterator it = keys.iterator();
				while (it.hasNext()) {
					UniqueConstraintSO key = (UniqueConstraintSO) it.next();
					keyName = key.getName();
					keyOwnerName = key.getOwner();

					ASAIconTextUserData item = new ASAIconTextUserData(key
							.IsOnPrimaryKey() ? UniqueConstraintBO.ICON_PRIMARY_KEY
							: UniqueConstraintBO.ICON_UNIQUE_KEY, keyName, key);
					_go.keyMultiList.addRow(new Object[] { item, keyOwnerName });
					if (!foundPK) {
						foundPK = true;
					}

				}

				// if there is any key, select the first row.
				if (foundPK) {
					_go.keyMultiList.selectRow(0);
				}
			} catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), sqle.getMessage(), sqle);
			}
		}

		/**
		 * Reads the value currently chosen in the row's column-0 combo box.
		 */
		private ColumnSO getColumn(int row) {
			ASAPropertyData pData = (ASAPropertyData) _go.columnsPropertyList
					.getRow(row).elementAt(0);
			ASAIconTextUserData itud = (ASAIconTextUserData) pData.value;
			return (ColumnSO) itud.getUserData();
		}

		private ColumnSO getKeyColumn(int row) {
			return (ColumnSO) _go.columnsPropertyList.getUserDataAt(row, 1);
		}

		public boolean deploy() {
			// Commits any combo box still being edited, so its choice is read below.
			_go.columnsPropertyList.stopCellEditing();
			String references = "";
			String keyColumns = "";
			int rows = _go.columnsPropertyList.getRowCount();
			// The two strings list columns in row order, so the referencing and referenced columns
			// pair up by position. Rows (a→x) and (b→y) give "a ,b " and "x ,y ".
			for (int i = 0; i < rows; i++) {
				ColumnSO col = getColumn(i);
				ColumnSO keycol = getKeyColumn(i);
				String colName = col.getName();
				String keyColName = keycol.getName();
				references = references + colName + " ";
				keyColumns = keyColumns + keyColName + " ";
				if (i != rows - 1) {
					references = references + ",";
					keyColumns = keyColumns + ",";
				}
			}
			_fkso.setReferencingStr(references);
			_fkso.setReferencedStr(keyColumns);
			return true;
		}

		public void releaseResoruces() {
			_go.keyMultiList.removeListSelectionListener(this);
			_go.columnsPropertyList.removePropertyListChangeListener(this);
			_go.releaseResources();
			_go = null;
			_prevTable = null;
			super.releaseResources();
		}

	} // ForeignKeyWizColumnPage

	/**
	 * Summary Page of the Foreign Key Creation Wizard. This page will display
	 * all of the options selected throughout the wizard.
	 */
	class ForeignKeyWizSummaryPage extends SummaryWizBOPage {
		public ForeignKeyWizSummaryPage(ForeignKeyWizard wizard) {
			super(wizard, ASEImages.getForeignKeyWizardImage());
		}

		/**
		 * Enables the Sumary list with the information from the previous pages.
		 */
		public void enableComponents() {
			// The list is cleared first, so revisiting the page does not duplicate entries.
			clearSummaryItems();

			addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _fkso
					.getName());
			addSummaryItem();

			addSummaryItem(ASEUtils.getString("MSG_REFERENCING_TABLE_INFO"),
					"");
			// Referencing table details come from the SO's own table, and referenced details from
			// the values stored by the table page.
			addSummaryItem(ASEUtils.getString("MSG_TABLE_TYPE"), _fkso
					.getDatabaseName()
					+ "." + _fkso.getTableName());
			addSummaryItem(ASEUtils.getString("DISP_ONCOL_TEXT"), _fkso
					.getReferencingStr());
			addSummaryItem();

			addSummaryItem(ASEUtils.getString("MSG_REFERENCED_TABLE_INFO"), "");
			addSummaryItem(ASEUtils.getString("MSG_TABLE_TYPE"), _fkso
					.getSelectedDatabase()
					+ "." + _fkso.getSelectedTable());
			addSummaryItem(ASEUtils.getString("MSG_COLUMNS"), _fkso
					.getReferencedStr());

			setSummaryInfo(getSummary());
		}

	} // ForeignKeyWizSummaryPage

} // ForeignKeyWizard
