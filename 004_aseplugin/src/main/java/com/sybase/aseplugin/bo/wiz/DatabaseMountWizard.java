/*
 * Runs a three-page wizard that mounts databases from a manifest file, with all pages sharing
 * state through the outer wizard's fields. The intro page collects the manifest path and the
 * verify option. When Next is pressed, it asks the DatabaseSO to decode the manifest's device
 * specification. The device page shows the decoded rows in a table where only the path column can
 * be edited. It records the specification as built on init and again as edited on deploy. The
 * summary page and the wizard's deploy then compare these two strings, so both must be set before
 * either one runs.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.DatabaseMountWizGOPage1;
import com.sybase.aseplugin.go.wiz.DatabaseMountWizGOPage2;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

/**
 * The purpose of this class:
 *
 * This wizard prompts the user for the filename of the manifest file,
 * shows the device specification decoded from it so the device paths
 * can be changed, and then mounts the databases.
 */
public class DatabaseMountWizard extends ASEBaseWizardDialog2 {

	/**
	 * The fully qualified manifest file name.
	 */
	private String _manifestFileName;
	
	/** The database name list. */
   private String _dbNameList;
   
   /** The verify option. */
   private boolean _withVerify;

	/**
	 * The (vector of) vectors that represent the device specification
	 * decoded from the manifest file
	 */
	private Vector _decodedDevSpecFromManifest;

	/**
	 * The device specification as decoded from the manifest file
	 */
	private String _devSpecOriginal;

	/**
	 * The device specification that user changed
	 */
	private String _devSpecChanged;

	/**
	 * The database name list is kept as given and passed unchanged to the mount call in deploy.
	 */
	public DatabaseMountWizard(DatabaseSO so, DatabasesCtrBO bo, String dbNameList) {
		super(so, bo, ASEUtils.getString("DB_MOUNT_WIZ_TITLE")); //$NON-NLS-1$
		_dbNameList = dbNameList;
	}

	@Override
	public SCPageController[] getPages() {
		// The device page reads the rows that the intro page decoded, and the summary reads the
		// strings that the device page built.
		return new SCPageController[]{
		new DatabaseMountWizIntroPage(this), new DatabaseMountWizDevicePage(this), new DatabaseMountWizSummaryPage(this)};
	}

	/**
	 * Returns the (vector of) vectors that represent the device specification
	 * decoded from the manifest file
	 */
	Vector getDecodedDeviceSpec() {
		// The decoded rows stay null until the intro page has decoded a manifest successfully.
		if (_decodedDevSpecFromManifest == null)
			return null;
		
		Vector results = new Vector();
		// Deep Copy of data
		for (int i = 0; i < _decodedDevSpecFromManifest.size(); i++) {
			// Each row vector is cloned, so edits the table makes to its copy never reach the
			// stored rows, and a later refresh restores the decoded values.
			results.addElement(((Vector)_decodedDevSpecFromManifest.elementAt(i)).clone());
		}
		return (Vector) results.clone();
	}

	void setDecodedDeviceSpec(Vector decodedDevSpec) {
		_decodedDevSpecFromManifest = decodedDevSpec;
	}

	void setDeviceSpecificationOriginal(String devSpecOriginal) {
		_devSpecOriginal = devSpecOriginal;
	}

	void setDeviceSpecificationChanged(String devSpecChanged) {
		_devSpecChanged = devSpecChanged;
	}
	
	void setManifestFileName(String manifestFileName) {
		_manifestFileName = manifestFileName;
	}
	
	String getManifestFileName() {
		return _manifestFileName;
	}
	
	void setWithVerify(boolean withVerify) {
		_withVerify = withVerify;
	}	

