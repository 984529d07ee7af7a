/*
 * Runs a six-page wizard that collects a quiesce hold tag, an external-dump flag, an optional
 * manifest file with an override flag, and whether dependent databases should be added, then calls
 * DatabaseSO.quiesceHold with them. Each page is an inner class that writes its choices into the
 * outer wizard's fields through setters, and deploy and the summary page read those fields. The
 * shared _skipToSummary flag, set by the external-dump and dependency pages, makes the manifest,
 * dependency and matrix pages hide themselves through showPage. The matrix page's init fills
 * _autoSelectedDBList, which deploy appends only when dependency evaluation and external dump are
 * both on.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGODependencyMatrixPage;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGOEvaluateDependencyPage;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGOExternalDumpPage;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGOManifestFilePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.event.DocumentEvent;

/**
 * The wizard for creating a quiesce tag for hold.
 */
public class DatabaseQuiesceHoldWizard extends ASEBaseWizardDialog2 {
	private String _quiesceHoldTag;
	private boolean _forExternalDump;
	/**
	 * Comma-separated names from the constructor; used as-is for the hold and enquoted for the
	 * dependency query.
	 */
	private String _dbNameList;
	/**
	 * Starts as "" so the equals("") checks in deploy and the summary page work before the matrix
	 * page sets it; when set, it holds names joined with ", ".
	 */
	private String _autoSelectedDBList = "";
	/**
	 * Set to null when the manifest checkbox is cleared, which keeps the manifest line off the
	 * summary.
	 */
	private String _manifestFileName;
	private boolean _withOverride;
	private boolean _evaluateDependency;
	/**
	 * When true, the manifest, dependency and matrix pages return false from showPage.
	 */
	private boolean _skipToSummary;

