/*
 * Collects the settings for a new database into one shared DatabaseSO through a sequence of wizard
 * pages: name, devices, options, an optional durability page, either a tempdb group page or a
 * guest user page, an optional auto-expansion page, and a summary. getPages picks which pages
 * appear from the parent container's type and from flags that the SO reports. Each page writes its
 * own choices into the SO in deploy or onWizardNext. The device page sets _needEnableOverride when
 * it finds a repeated device name, and the options page reads that flag when it becomes active.
 * The enableFinish flag, computed once at construction, lets Next and Finish be enabled before any
 * device row exists.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TempDBsCtrBO;
import com.sybase.aseplugin.bo.TempDBsListCtrBO;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.DatabaseWizDurabilityGOPage;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage2;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage3;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage4;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage5;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage6;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.aseplugin.so.TempDBsGroupsCtrSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

public class DatabaseWizard extends ASEBaseWizardDialog2 {
	/**
	 * This is our SO class
	 */
	DatabaseSO _dbso;

	/**
	 * Set once in the constructor from getAvailableDBDevice, and false when that query throws.
	 * Pages OR it with their own conditions when enabling Next and Finish.
	 */
	boolean enableFinish;

	public boolean getEnableFinish() {
		return enableFinish;
	}

	public DatabaseWizard(DatabaseSO database, DBsCtrBO confBo, String title) {
		super(database, confBo, title);
		_dbso = database;
		try {
			// On an SQLException Finish is not offered up front, so the device page needs at least
			// one row before Next or Finish is enabled.
			this.enableFinish = ((DatabaseSO) this.getSO())
					.getAvailableDBDevice();
		} catch (SQLException se) {
			this.enableFinish = false;
		}

		// an SDC local tempdb is bound to its SDC instance
		if (confBo instanceof TempDBsListCtrBO) {
			// Only container type 7 takes this path. The casts require the list container's parent
			// to be a TempDBsCtrBO whose parent is an SDCInstanceBO. The instance's display name
			// is stored in the TempDBSO so that the device page can also list that instance's
			// devices.
			if (confBo.getDatabaseCtrType() == 7) {
				TempDBsCtrBO tempdbCtr = (TempDBsCtrBO) ((TempDBsListCtrBO) confBo)
						.getParent();
				((TempDBSO) database)
						.setSDCInstanceName(((SDCInstanceBO) tempdbCtr
								.getParent()).getDisplayName(0));
				_isSDCLocal = true;
			}
		}
	}

	/**
	 * Field initializers run after super() returns and before the rest of the constructor body, so
	 * a true value set in the body is kept.
	 */
	boolean _isSDCLocal = false;

	/**
	 * Page order follows the order of the adds. For example, type 3 with tempdb groups applicable
	 * gets name, devices, options, tempdb, then auto-expand if applicable, then summary. Type 6
	 * gets neither the tempdb page nor the user page.
	 */
	public SCPageController[] getPages() {
		boolean isTmpDBGroupApplicable = false;
		boolean isAutoExpandAppl = false;
		try {
			isTmpDBGroupApplicable = ((DatabaseSO) this.getSO())
					.isTempDBGroupApplicable();
			isAutoExpandAppl = ((DatabaseSO) this.getSO())
					.isAutoExpansionApplicable();
		} catch (SQLException ex) {
			// A failed query shows the error, and any flag not yet set stays false, so its page is
			// left out.
			Support.showDetailsError(this.getConnection(), this.getClass(),
					this.getJDialog(), ex.toString(), ex);
		}
		Vector pages = new Vector();
		pages.add(new DatabaseWizNamePage(this));
		pages.add(new DatabaseWizDevicePage(this));
		pages.add(new DatabaseWizOptionsPage(this));

		int type = ((DBsCtrBO) getParent()).getDatabaseCtrType();

		// Durability is never offered for container types 12 and 3, even when the SO reports it as
		// applicable.
		if (_dbso.isDurabilityApplicable() && type != 12
				&& type != 3) {
			pages.add(new DatabaseWizDurabilityPage(this));
		}

		// Types 7 and 12 always get the tempdb page, and type 3 gets it only when groups are
		// applicable. Any other type except 6, including type 3 without groups, gets the guest
		// user page instead.
		if ((type == 3 && isTmpDBGroupApplicable)
				|| (type == 7)
				|| (type == 12)) {
			pages.add(new DatabaseWizTempDBPage(this));
		} else if (type != 6) {
			pages.add(new DatabaseWizUserPage(this));
		}

		// auto expansion
		if (isAutoExpandAppl) {
			pages.add(new DatabaseWizAutoExpandPage(this));
		}

		pages.add(new DatabaseWizSummaryPage(this));

		// Copies the pages in insertion order, because that order is the order in which the wizard
		// shows them.
		SCPageController[] target = new SCPageController[pages.size()];
		for (int i = 0; i < pages.size(); i++) {
			target[i] = (SCPageController) pages.elementAt(i);
		}
		return target;
	}

	public boolean isSDCLocal() {
		return _isSDCLocal;
	}

	/**
	 * Returns the base result unchanged. For an SDC local tempdb, the TempDBsCtrBO above the list
	 * container is refreshed whether or not the deploy succeeded.
	 */
	public boolean deploy() {
		boolean ok = super.deploy();
		if (isSDCLocal()) {
			((TempDBsListCtrBO) this.getParent()).getParent().refresh();
		}
		return ok;
	}

	public void refresh() {
		// Finds the database devices container under the server BO for this connection. If none is
		// found, nothing is refreshed.
		DatabaseDevicesCtrBO DDCtrBO = ContainerViewBO
				.getDatabaseDevicesCtrBO(ContainerViewBO.getServerBO(_dbso
						.getConnection()));
		if (null != DDCtrBO) {
			DDCtrBO.refresh();
		}
	}

	/**
	 * LOgical pagegroup for the Database Name panel This is the first page for
	 * part 1
	 */
	class DatabaseWizNamePage extends NameWizBOPage {
		public DatabaseWizNamePage(DatabaseWizard wizard) {
			// The welcome text is chosen by comparing the wizard title with two message strings:
			// the tempdb title gives the tempdb welcome, the SDC local tempdb title gives the SDC
			// local welcome, and any other title gives the default welcome.
			super(
					wizard,
					ASEImages.getDatabaseWizardImage(),
					wizard.getTitle().equals(
							ASEUtils.getString("MSG_ADD_TEMP_DATABASE")) ? ASEUtils
							.getString("DATABASE_WIZ_SENT_WELCOME_TEMPDB")
							: wizard.getTitle()
									.equals(ASEUtils
											.getString("MSG_ADD_TEMP_DATABASE_SDC_LOCAL")) ? ASEUtils
									.getString("DATABASE_WIZ_SENT_WELCOME_TEMPDB_SDC_LOCAL")
									: ASEUtils
											.getString("DATABASE_WIZ_SENT_WELCOME"),
					"", ASEUtils.getString("DATABASE_WIZ_QUES_NAME"));
		}

		public DatabaseWizNamePage(DatabaseWizard wizard, String title) {
			super(wizard, ASEImages.getDatabaseWizardImage(), title, "",
					ASEUtils.getString("DATABASE_WIZ_QUES_NAME"));
		}

		public void enableComponents() {
			// Next requires only a name, while Finish also requires enableFinish.
			enableNextButton(hasName());
			enableFinishButton(((DatabaseWizard) getParent()).getEnableFinish()
					&& hasName());
		}
	}

	/**
	 * LOgical pagegroup for the Database Devices panel This is the second page
	 * for part 1
	 */
	class DatabaseWizDevicePage extends ASEBaseWizardPage2 implements
			ActionListener {

		/**
		 * Table model backed by _tableVector, with the three headings built in initGO. Each row
		 * holds the name label, the size and the usage.
		 */
		JLabelTableModel _tableModel;
		JTable _tblDevices;
		Vector _tableVector;
		Vector headings;
		java.awt.Dimension rectContain;
		java.awt.Dimension rectHeader;
		protected DatabaseWizGOPage2 _go;

		/**
		 * Maps a device name to the size text it had when init ran. The whole map goes to the add
		 * dialog, and the entry for the edited device goes to the edit dialog.
		 */
		protected Map _initDBSizeMap = new HashMap();

		public DatabaseWizDevicePage(DatabaseWizard wizard) {
			this(wizard, ASEUtils.getString("MSG_DB_WIZ_PAGE2"));
		}

		public DatabaseWizDevicePage(DatabaseWizard wizard, String title) {
			super(wizard, new DatabaseWizGOPage2(), title);
			initGO();
		}

		/**
		 * initialize GO and some new GO data
		 */
		protected void initGO() {
			// The GO panel is the one passed to the base constructor. The devices table is placed
			// in its scroll viewport.
			_go = (DatabaseWizGOPage2) getJPanel();
			_tblDevices = new ASETable();
			_go.scroll.getViewport().add(_tblDevices);

			// add column
			headings = new Vector();
			headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
			headings.addElement(ASEUtils.getString("DISP_SIZE_MB_TEXT"));
			// The third column holds the usage text. deploy compares it with MSG_DATA to split
			// data rows from log rows.
			headings.addElement(ASEUtils.getString("MSG_FUTURE_ALLOCATIONS"));

			_tableVector = new Vector();
			_tableModel = new JLabelTableModel(headings, _tableVector);
			_tblDevices.setModel(_tableModel);

			// add action listener
			_go.removeButton.addActionListener(this);
			_go.editButton.addActionListener(this);
			_go.addButton.addActionListener(this);
			// Only Add starts enabled. Remove and Edit follow the table selection through the
			// listener installed in init.
			_go.addButton.setEnabled(true);
			_go.removeButton.setEnabled(false);
			_go.editButton.setEnabled(false);
		}

		/**
		 * Define abstract method for base class
		 */
		public void enableComponents() {
			// Both Next and Finish are enabled when enableFinish holds or the table has at least
			// one row.
			boolean next = this._tableModel.getRowCount() > 0;
			enableNextButton(((DatabaseWizard) getParent()).getEnableFinish()
					|| next);
			enableFinishButton(((DatabaseWizard) getParent()).getEnableFinish()
					|| next);
		}

		/**
		 * Implement {@link ASEBaseWizardPage2} method
		 */
		public void init() throws java.sql.SQLException {
			// Captures the table and header sizes so they can be reapplied after the renderer is
			// installed.
			rectContain = _tblDevices.getSize();
			rectHeader = _tblDevices.getTableHeader().getSize();

			// Servers whose version starts with "12.0" get an intro that shows only the default
			// device list. Other servers also get the larger of the model and default sizes,
			// compared as ints; for example, model 3 and default 2 give "3".
			if (((DatabaseSO) getSO()).getConnection().getVersion()
					.startsWith("12.0")) {
				ASEMessageText text = new ASEMessageText(
						ASEUtils.getString("DATABASE_12_0_SIZE_INTRO"),
						((DatabaseSO) getSO()).getDefaultDevicesList());
				_go.introTextMultiLineLabel.setText(text.toString());
			} else {
				String modelDBSize = String.valueOf(((DatabaseSO) getSO())
						.getModelDBSize());
				String defaultDBSize = String.valueOf(((DatabaseSO) getSO())
						.getDefaultDBSize());
				ASEMessageText text = new ASEMessageText(
						ASEUtils.getString("DATABASE_12_5_SIZE_INTRO"),
						((DatabaseSO) getSO()).getDefaultDevicesList(),
						(Integer.parseInt(modelDBSize) > Integer
								.parseInt(defaultDBSize)) ? modelDBSize
								: defaultDBSize);
				_go.introTextMultiLineLabel.setText(text.toString());
			}

			// Records each row's name and size text, keyed by name. A repeated name keeps the size
			// from its last row.
			for (int i = 0; i < _tblDevices.getRowCount(); i++) {
				String DNAME = (String) _tblDevices.getValueAt(i, 0);
				String initSize = _tblDevices.getValueAt(i, 1).toString();
				_initDBSizeMap.put(DNAME, initSize);
			}

			for (int i = 0; i < _tblDevices.getRowCount(); i++) {
				String DNAME = (String) _tblDevices.getValueAt(i, 0);
				String initSize = _tblDevices.getValueAt(i, 1).toString();
				_initDBSizeMap.put(DNAME, initSize);
			}
			// Single selection means the edit and remove handlers see at most one selected row.
			_tblDevices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// add list selection listener for enable some buttons
			TableSelectionListener tableSelctionListener = new TableSelectionListener() {
				public void deSelectAction() {
					_go.removeButton.setEnabled(false);
					_go.editButton.setEnabled(false);
				}

				public void selectAction() {
					_go.removeButton.setEnabled(true);
					_go.editButton.setEnabled(true);
				}
			};
			_tblDevices.getSelectionModel().addListSelectionListener(
					tableSelctionListener);

			// Cells of type JLabel are drawn by MyCellRenderer. The sizes captured at the start of
			// init are then put back.
			MyCellRenderer renderer = new MyCellRenderer();
			_tblDevices.setDefaultRenderer(new JLabel().getClass(), renderer);
			_tblDevices.setSize(this.rectContain);
			_tblDevices.getTableHeader().setSize(this.rectHeader);

			// Init map for table.
			for (int i = 0; i < _tblDevices.getRowCount(); i++) {
				String DNAME = (String) _tblDevices.getValueAt(i, 0);
				String initSize = _tblDevices.getValueAt(i, 1).toString();
				_initDBSizeMap.put(DNAME, initSize);
			}
		}

		/**
		 * Returns the database devices of this server and, for an SDC local
		 * tempdb, those of its SDC instance.
		 */
		public Vector<DatabaseDeviceSO> getDatabaseDeviceList() throws SQLException {
			// Starts with the devices returned by open(1) for the wizard's connection. For an SDC
			// local tempdb, it appends the devices of the SDC instance named in the TempDBSO. The
			// result is a raw Vector of whatever open returns.
			Vector databaseDevices = new Vector();
			DatabaseDevicesCtrSO dbDevCtrSO = new DatabaseDevicesCtrSO(
					DatabaseWizard.this._dbso.getConnection());
			databaseDevices.addAll((Vector) dbDevCtrSO.open(1));
			if (((DatabaseWizard) getParent()).isSDCLocal()) {
				TempDBSO tempdbso = (TempDBSO) this.getSO();
				dbDevCtrSO = new DatabaseDevicesCtrSO(tempdbso.getConnection(),
						tempdbso.getSDCInstanceName());
				databaseDevices.addAll((Vector) dbDevCtrSO
						.open(1));
			}
			return databaseDevices;
		}

		/**
		 * Add a new database device to the selected database device.
		 */
		protected void doAddDevice(Vector databaseDeviceVector) {
			// Show a dialog for a user to add a new database device.
			AddDeviceToDatabaseDialog d = new AddDeviceToDatabaseDialog(
					Support.createDialogSupport(getJDialog()),
					DatabaseWizard.this._dbso,
					databaseDeviceVector,
					this._tableModel,
					this._tblDevices,
					false,
					this._initDBSizeMap, ((DatabaseWizard) getParent())._ignoreDevList);
		}

		/**
		 * Handels the edit operation of a database.
		 */
		protected void doEditDevice() {
			// For each selected row, the Double in column 1 becomes the size passed as the new
			// maximum, and the JLabel in column 0 gives the device name. The device's total and
			// unused sizes come from the server-side device SO. The dialog receives the row index
			// so it can update that row.
			int[] rws = this._tblDevices.getSelectedRows();
			for (int i = 0; i < rws.length; i++) {
				long newMaxSize = ((Double) this._tableModel.getValueAt(rws[i],
						1)).longValue();

				String currentDeviceName = ((JLabel) this._tableModel
						.getValueAt(rws[i], 0)).getText();
				String deviceInitSize = (String) this._initDBSizeMap
						.get(currentDeviceName);
				String segmentOnModels = null;

				DatabaseDeviceSO selectedDBDevice = this
						.getEditingDatabaseDevice(currentDeviceName);

				EditDeviceSizeOfDatabaseDialog d = new EditDeviceSizeOfDatabaseDialog(
						Support.createDialogSupport(this.getJDialog()),
						currentDeviceName, selectedDBDevice.getSize(),
						selectedDBDevice.getUnusedSize(), newMaxSize,
						this._tableModel, this._tblDevices, rws[i], true,
						deviceInitSize);
			}
		}

		/**
		 * Removes the selected columns from a table.
		 */
		protected void doRemoveDevice() {
			// Removes the selected rows, fires a table change, and disables Remove and Edit
			// because the removed row no longer carries a selection.
			int[] rwsToRemove = this._tblDevices.getSelectedRows();

			for (int j = 0; j < rwsToRemove.length; j++) {
				this._tableModel.removeRow(rwsToRemove[j]);
			}

			this._tblDevices.tableChanged(new TableModelEvent(_tableModel));
			((DatabaseWizGOPage2) this.getJPanel()).removeButton
					.setEnabled(false);
			((DatabaseWizGOPage2) this.getJPanel()).editButton
					.setEnabled(false);
		}

		/**
		 * Called when the add, edit, or remove buttons is clicked.
		 */
		public void actionPerformed(ActionEvent e) {
			// The device list is fetched and cloned on every button click, not only for Add. If
			// the fetch fails, the error is shown and the add dialog receives null.
			Vector databaseDeviceVector = null;
			try {
				databaseDeviceVector = (Vector) this.getDatabaseDeviceList().clone();
			} catch (SQLException ex) {
				Support.showDetailsError(
						this.getConnection(), this.getClass(),
						this.getJDialog(), ex.toString(), ex);
			}

			// When the Add button is pressed
			if (e.getSource() == ((DatabaseWizGOPage2) this.getJPanel()).addButton) {
				this.doAddDevice(databaseDeviceVector);
			}
			// When the Remove button is pressed
			else if (e.getSource() == ((DatabaseWizGOPage2) this.getJPanel()).removeButton) {
				this.doRemoveDevice();
			}
			// When the Edit button is pressed
			else if (e.getSource() == ((DatabaseWizGOPage2) this.getJPanel()).editButton) {
				this.doEditDevice();
			}

			// Recomputes Next and Finish with the same rule as enableComponents, since the dialogs
			// may have changed the row count.
			boolean next = this._tableModel.getRowCount() > 0 ? true : false;
			enableNextButton(((DatabaseWizard) getParent()).getEnableFinish()
					|| next);
			enableFinishButton(((DatabaseWizard) getParent()).getEnableFinish()
					|| next);
		}

		/**
		 * @param deviceName
		 *            DISPLAY_NAME
		 * @return the SO of the database device with that name
		 */
		protected DatabaseDeviceSO getEditingDatabaseDevice(String deviceName) {
			// Looks up the device BO by display name under the server BO for the wizard's
			// connection, and returns its SO.
			return (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(
					ContainerViewBO.getServerBO(_dbso.getConnection()), deviceName).getSO();
		}

		/**
		 * Saves the devices of the table into the <code>DatabaseSO</code> as
		 * data and log devices.
		 * 
		 * @return true, if it is allowed to exit
		 */
		public boolean deploy() {
			// collect the information of regular log/data
			Vector dbdDataVector = new Vector();
			// Whole row vectors are stored, not just names; the summary page later reads element 0
			// of each data row as a JLabel. A row whose usage equals MSG_DATA goes to the data
			// list, and every other row goes to the log list.
			Vector dblDataVector = new Vector();
			for (int i = 0; i < _tableModel.getRowCount(); i++) {
				Vector row = _tableModel.getRow(i);
				// row is:name, size , usage
				if (((String) row.elementAt(2))
						.equals(ASEUtils.getString("MSG_DATA"))) {
					dbdDataVector.addElement(row);
				} else {
					dblDataVector.addElement(row);
				}
			}

			DatabaseSO dbSO = (DatabaseSO) this.getSO();
			// Each deploy replaces both lists in the SO, so rows removed from the table do not
			// persist.
			dbSO.setDBDevice(dbdDataVector);
			dbSO.setDBLog(dblDataVector);
			return true;
		}

		/**
		 * Sets _needEnableOverride to true at the first device name seen twice and stops there.
		 * For example, rows A, B, A give true. Distinct names leave it false. An empty table
		 * leaves the flag as it was.
		 */
		public int onWizardNext() {
			Vector dbDeviceNames = new Vector();
			for (int i = 0; i < _tableModel.getRowCount(); i++) {
				Vector row = _tableModel.getRow(i);
				String DNAME = ((JLabel) row
						.elementAt(0)).getText();
				if (dbDeviceNames.contains(DNAME)) {
					((DatabaseWizard) getParent())._needEnableOverride = true;
					break;
				} else {
					dbDeviceNames.add(DNAME);
					((DatabaseWizard) getParent())._needEnableOverride = false;
				}
			}
			return super.onWizardNext();
		}

		// Release all resources owned by the page.
		public void releaseResources() {
			// Button listeners are detached before the GO is released, and _go is cleared only
			// after that, because it is still needed for the detaching.
			_tableModel = null;
			_tblDevices = null;
			_tableVector = null;
			headings = null;
			rectContain = null;
			rectHeader = null;

			// Remove the listener and the page from the GO and release the
			// GO.
			_go.addButton.removeActionListener(this);
			_go.removeButton.removeActionListener(this);
			_go.editButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * LOgical pagegroup for options panel <code>WITH OVERRIDE</code>,
	 * <code>FOR LOAD</code>, etc.
	 */
	class DatabaseWizOptionsPage extends ASEBaseWizardPage2 implements
			ActionListener {
		/**
		 * GO for this LPG (third page in part 1)
		 */
		protected DatabaseWizGOPage3 _go;

		/**
		 * The wizard's SO, cached here; deploy reads the template option from it.
		 */
		protected DatabaseSO _dbSO;

		/** dbctrl so */
		protected DatabasesCtrSO _dbCtrlSO;

		public DatabaseWizOptionsPage(DatabaseWizard wizard) {
			super(wizard, new DatabaseWizGOPage3(), ASEUtils
					.getString("MSG_DB_WIZ_PAGE3"));
			_go = (DatabaseWizGOPage3) this.getJPanel();

			_dbSO = (DatabaseSO) getSO();

			// Container SO on the same connection, used only to list template databases.
			_dbCtrlSO = new DatabasesCtrSO(_dbSO.getConnection());
			// Database types 3, 6, 7 and 13 hide the for-load label and checkbox.
			switch (((DatabaseSO) getSO()).getDBType()) {
			case 3:
			case 6:
			case 7:
			case 13:
				_go.forLoadLabel.setVisible(false);
				_go.forLoadCheckBox.setVisible(false);
				break;
			}
		}

		/**
		 * An unchecked box, or a checked box that is disabled, takes the value of
		 * _needEnableOverride. A box the user checked while it was enabled stays checked. The box
		 * is then locked whenever override is required; for example, a repeated device name leaves
		 * it checked and disabled.
		 */
		public boolean onSetActive() {
			if (!_go.overrideCheckBox.isSelected()) {
				_go.overrideCheckBox
						.setSelected(((DatabaseWizard) getParent())._needEnableOverride);
			} else if (!_go.overrideCheckBox.isEnabled()) {
				_go.overrideCheckBox
						.setSelected(((DatabaseWizard) getParent())._needEnableOverride);
			}
			_go.overrideCheckBox
					.setEnabled(!((DatabaseWizard) getParent())._needEnableOverride);
			this.enableComponents();
			return true;
		}

		public void addListeners() {
			_go.forLoadCheckBox.addActionListener(this);
		}

		public void removeListeners() {
			_go.forLoadCheckBox.removeActionListener(this);
		}

		protected void setTemplateDBOptionVisible(boolean bVisible) {
			_go.templateDBDesc.setVisible(bVisible);
			_go.specifyTemplateDBLabel.setVisible(bVisible);
			_go.templateDBComboBox.setVisible(bVisible);
		}

		/**
		 * Fills the list and then selects the "NULL" entry.
		 */
		protected void initTemplateDBOption() {
			this.fillTemplateDBCombox();
			_go.templateDBComboBox.setSelectedItem("NULL");
		}

		/**
		 * The combo box is always cleared first. A failed query shows the error and leaves the
		 * combo box empty.
		 */
		protected void fillTemplateDBCombox() {
			List dbList = null;
			_go.templateDBComboBox.clear();
			try {
				dbList = _dbCtrlSO.getTemplateDBList();
			} catch (SQLException ex) {
				Support.showError(this.getConnection(), this.getClass(),
						this.getJDialog(), ex.toString());
			}
			if (dbList == null) {
				return;
			}
			Iterator iter = dbList.iterator();
			while (iter.hasNext()) {
				_go.templateDBComboBox.addItem((String) iter.next());
			}
		}

		public void init() {
			// Removing the listener first keeps a repeated init from registering it twice. The
			// template controls are shown and filled only when the SO says template databases
			// apply.
			removeListeners();
			if (_dbSO.isTemplateDBApplicable()) {
				setTemplateDBOptionVisible(true);
				initTemplateDBOption();
			} else {
				setTemplateDBOptionVisible(false);
			}
			addListeners();
		}

		/**
		 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#enableComponents()
		 */
		public void enableComponents() {
			// As on the device page, the device rows added there also allow Finish.
			enableFinishButton(((DatabaseWizard) getParent()).getEnableFinish()
					|| ((DatabaseSO) this.getSO()).getDBDevice().size() > 0);
		}

		/**
		 * WITH OVERRIDE is always stored. FOR LOAD is stored except for types 3, 6 and 7. The
		 * template is stored only when it is alterable and a non-empty name is selected.
		 */
		public boolean deploy() {
			DatabaseSO database = (DatabaseSO) this.getSO();
			database.setWithOverride(_go.overrideCheckBox.isSelected());
			int dbType = database.getDBType();
			if (dbType != 3
					&& dbType != 6
					&& dbType != 7) {
				database.setForLoad(_go.forLoadCheckBox.isSelected());
			}
			if (_dbSO.isTemplateDBAlterable()) {
				String templateDB = _go.templateDBComboBox.getSelectedString();
				if (null != templateDB && templateDB.length() > 0) {
					database.setTemplateDB(templateDB);
				}
			}
			return true;
		}

		// Release all resources owned by the page.
		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

		/**
		 * Called when the for load check box is clicked
		 */
		public void actionPerformed(ActionEvent e) {
			// Choosing FOR LOAD disables template selection.
			_go.templateDBComboBox
					.setEnabled(!_go.forLoadCheckBox.isSelected());
			enableComponents();
		}
	}

	/**
	 * Page for the Durability option
	 */
	class DatabaseWizDurabilityPage extends ASEBaseWizardPage2 {
		/**
		 * GO for this LPG
		 */
		private DatabaseWizDurabilityGOPage _go;

		/**
		 * database data from BO
		 */
		protected DatabaseSO _dbSO;

		public DatabaseWizDurabilityPage(DatabaseWizard wizard) {
			super(wizard, new DatabaseWizDurabilityGOPage(), ASEUtils
					.getString("MSG_DB_WIZ_DURABILITY"));
			_go = (DatabaseWizDurabilityGOPage) this.getJPanel();

			_dbSO = (DatabaseSO) getSO();
		}

		/**
		 * Each init resets the choice to full durability.
		 */
		public void init() {
			initDurabilityOption();
		}

		protected void initDurabilityOption() {
			_go.fullRadioButton.setSelected(true);
		}

		public void enableComponents() {
			enableFinishButton(true);
		}

		/**
		 * @return the durability chosen by the radio buttons
		 */
		protected String getDurability() {
			// No recovery maps to "NO_RECOVERY", shutdown maps to "AT_SHUTDOWN", and any other
			// selection maps to "FULL".
			if (_go.noneRadioButton.isSelected()) {
				return "NO_RECOVERY";
			} else if (_go.shutdownRadioButton.isSelected()) {
				return "AT_SHUTDOWN";
			} else {
				return "FULL";
			}
		}

		public boolean deploy() {
			((DatabaseSO) getSO()).setDurability(getDurability());
			return true;
		}

		// Release all resources owned by the page.
		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * LOgical pagegroup for options panel <code>GUEST USER</code>, etc.
	 */
	class DatabaseWizUserPage extends ASEBaseWizardPage2 {
		/**
		 * GO for this LPG
		 */
		private DatabaseWizGOPage4 _go;

		public DatabaseWizUserPage(DatabaseWizard wizard) {
			super(wizard, new DatabaseWizGOPage4(), ASEUtils
					.getString("MSG_DB_WIZ_PAGE4"));
			_go = (DatabaseWizGOPage4) this.getJPanel();
		}

		public void enableComponents() {
			enableFinishButton(true);
		}

		/**
		 * Stores whether the guest account checkbox is checked.
		 */
		public boolean deploy() {
			((DatabaseSO) getSO()).setGuestAccount(_go.guestAccountCheckBox
					.isSelected());
			return true;
		}

		// Release all resources owned by the page.
		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * LOgical pagegroup for the temporary database group membership.
	 */
	class DatabaseWizTempDBPage extends ASEBaseWizardPage2 {
		/**
		 * GO for this LPG
		 */
		private DatabaseWizGOPage5 _go;

		private TempDBSO _so;

		/**
		 * The group list is filled once, in the constructor, so groups created later do not appear
		 * in it.
		 */
		public DatabaseWizTempDBPage(DatabaseWizard wizard) {
			super(wizard, new DatabaseWizGOPage5(), ASEUtils
					.getString("MSG_DB_WIZ_TEMP_DB"));
			_so = (TempDBSO) getSO();
			_go = (DatabaseWizGOPage5) this.getJPanel();
			setAvailableGroups();
		}

		public void enableComponents() {
			enableFinishButton(true);
		}

		/**
		 * Fills the group combo box with the available tempdb groups.
		 */
		private void setAvailableGroups() {
			// The "none" entry comes first. deploy maps it to an empty group name.
			_go.groupComboBox.addItem(ASEUtils.getString("NONE_TEMP_DB"));
			Vector groups = null;
			TempDBsGroupsCtrSO tmpdbGroupCtr = new TempDBsGroupsCtrSO(
					this.getConnection());
			try {
				// On an SQLException the error is shown and only the "none" entry remains.
				groups = (Vector) tmpdbGroupCtr.open(1);
			} catch (SQLException ex) {
				Support.showDetailsError(this.getConnection(), this.getClass(),
						this.getJDialog(), ex.toString(), ex);
			}

			if (groups != null) {
				for (Iterator iterator = groups.iterator(); iterator.hasNext();) {
					TempDBGroupSO group = (TempDBGroupSO) iterator.next();
					_go.groupComboBox.addItem(group.getName());
				}

			}
		}

		/**
		 * A null selection or the "none" entry becomes "", which means no group.
		 */
		public boolean deploy() {
			String selected = (String) _go.groupComboBox.getSelectedItem();
			if (selected == null
					|| selected.equals(ASEUtils.getString("NONE_TEMP_DB"))) {
				selected = "";
			}
			_so.setGroupName(selected);
			return true;
		}

		// Release all resources owned by the page.
		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			_so = null;
			super.releaseResources();
		}
	}

	/**
	 * Logical page group for auto expansion.
	 */
	class DatabaseWizAutoExpandPage extends ASEBaseWizardPage2 {
		/**
		 * GO for this LPG
		 */
		private DatabaseWizGOPage6 _go;

		/**
		 * Initial numeric text and unit index, kept so that onWizardNext writes a grow-by size
		 * only when the user changed one of them.
		 */
		private String _initialGrowBy;
		private int _initialSelectedIndex;

		public DatabaseWizAutoExpandPage(DatabaseWizard wizard) {
			super(wizard, new DatabaseWizGOPage6(), ASEUtils
					.getString("MSG_SEGMENT_WIZ_PAGE2"));
			_go = (DatabaseWizGOPage6) this.getJPanel();
		}

		/**
		 * "%" is appended after the units from fillUnitList and becomes index 4 for the switch
		 * below.
		 */
		public void init() throws SQLException {
			Support.fillUnitList(_go.growByUnitComboBox);
			_go.growByUnitComboBox.addItem("%");

			// The last character of the default grow-by is the unit and the rest is the number;
			// for example, "10M" gives text "10" and index 2. An empty value makes substring
			// throw. An unknown unit selects nothing and leaves _initialSelectedIndex at 0.
			_initialGrowBy = ((DatabaseWizard) this.getParent()).
					_dbso.getDefaultGrowBySize();
			char unit = _initialGrowBy.substring(_initialGrowBy.length() - 1)
					.toUpperCase().charAt(0);
			_initialGrowBy = _initialGrowBy.substring(0, _initialGrowBy.length() - 1);

			_go.growByText.setText(_initialGrowBy);
			switch (unit) {
			case 'P':
				_go.growByUnitComboBox.setSelectedIndex(0);
				_initialSelectedIndex = 0;
				break;

			case 'K':
				_go.growByUnitComboBox.setSelectedIndex(1);
				_initialSelectedIndex = 1;
				break;

			case 'M':
				_go.growByUnitComboBox.setSelectedIndex(2);
				_initialSelectedIndex = 2;
				break;

			case 'G':
				_go.growByUnitComboBox.setSelectedIndex(3);
				_initialSelectedIndex = 3;
				break;

			case '%':
				_go.growByUnitComboBox.setSelectedIndex(4);
				_initialSelectedIndex = 4;
			}
		}

		/**
		 * @see com.sybase.aseplugin.bo.wiz.ASEBaseWizardPage2#enableComponents()
		 */
		public void enableComponents() {
			enableFinishButton(true);
		}

		/**
		 * Stores the grow by size if the user changed it and migrates the
		 * policies from model if requested.
		 */
		public int onWizardNext() {
			// When the text or unit differs from the initial values, the new size is written with
			// a lowercase suffix; for example, "20" with index 2 gives "20m". Policy migration is
			// requested only when its box is checked.
			String growBySize = _go.growByText.getText();
			int selectedIndex = _go.growByUnitComboBox.getSelectedIndex();

			if (!growBySize.equals(_initialGrowBy)
					|| selectedIndex != _initialSelectedIndex) {// user modified
				String unit = getUnitSuffix(_go.growByUnitComboBox
						.getSelectedIndex());
				((DatabaseWizard) this.getParent())._dbso
						.setGrowBySize((growBySize + unit));
			}
			if (_go.migratePolicyCheckBox.isSelected()) {
				((DatabaseWizard) this.getParent())._dbso
						.migratePoliciesfromModel(true);
			}
			return 0;
		}

		/**
		 * @param unitIndex
		 *            index in the unit combo box
		 * @return the unit suffix for the grow by size
		 */
		private String getUnitSuffix(int unitIndex) {
			// Index 0 gives "p", 1 gives "k", 2 gives "m", 3 gives "g", and 4 gives "%". Any other
			// index gives null.
			String unit = null;
			switch (unitIndex) {
			case 0:
				unit = "p";
				break;

			case 1:
				unit = "k";
				break;

			case 2:
				unit = "m";
				break;

			case 3:
				unit = "g";
				break;

			case 4:
				unit = "%";
				break;
			}
			return unit;
		}

		// Release all resources owned by the page.
		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * This is the last page of the DatabaseWizard It contains summary of the
	 * whole wizard
	 */
	class DatabaseWizSummaryPage extends SummaryWizBOPage {

		public DatabaseWizSummaryPage(DatabaseWizard wizard) {
			super(wizard, ASEImages.getDatabaseWizardImage());
		}

		public void enableComponents() {
			// The summary is rebuilt from the SO each time this runs, so it reflects the latest
			// values that the pages deployed.
			this.clearSummaryItems();
			DatabaseSO database = (DatabaseSO) this.getSO();
			addSummaryItem(ASEUtils.getString("MSG_DATABASE_NAME"), database
					.getName());

			// Only data devices are listed. The names are read from the JLabel in element 0 of
			// each stored row and joined with ", ".
			Vector dbDeviceCtrV = database.getDBDevice();
			if (dbDeviceCtrV != null && dbDeviceCtrV.size() > 0) {
				ArrayList nameList = new ArrayList();
				for (int i = 0; i < dbDeviceCtrV.size(); i++) {
					JLabel s = (JLabel) ((Vector) (dbDeviceCtrV.get(i)))
							.get(0);
					nameList.add(s.getText());
				}
				String nameString = Utility.stringArrayToString(
						nameList.toArray(), ", ");
				addSummaryItem(ASEUtils.getString("DNAME_DATABASEDEVICES"),
						nameString);
			}

			if (canAddSummaryGroupName(database)) {
				addSummaryItem(ASEUtils.getString("MSG_TMPDB_GRP_MEMBERSHIP"),
						((TempDBSO) this.getSO()).getGroupName());
			}

			addSummaryItem(ASEUtils.getString("MSG_WITH_OVERRIDE"), database
					.isWithOverride());

			if (canAddSummaryDurability(database)) {
				addSummaryItem(ASEUtils.getString("MSG_WITH_DURABILITY"),
						database.getDurability());
			}

			if (canAddSummaryForLoad(database)) {
				addSummaryItem(ASEUtils.getString("MSG_FOR_LOAD"), database
						.isForLoad());
			}

			if (canAddSummaryGuest(database)) {
				addSummaryItem(ASEUtils.getString("MSG_GUEST_ACCOUNT"),
						database.hasGuest());
			}

			if (canAddSummaryTemplate(database)) {
				addSummaryItem(ASEUtils
						.getString("DNAME_DATABASE_WITH_TEMPLATE"), database
						.getTemplateDB());
			}
			// Publishes the assembled items as the page's summary text.
			this.setSummaryInfo(this.getSummary());
		}
	}

	protected boolean canAddSummaryForLoad(DatabaseSO database) {
		// Reads the type from the wizard's SO, not from the parameter. FOR LOAD is shown except
		// for types 3, 13, 7 and 6.
		int dbType = ((DatabaseSO) getSO()).getDBType();
		return dbType != 3 && dbType != 13 && dbType != 7 && dbType != 6;
	}

	protected boolean canAddSummaryGuest(DatabaseSO database) {
		// Uses the same type rule as FOR LOAD.
		int dbType = ((DatabaseSO) getSO()).getDBType();
		return dbType != 3 && dbType != 13 && dbType != 7 && dbType != 6;
	}

	protected boolean canAddSummaryTemplate(DatabaseSO database) {
		return database.isTemplateDBAlterable();
	}

	protected boolean canAddSummaryDurability(DatabaseSO database) {
		// Durability is shown only when it applies and the database is neither in the IMDB family
		// nor a tempdb.
		if (database.isDurabilityApplicable()) {
			return !database.isInIMDBFamily() && !database.isTempDB();
		}
		return false;
	}

	protected boolean canAddSummaryGroupName(DatabaseSO database) {
		if (database instanceof TempDBSO) {
			// Only a TempDBSO with subtype 8, 3 or 13 shows its group membership.
			int dbType = ((TempDBSO) getSO()).getDatabaseSubType();
			return dbType == 8
					|| dbType == 3
					|| dbType == 13;
		}
		return false;
	}

    /**
     * Written by the device page's onWizardNext and read by the options page's onSetActive.
     */
    boolean _needEnableOverride = false;
	/**
	 * Passed unchanged to every add device dialog. It starts empty.
	 */
	Vector  _ignoreDevList      = new Vector();

	/**
	 * Release all resources owned by the wizard.
	 */
	public void releaseResources() {
		// Clears the wizard's SO reference before the base releases its resources.
		_dbso = null;
		super.releaseResources();
	}

}