	/**
	 * Mounts the databases from the manifest file; the device specification
	 * is passed only if the user changed it.
	 */
	@Override
	public boolean deploy() {
	      DatabaseSO so = (DatabaseSO) getSO();
	      try {
	         // A null specification is passed when the rebuilt string equals the original, for
	         // example when no path was edited or each edit was put back; _devSpecOriginal must
	         // already be set by the device page.
	         so.mount(_dbNameList, _manifestFileName, _withVerify, _devSpecOriginal.equals(_devSpecChanged)?null:_devSpecChanged );
	         ((DatabasesCtrBO) getParent()).refresh();
	      } catch (SQLException sqle) {
	         // On a SQL failure, the error details are shown and false is returned to signal that
	         // the mount did not complete.
	         Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqle.getMessage(), sqle);
	      	return false;
	      }
		return true;
	}

	@Override
	public void releaseResources() {
		// Only the decoded rows are dropped here; each page releases its own components.
		_decodedDevSpecFromManifest = null;
		super.releaseResources();
	}

	class DatabaseMountWizIntroPage extends ASEBaseWizDocPage implements
			ActionListener {

		private DatabaseMountWizGOPage1 _go;

		/**
		 * Set on every text change, this flag forces the manifest to be decoded again on the next
		 * Next.
		 */
		private boolean _blnManifestFileNameChanged;

		public DatabaseMountWizIntroPage(DatabaseMountWizard outer) {
			super(outer, new DatabaseMountWizGOPage1(), ASEUtils.getString("WIZ_INTRO_PAGE_TITLE")); //$NON-NLS-1$

			_go = (DatabaseMountWizGOPage1) getJPanel();

			_go._chkWithVerify.addActionListener(this);
			// The page itself listens for text changes, which arrive through textValueChanged.
			_go.manifestFileNameEditor.addDocumentListener(this);
		}

		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == _go._chkWithVerify) {
				setWithVerify(_go._chkWithVerify.isSelected());
			}
		}

		@Override
		public void init() {
			// The editor is told whether the connection is local.
			boolean local = getSO().getConnection().isLocal();
			_go.manifestFileNameEditor.setConnectionLocal(local);
			_go.manifestFileNameEditor.setParentWindow(getJDialog());
		}

		@Override
		public void enableComponents() {
			// The text handler is reused with a null event to set the Next button from the current
			// text, which also marks the name as changed.
			textValueChanged(null);
		}

		@Override
		public void textValueChanged(DocumentEvent e) {
			String manifestName = _go.manifestFileNameEditor.getTextField()
					.getText();
			// Next stays disabled while the manifest name is empty.
			enableNextButton(manifestName.length() != 0);
			setManifestFileName(manifestName);
			_blnManifestFileNameChanged = true;
		}

		/**
		 * Decodes the device specification from the manifest file when needed;
		 * returns -1 to stay on this page on error, 0 to go on.
		 */
		@Override
		public int onWizardNext() {
			// Decoding happens only if the name changed since the last success or nothing has been
			// decoded yet.
			if (_blnManifestFileNameChanged || getDecodedDeviceSpec() == null) {
		      DatabaseSO so = (DatabaseSO) getSO();
				try {
					setDecodedDeviceSpec(so.decodeDeviceSpecificationFromManifest(getManifestFileName()));
					// The flag is cleared only on success, so a failed decode is retried on the
					// next Next.
					_blnManifestFileNameChanged = false;
				} catch (SQLException sqle) {
		         Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqle.getMessage(), sqle);
					// Returning -1 keeps the user on this page.
					return -1;
				} catch (StringIndexOutOfBoundsException stringException) {
					Support.showError(getConnection(), getClass(), getJDialog(), ASEUtils.getString("INVALID_MANIFEST"));
					return -1;
				}
			}
			return 0;
		}

		@Override
		public void releaseResources() {
			// Both listeners are detached before the panel is released, and the panel reference is
			// then cleared.
			_go._chkWithVerify.removeActionListener(this);
			_go.manifestFileNameEditor.removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	class DatabaseMountWizDevicePage extends ASEBaseWizardPage2
			implements ActionListener {
		private JScrollPane _jsp;

		private JLabelTableModel _tableModel;

		private JTable _jTable;

		private ASAButton _refreshButton;

		public DatabaseMountWizDevicePage(DatabaseMountWizard outer) {
			super(outer, new DatabaseMountWizGOPage2(), ASEUtils.getString("DB_MOUNT_WIZ_PAGE2_TITLE")); //$NON-NLS-1$

			DatabaseMountWizGOPage2 go = (DatabaseMountWizGOPage2) getJPanel();
			_jsp = go.getScrollPane();
			_refreshButton = go.getRefreshButton();
			_refreshButton.addActionListener(this);

			// create the table
			Vector columns = new Vector();
			columns.addElement(ASEUtils.getString("MSG_DEVICE_NAME"));
			columns.addElement(ASEUtils.getString("DEVICE_PATH")); //$NON-NLS-1$
			_tableModel = new JLabelTableModel(columns, new Vector());

			// Column 1 holds the device path and is the only editable column, so device names stay
			// as decoded.
			_jTable = new ASETable(_tableModel) {
				public boolean isCellEditable(int row, int column) {
					if (column == 1)
						return true;
					else
						return false;
				}
			};
			// The path column is looked up by its header string and gets a plain text-field
			// editor.
			_jTable.getColumn(columns.elementAt(1)).setCellEditor(
					new DefaultCellEditor(new JTextField()));
			_jsp.getViewport().setView(_jTable);
			_jTable.setPreferredScrollableViewportSize(_jsp.getPreferredSize());
		}

		public void refreshTableModel() {
			// Each call loads a fresh deep copy of the decoded rows, discarding any edits made in
			// the table.
			_tableModel.setData(getDecodedDeviceSpec());
			_jsp.getViewport().setView(_jTable);
		}

		public void init() {
			refreshTableModel();

			// keep a copy of the orignal device specification
			String devSpec = "";
			Vector dataEntries = _tableModel.getData();
			for (int i = 0; i < dataEntries.size(); i++) {
				Vector devEntry = (Vector) dataEntries.elementAt(i);
				// Each row becomes "'path' = 'name' ,". For rows (dev1, /a) and (dev2, /b), this
				// builds "'/a' = 'dev1' ,'/b' = 'dev2' ,".
				devSpec += "'" + devEntry.elementAt(1).toString().trim() + "' = '" + devEntry.elementAt(0).toString().trim() + "' ,";
			}
			// Dropping the final two characters " ," turns that example into "'/a' = 'dev1' ,'/b'
			// = 'dev2'".
			devSpec = devSpec.substring(0, devSpec.length() - 2);

			setDeviceSpecificationOriginal(devSpec);

		}//end init

		public boolean deploy() {
			// The cell being edited is committed first, so a value still in the editor reaches the
			// model before it is read.
			if (_jTable.isEditing()) {
				_jTable.getCellEditor().stopCellEditing();
			}

			String devSpec = "";
			Vector dataEntries = _tableModel.getData();
			for (int i = 0; i < dataEntries.size(); i++) {
				Vector devEntry = (Vector) dataEntries.elementAt(i);
				// This uses the same format and trimming as init, so the strings compare equal
				// when no path changed, and whitespace-only edits count as unchanged.
				devSpec += "'" + devEntry.elementAt(1).toString().trim() + "' = '" + devEntry.elementAt(0).toString().trim() + "' ,";
			}
			devSpec = devSpec.substring(0, devSpec.length() - 2);

			setDeviceSpecificationChanged(devSpec);
			return true;
		}

		public void actionPerformed(ActionEvent event) {
			// Editing is stopped before reloading, so the open editor does not write its value
			// into the refreshed rows.
			if (_jTable.isEditing()) {
				_jTable.getCellEditor().stopCellEditing();
			}
			refreshTableModel();
		}

		public void releaseResources() {
			_refreshButton.removeActionListener(this);
			_jsp = null;
			_tableModel = null;
			_jTable = null;
			_refreshButton = null;
			super.releaseResources();
		}
	}

	class DatabaseMountWizSummaryPage extends SummaryWizBOPage {
		public DatabaseMountWizSummaryPage(DatabaseMountWizard outer) {
			super(outer, ASEImages.getDatabaseWizardImage());
		}

		public void enableComponents() {
			// Old items are cleared first, so repeated calls do not duplicate the summary.
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("MANIFEST_FILE"), _manifestFileName); //$NON-NLS-1$
			addSummaryItem(ASEUtils.getString("WITH_VERIFY"), _withVerify); //$NON-NLS-1$ 
			// This applies the same comparison that deploy uses to decide whether to pass the
			// edited specification.
			boolean deviceChanged = !_devSpecOriginal.equals(_devSpecChanged);
			addSummaryItem(ASEUtils.getString("DB_MOUNT_WIZ_PAGE2_TITLE"), deviceChanged); //$NON-NLS-1$ 
			setSummaryInfo(getSummary());
		}
	}
}