	public DatabaseQuiesceHoldWizard(DatabaseSO so, DBsCtrBO bo, String dbNameList) {
		super(so, bo, ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_TITLE"));

		_dbNameList = dbNameList;
	}

	/**
	 * Page order matters: the later pages rely on flags set by earlier ones, and the summary comes
	 * last so it reads the final values.
	 */
	public SCPageController[] getPages() {
		return new SCPageController[] {new DBQuiesceHoldWizBOIntroPage(this),
									   new DBQuiesceHoldWizBOExternalDumpPage(this),
									   new DBQuiesceHoldWizBOManifestFilePage(this),
									   new DBQuiesceHoldWizBOEvaluateDependencyPage(this),
									   new DBQuiesceHoldWizBODependencyMatrixPage(this),
									   new DBQuiesceWizBOSummaryPage(this)};
	}

	public void setTagName(String tagName) {
		_quiesceHoldTag = tagName;
	}

	public void setForExternalDump(boolean forExternalDump) {
		_forExternalDump = forExternalDump;
	}

	public void setManifestFileName(String fileName) {
		_manifestFileName = fileName;
	}

	public void setWithOverride(boolean withOverride) {
		_withOverride = withOverride;
	}

	public void setEvaluateDependency(boolean evaluateDependency) {
		_evaluateDependency = evaluateDependency;
	}

	public boolean getEvaluateDependency() {
		return _evaluateDependency;
	}

	public void setSkipToSummary(boolean skipToSummary) {
		this._skipToSummary = skipToSummary;
	}

	public boolean skipToSummary() {
		return _skipToSummary;
	}

	/**
	 * Wraps each comma-separated name in single quotes, e.g. "db1,db2" gives "'db1', 'db2'".
	 * Tokens are not trimmed, so "db1, db2" gives "'db1', ' db2'". _dbNameList must hold at least
	 * one name, because the trim below takes two characters off the built string.
	 */
	public String getEnquotedDatabaseList() {
		String dbList = "";
		StringTokenizer st = new StringTokenizer(_dbNameList, ",");
		while (st.hasMoreTokens()) {
			String dbName = st.nextToken();
			StringBuffer buff = new StringBuffer(dbList);
			buff.append("'").append(dbName).append("', ");
			dbList = buff.toString();
		}
		// Drops the trailing ", " left by the last append.
		dbList = dbList.substring(0, dbList.length() - 2);
		return dbList;
	}

	public void setAutoSelectedDBList(String dbList) {
		_autoSelectedDBList = dbList;
	}

	/**
	 * Builds the final list, runs the hold, then refreshes the parent container. On SQLException
	 * it shows the error details and returns false.
	 */
	public boolean deploy() {
		DatabaseSO so = (DatabaseSO)getSO();
		try {
			String dbList = _dbNameList;
			// All three conditions must hold, the same test the summary page uses, so the summary
			// shows the list that is sent. For example, "db1" with auto-selected "db3, db4"
			// becomes "db1, db3, db4".
			if (_evaluateDependency && !_autoSelectedDBList.equals("") && _forExternalDump) {
				StringBuffer sb = new StringBuffer(dbList);
				sb.append(", ").append(_autoSelectedDBList);
				dbList = sb.toString();
			}
			so.quiesceHold(_quiesceHoldTag, dbList, _forExternalDump, _manifestFileName, _withOverride);
			((DBsCtrBO)getParent()).refresh();
			return true;
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Specifies the quiesce tag.
	 */
	class DBQuiesceHoldWizBOIntroPage extends NameWizBOPage {
		public DBQuiesceHoldWizBOIntroPage(DatabaseQuiesceHoldWizard wizard) {
			super(wizard, ASEImages.getDatabaseWizardImage(),
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_SENT_WELCOME_MESSAGE"),
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE1_SENT1_INTRO_MESSAGE") + "\n\n" +
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE1_SENT2_INTRO_MESSAGE"),
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE1_SENT3_INTRO_MESSAGE"));

		}

		/**
		 * Next and Finish are enabled only while a name is entered.
		 */
		public void enableComponents() {
			enableNextButton(hasName());
			enableFinishButton(hasName());
		}

		/**
		 * Checks the name's syntax first, then compares it with the first column of every row of
		 * the existing quiesce tags using exact, case-sensitive equals. On a match it shows an
		 * error and selects the text so the user can retype it.
		 */
		private boolean verifyObjectName() throws SQLException {
			if (!Support.validateObjectName(_so, getJDialog(), _go.nameTextField))
				return false;

			Vector tagList = ((DatabaseSO)_so).getQuiesceTagList();
			for (Iterator i = tagList.iterator(); i.hasNext(); ) {
				Vector tagEntry = (Vector)i.next();
				if (tagEntry.get(0).equals(getObjectName())) {
					// Object name already exists, show message:
					ASEMessageText mt = new ASEMessageText(ASEUtils.getString("ERRM_OBJECT_ALREADY_EXIST"),
														   getObjectName());

					Support.showError(getConnection(), getJDialog().getClass(), getJDialog(), mt.toString());
					_go.nameTextField.requestFocus();
					_go.nameTextField.selectAll();
					return false;
				}
			}

			return true;
		}

		/**
		 * Returns -1 when validation fails or the lookup throws, and 0 after the tag name is
		 * stored.
		 */
		public int onWizardNext() {
			String objectName = getObjectName();
			try {
				if (!verifyObjectName())
					return -1;
				else {
					setTagName(objectName);
					return 0;
				}
			} catch (SQLException e) {
				Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
				return -1;
			}
		}

		/**
		 * Stores the name without the duplicate check done in onWizardNext.
		 */
		public boolean onWizardFinish() {
			setTagName(getObjectName());
			return true;
		}
	}

	/**
	 * Specifies if the quiesce tag is for external dump
	 */
	class DBQuiesceHoldWizBOExternalDumpPage extends ASEBaseWizardPage2 implements ActionListener {
		private DBQuiesceHoldWizGOExternalDumpPage _go;

		public DBQuiesceHoldWizBOExternalDumpPage(DatabaseQuiesceHoldWizard wizard) {
			super(wizard, new DBQuiesceHoldWizGOExternalDumpPage(),
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE2_TITLE"));

			_go = (DBQuiesceHoldWizGOExternalDumpPage)getJPanel();
			_go.forExternalDumpCheckBox.addActionListener(this);
		}

		/**
		 * Keeps both wizard flags in step with the checkbox: clearing it sets _skipToSummary,
		 * which hides the remaining option pages.
		 */
		public void actionPerformed(ActionEvent e) {
			boolean forExternalDump = _go.forExternalDumpCheckBox.isSelected();
			// "finish" is enabled only if the quiesce tag is for external dump;
			// otherwise the remaining pages are skipped
			enableFinishButton(forExternalDump);
			DatabaseQuiesceHoldWizard.this.setForExternalDump(forExternalDump);
			DatabaseQuiesceHoldWizard.this.setSkipToSummary(!forExternalDump);
		}

		/**
		 * Re-applies the Finish rule from the checkbox state whenever the page is enabled.
		 */
		public void enableComponents() {
			enableFinishButton(_go.forExternalDumpCheckBox.isSelected());
		}

		/**
		 * Syncs _skipToSummary from the checkbox even if it was never clicked, when no action
		 * event would have fired.
		 */
		public boolean deploy() {
			DatabaseQuiesceHoldWizard.this.setSkipToSummary(!_go.forExternalDumpCheckBox.isSelected());
			return true;
		}

		/**
		 * Detaches the listener before the panel reference is dropped.
		 */
		public void releaseResources() {
			_go.forExternalDumpCheckBox.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Specifies the manifest file name when the quiesce tag is for external
	 * dump. It is an optional field.
	 */
	class DBQuiesceHoldWizBOManifestFilePage extends ASEBaseWizDocPage implements ActionListener {
		private DBQuiesceHoldWizGOManifestFilePage _go;

		public DBQuiesceHoldWizBOManifestFilePage(DatabaseQuiesceHoldWizard wizard) {
			super(wizard, new DBQuiesceHoldWizGOManifestFilePage(),
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE3_TITLE"));

			_go = (DBQuiesceHoldWizGOManifestFilePage)getJPanel();
			_go.manifestFileCheckBox.addActionListener(this);
			_go.withOverrideCheckBox.addActionListener(this);
			_go.manifestFileNameEditor.addDocumentListener(this);
		}

		public void actionPerformed(ActionEvent e) {
			// The browse button is enabled only on a local connection, while the text field and
			// override box follow the checkbox alone.
			if (e.getSource() == _go.manifestFileCheckBox) {
				boolean manifestFileChecked = _go.manifestFileCheckBox.isSelected();
				_go.manifestFileNameEditor.getTextField().setEnabled(manifestFileChecked);
				_go.manifestFileNameEditor.getButton().setEnabled(manifestFileChecked &&
																  getSO().getConnection().isLocal());
				_go.withOverrideCheckBox.setEnabled(manifestFileChecked);
				// Only when manifest file option is selected, the file name is cared.
				DatabaseQuiesceHoldWizard.this.setManifestFileName(manifestFileChecked ?
																   _go.manifestFileNameEditor.getTextField().getText() : null);
				// The next button is enabled unless the manifest file option is
				// selected with an empty file name:
				enableNextButton(!manifestFileChecked || (manifestFileChecked &&
														  _go.manifestFileNameEditor.getTextField().getText().length() != 0));
			} else if (e.getSource() == _go.withOverrideCheckBox) {
				// The override flag is stored whenever its box is toggled, whatever the manifest
				// checkbox state.
				DatabaseQuiesceHoldWizard.this.setWithOverride(_go.withOverrideCheckBox.isSelected());
			}
		}

		/**
		 * Finish stays disabled on this page, and Next is re-enabled each time the page is shown.
		 */
		public void enableComponents() {
			enableNextButton(true);
			enableFinishButton(false);
		}

		/**
		 * Hidden when the tag is not for external dump.
		 */
		public boolean showPage() {
			return !DatabaseQuiesceHoldWizard.this.skipToSummary();
		}

		/**
		 * Stores each edit as the manifest name. Clearing the checkbox later resets the name to
		 * null in actionPerformed.
		 */
		public void textValueChanged(DocumentEvent e) {
			String manifestFileName = _go.manifestFileNameEditor.getTextField().getText();
			// The next button is enabled only when a manifest file name is typed in:
			enableNextButton(manifestFileName.length() != 0);
			DatabaseQuiesceHoldWizard.this.setManifestFileName(manifestFileName);
		}

		public void init() {
			// Determine if the connection is to a local server:
			boolean isLocal = getSO().getConnection().isLocal();

			_go.manifestFileNameEditor.setConnectionLocal(isLocal);

			// Parent window reference is used for the generating the file selection dialog:
			_go.manifestFileNameEditor.setParentWindow(getJDialog());
			// The browse button starts disabled and is enabled only by the checkbox handler.
			_go.manifestFileNameEditor.getButton().setEnabled(false);
		}

		public void releaseResources() {
			_go.manifestFileCheckBox.removeActionListener(this);
			_go.withOverrideCheckBox.removeActionListener(this);
			_go.manifestFileNameEditor.removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

	}

	/**
	 * This page enables the user to specify if evaluation for dependent
	 * databases should be done.
	 */
	class DBQuiesceHoldWizBOEvaluateDependencyPage extends ASEBaseWizardPage2 implements ActionListener {
		private DBQuiesceHoldWizGOEvaluateDependencyPage _go;

		public DBQuiesceHoldWizBOEvaluateDependencyPage(DatabaseQuiesceHoldWizard wizard) {
			super(wizard, new DBQuiesceHoldWizGOEvaluateDependencyPage(),
				  ASEUtils.getString("DB_QUIESCE_HOLD_WIZ_PAGE4_TITLE"));

			_go = (DBQuiesceHoldWizGOEvaluateDependencyPage)getJPanel();
			_go.yesRadioButton.addActionListener(this);
			_go.noRadioButton.addActionListener(this);
		}

		/**
		 * "No" skips the remaining pages and drops dependency evaluation, and "Yes" turns both the
		 * other way.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == _go.noRadioButton) {
				DatabaseQuiesceHoldWizard.this.setEvaluateDependency(false);
				DatabaseQuiesceHoldWizard.this.setSkipToSummary(true);
			} else if (e.getSource() == _go.yesRadioButton) {
				DatabaseQuiesceHoldWizard.this.setEvaluateDependency(true);
				DatabaseQuiesceHoldWizard.this.setSkipToSummary(false);
			}
		}

		public boolean showPage() {
			return !DatabaseQuiesceHoldWizard.this.skipToSummary();
		}

		/**
		 * Syncs from the radio buttons in case neither was clicked. If neither is selected, both
		 * flags end up false: no evaluation, and the matrix page still shows.
		 */
		public boolean deploy() {
			DatabaseQuiesceHoldWizard.this.setEvaluateDependency(_go.yesRadioButton.isSelected());
			DatabaseQuiesceHoldWizard.this.setSkipToSummary(_go.noRadioButton.isSelected());
			return true;
		}

		public void releaseResources() {
			_go.yesRadioButton.removeActionListener(this);
			_go.noRadioButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * This page shows the dependency matrix for the selected databases
	 */
	class DBQuiesceHoldWizBODependencyMatrixPage extends ASEBaseWizardPage2 {
		private DBQuiesceHoldWizGODependencyMatrixPage _go;
		private String _strUnselectedDBs = "";

		public DBQuiesceHoldWizBODependencyMatrixPage(DatabaseQuiesceHoldWizard wizard) {
			super(wizard, new DBQuiesceHoldWizGODependencyMatrixPage(),
				  ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE4_TITLE"));

			_go = (DBQuiesceHoldWizGODependencyMatrixPage)getJPanel();
		}

		/**
		 * Queries the device-sharing rows for the enquoted selection and adds each row to the
		 * table. It then gathers the dependent names from the third column into a TreeSet, which
		 * removes duplicates and sorts them.
		 */
		public void init() throws SQLException{
			DatabaseSO so = (DatabaseSO)getSO();
			TreeSet auxDBSet = new TreeSet();
			Vector vectDependencyMetrix = new Vector();

			vectDependencyMetrix = so.getDatabaseDeviceDatabaseList(getEnquotedDatabaseList());
			for (int i = 0; i < vectDependencyMetrix.size(); i++) {
				String[] temp = (String[])vectDependencyMetrix.elementAt(i);
				_go._tableMultiList.addRow(temp);
				// temp[2] is the dependent database string
				if (!temp[2].equals("")) {
					// Both ',' and ' ' act as delimiters, so "db3, db4" yields db3 and db4 with no
					// empty tokens.
					StringTokenizer st = new StringTokenizer(temp[2], ", ");
					while (st.hasMoreTokens()) {
						String dBName = st.nextToken();
						if (!auxDBSet.contains(dBName)) {
							auxDBSet.add(dBName);
						}
					}
				}
			}

			if (!auxDBSet.isEmpty()) {
				Iterator iter = auxDBSet.iterator();
				while (iter.hasNext()) {
					Object object = iter.next();
					// Rows listing "db4, db3" and "db4" produce "db3, db4" after the trailing
					// separator is cut.
					_strUnselectedDBs += object + ", ";
				}
				_strUnselectedDBs = _strUnselectedDBs.substring(0, _strUnselectedDBs.length() - 2);
				DatabaseQuiesceHoldWizard.this.setAutoSelectedDBList(_strUnselectedDBs);
				_go._autoSelectLabel.setText(ASEUtils.getString("DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES"));
			} else {
				_go._autoSelectLabel.setText(ASEUtils.getString("DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES"));
			}
		}

		/**
		 * Shows the auto-selected names as a warning only, and always returns 0 so the warning
		 * never blocks the move to the next page.
		 */
		public int onWizardNext() {
			if (!_strUnselectedDBs.equals("")) {
				ASEMessageText messageText = new ASEMessageText(ASEUtils.getString("DB_WIZ_AUTO_SELECT_WARNING"),
																_strUnselectedDBs);
				Support.showWarning(this.getConnection(), this.getClass(), this.getJDialog(),
								  messageText.toString());
			}
			return 0;
		}

		public boolean showPage() {
			return !DatabaseQuiesceHoldWizard.this.skipToSummary();
		}

		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * The summary page
	 */
	class DBQuiesceWizBOSummaryPage extends SummaryWizBOPage {

		public DBQuiesceWizBOSummaryPage(DatabaseQuiesceHoldWizard wizard) {
			// just pass in the image to use:
			super(wizard, ASEImages.getDatabaseWizardImage());
		}

		/**
		 * Rebuilds every item each time the page is enabled, so going back and changing options is
		 * reflected. The database list follows the same rule as deploy.
		 */
		public void enableComponents() {
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("TAG_NAME"), _quiesceHoldTag);
			String dbList = _dbNameList;
			if (_forExternalDump) {
				dbList += _evaluateDependency && !_autoSelectedDBList.equals("") ? ", " + _autoSelectedDBList: "";
			}
			addSummaryItem(ASEUtils.getString("DATABASES"), dbList);
			// The manifest line appears only for an external dump with a non-null file name.
			if (_forExternalDump && _manifestFileName != null) {
				addSummaryItem(ASEUtils.getString("MANIFEST_FILE"), _manifestFileName);
			}
			setSummaryInfo(getSummary());
		}
	}

}
