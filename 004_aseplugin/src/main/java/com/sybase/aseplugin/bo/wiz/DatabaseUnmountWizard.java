/*
 * Drives a six-page wizard that unmounts the given databases and writes a manifest file. The pages
 * store each choice in the outer wizard's fields: the manifest name, the override flag, the wait
 * delay, whether to evaluate dependencies, and the databases auto-selected from shared devices.
 * The summary page and deploy read these fields back. Answering no on the dependency page makes
 * the matrix page's showPage return false and keeps the auto-selected databases out of the
 * unmount. deploy asks before overwriting an existing manifest, calls the database object's
 * unMount with the combined list, and then refreshes the parent container.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGODependencyMatrixPage;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOEvalDependencyPage;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOManifestPage;
import com.sybase.aseplugin.go.wiz.DBUnmountWizGOOptionsPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

public class DatabaseUnmountWizard extends ASEBaseWizardDialog2
{
	/**
	 * Names supplied by the caller, separated by commas and/or spaces. Both the quoted query list
	 * and the unmount list are built from it.
	 */
	private String _dbNameList;
	/**
	 * An empty string means no wait delay. The options page stores "" when every field is empty or
	 * zero.
	 */
	private String _waitForDelayTime = "";
	/**
	 * Comma-joined names found by the matrix page. They are added to the databases only while
	 * _evaluateDependency is true.
	 */
	private String _autoSelectedDBList = "";
	private String _manifestFileName;
	private boolean _withOverride;
	/**
	 * Starts true, so auto-selected databases are included unless the no radio button is chosen.
	 */
	private boolean _evaluateDependency = true;
	/**
	 * Only the dependency-evaluation page changes this. The matrix page's showPage reads it.
	 */
	private boolean _skipToSummary = false;


	public DatabaseUnmountWizard (DatabaseSO so, DBsCtrBO bo, String dbNameList)
	{
		super(so, bo, ASEUtils.getString("DB_UNMOUNT_WIZ_TITLE"));
		_dbNameList = dbNameList;
	}

	public SCPageController[] getPages ()
	{
		return new SCPageController[] {
			new DBUnmountWizBOIntroPage(this),
			new DBUnmountWizBOManifestPage(this),
			new DBUnmountWizBOEvalDependencyPage(this),
			new DBUnmountWizBODependencyMatrixPage(this),
			new DBUnmountWizBOOptionsPage(this),
			new DBUnmountWizBOSummaryPage(this)
		};
	}
	
	public void setWaitForTimeDelay(String delayTime)
	{
		_waitForDelayTime = delayTime;
	}
	
	public void setManifestFileName(String fileName)
	{
		_manifestFileName = fileName;
	}
	
	public void setWithOverride(boolean withOverride)
	{
		_withOverride = withOverride;
	}
	
	public void setEvaluateDependency(boolean evaluate)
	{
		_evaluateDependency = evaluate;
	}
	
	public boolean getEvaluateDependency()
	{
		return _evaluateDependency;
	}
	
	public void setSkipToSummary(boolean skip)
	{
		_skipToSummary = skip;
	}
	
	public boolean skipToSummary()
	{
		return _skipToSummary;
	}
	
	/**
	 * Splits on commas and spaces and quotes each name, so "db1, db2" gives "'db1', 'db2'". At
	 * least one name is required, because the trailing two characters are cut off by length.
	 */
	public String getEnquotedDatabaseList()
	{
		String enquoted = "";
		StringTokenizer tokens = new StringTokenizer(_dbNameList, ", ");

		while (tokens.hasMoreTokens()) {
			enquoted += "'" + tokens.nextToken() + "', ";
		}
		// Removes the ", " left after the last quoted name.
		return enquoted.substring(0, enquoted.length() - 2);
	}
	
	public void setAutoSelectedDBList(String dbList)
	{
		_autoSelectedDBList = dbList;
	}

	public boolean deploy ()
	{
		// If file already exists, prompt to continue
		File manifest = new File(_manifestFileName);
		// Only a Yes answer goes on. Any other answer leaves the existing file untouched and
		// reports the deploy as not done.
		if (manifest.exists()) {

			String message = new ASEMessageText(ASEUtils.getString("MSG_FILE_EXIST_CONTINUE"), _manifestFileName).toString();
			int choice = Support.showQuestionYesNo(getJDialog(), message);

			if (choice != JOptionPane.YES_OPTION) {
				return false;
			}
		}
		
		// Running the unmount needs the database object's unMount, so getSO is cast to DatabaseSO.
		DatabaseSO so = (DatabaseSO) getSO();
		
		try {
			String dbList = _dbNameList;
			// Auto-selected names are appended with ", ", which fits the tokenizer's separators.
			// For example, "db1" plus "db2,db3" gives "db1, db2,db3".
			if (_evaluateDependency && !_autoSelectedDBList.equals("")) {
				dbList += ", " + _autoSelectedDBList;
			}
			
			// The parent container is refreshed only if unMount returns without an exception.
			so.unMount(dbList, _manifestFileName, _withOverride, _waitForDelayTime);
			((DBsCtrBO) getParent()).refresh();

		} catch (SQLException e) {
			// A SQLException is shown to the user, and deploy returns false so the wizard does not
			// report success.
			Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
			return false;
		}
		
		return true;
	}

	//=============================================================
	//= SUBCLASS:  DBUnmountWizBOIntroPage
	//=============================================================

	class DBUnmountWizBOIntroPage extends ASEBaseWizardPage2
	{
		public DBUnmountWizBOIntroPage (DatabaseUnmountWizard wizard)
		{
			super(wizard, new DBUnmountWizGOIntroPage(), ASEUtils.getString("WIZ_INTRO_PAGE_TITLE"));
		}
	}
	
	//=============================================================
	//= SUBCLASS:  DBUnmountWizBOManifestPage
	//=============================================================
	
	class DBUnmountWizBOManifestPage extends ASEBaseWizDocPage
	{
		private DBUnmountWizGOManifestPage _go;

		/**
		 * Registers this page as a document listener on the file name editor, so every edit runs
		 * textValueChanged.
		 */
		public DBUnmountWizBOManifestPage (DatabaseUnmountWizard wizard)
		{
			super(wizard, new DBUnmountWizGOManifestPage(), ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE2_TITLE"));
			_go = (DBUnmountWizGOManifestPage) getJPanel();
			
	        _go.manifestFileNameEditor.addDocumentListener(this);
		}

		public void init()
		{
			// Before the page is used, the editor is told whether the connection is local and
			// which dialog is its parent window.
			boolean isLocal = getSO().getConnection().isLocal();
			_go.manifestFileNameEditor.setConnectionLocal(isLocal);
			_go.manifestFileNameEditor.setParentWindow(getJDialog());
		}

		public void enableComponents()
		{
			// Calls textValueChanged with a null event to set the Next button and the wizard's
			// manifest name from the current text.
			textValueChanged(null);
		}

		// overwrite the base method to get input from the file editor
		public void textValueChanged(DocumentEvent event)
		{
			String manifestFileName = _go.manifestFileNameEditor.getTextField().getText();
			
			// Next is enabled only while the name is non-empty. Each change is written straight to
			// the wizard, so deploy always sees the latest text.
			enableNextButton(manifestFileName.length() != 0);
			
			setManifestFileName(manifestFileName);
		}

		public void releaseResources()
		{
			// Removes the listener before releasing the panel, because _go is set to null after
			// the release.
			_go.manifestFileNameEditor.removeDocumentListener(this);

			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}		
	}

	//=============================================================
	//= SUBCLASS:  DBUnmountWizBOEvalDependencyPage
	//=============================================================

	class DBUnmountWizBOEvalDependencyPage extends ASEBaseWizardPage2
		implements ActionListener
	{
		//
		// Instance data:
		//
		private DBUnmountWizGOEvalDependencyPage _go;

		public DBUnmountWizBOEvalDependencyPage (DatabaseUnmountWizard wizard)
		{
			super(wizard, new DBUnmountWizGOEvalDependencyPage(),
					ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE3_TITLE"));

			_go = (DBUnmountWizGOEvalDependencyPage) getJPanel();

			_go.yesRadioButton.addActionListener(this);
			_go.noRadioButton.addActionListener(this);
		}

		//=========================================================
		//= ActionListener interface
		//=========================================================

		public void actionPerformed (ActionEvent event)
		{
			// Both flags are always set together. No turns off evaluation and skips to the
			// summary; yes does the opposite.
			if (event.getSource() == _go.noRadioButton) {
				setEvaluateDependency(false);
				setSkipToSummary(true);
			} else if (event.getSource() == _go.yesRadioButton) {
				setEvaluateDependency(true);
				setSkipToSummary(false);
			}
		}

		//=========================================================
		//= IF RESOURCE RELEASING ABLE
		//=========================================================

		public void releaseResources ()
		{
			_go.yesRadioButton.removeActionListener(this);
			_go.noRadioButton.removeActionListener(this);

			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}
	}

	//=============================================================
	//= SUBCLASS:  DBUnmountWizBODependencyMatrixPage
	//=============================================================

	class DBUnmountWizBODependencyMatrixPage extends ASEBaseWizardPage2
	{
		//
		// Instance data:
		//
		private DBQuiesceHoldWizGODependencyMatrixPage _go;
		/**
		 * Comma-joined dependent database names with no spaces. Empty means nothing was found and
		 * onWizardNext shows no warning.
		 */
		private String _strUnselectedDBs = "";

		public DBUnmountWizBODependencyMatrixPage (DatabaseUnmountWizard wizard)
		{
			super(wizard, new DBQuiesceHoldWizGODependencyMatrixPage(),
					ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE4_TITLE"));

			_go = (DBQuiesceHoldWizGODependencyMatrixPage) getJPanel();
		}

		/**
		 * Adds one table row for each device record returned for the quoted selection. Names
		 * listed in each record's third column are collected into a sorted, duplicate-free set.
		 * For example, rows listing "db3, db4" and "db4" give "db3,db4", which becomes the
		 * wizard's auto-selected list.
		 */
		public void init () throws SQLException
		{
			int i;
			DatabaseSO so = (DatabaseSO) getSO();
			String enquoted;
			
			TreeSet unselectedDatabases = new TreeSet();
			Vector dbDeviceList = new Vector();

			enquoted = getEnquotedDatabaseList();

			dbDeviceList = so.getDatabaseDeviceDatabaseList(enquoted);
			
			for (i = 0; i < dbDeviceList.size(); i++)
			{
				String[] deviceData = (String[]) dbDeviceList.elementAt(i);
				_go._tableMultiList.addRow(deviceData);

				if (!deviceData[2].equals("")) {
					StringTokenizer tokenizer = new StringTokenizer(deviceData[2], ", ");
					while (tokenizer.hasMoreTokens()) {
						String database = tokenizer.nextToken();
						if (!unselectedDatabases.contains(database)) {
							unselectedDatabases.add(database);
						}
					}
				}
			}

			if (!unselectedDatabases.isEmpty()) {
				Iterator iter = unselectedDatabases.iterator();
				while (iter.hasNext()) {
					_strUnselectedDBs += iter.next() + ",";
				}
				// Drops the trailing comma added after the last name.
				_strUnselectedDBs = _strUnselectedDBs.substring(0, _strUnselectedDBs.length() - 1);
				setAutoSelectedDBList(_strUnselectedDBs);
				_go._autoSelectLabel.setText(ASEUtils.getString(
					"DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES"));
			} else {
				_go._autoSelectLabel.setText(ASEUtils.getString(
					"DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES"));
			}
		}

		/**
		 * The warning only informs the user; 0 is returned whether or not a warning was shown.
		 */
		public int onWizardNext()
		{
			// If there are unselected DBs, warn the user

			if (!_strUnselectedDBs.equals("")) {
				String message2 = new ASEMessageText(ASEUtils.getString("DB_WIZ_AUTO_SELECT_WARNING"), _strUnselectedDBs).toString();
				Support.showWarning(getConnection(), getClass(), getJDialog(), message2);
			}

			return 0;
		}

		public boolean showPage() 
		{
			// Hidden when the user chose not to evaluate dependencies.
			return !skipToSummary();
		}
		
		public void releaseResources ()
		{
			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}
	}
	
	//=============================================================
	//= SUBCLASS:  DBUnmountWizBOOptionsPage
	//=============================================================
	
	class DBUnmountWizBOOptionsPage extends ASEBaseWizardPage2
		implements ActionListener
	{
		private DBUnmountWizGOOptionsPage _go;

		public DBUnmountWizBOOptionsPage (DatabaseUnmountWizard wizard)
		{
			super(wizard, new DBUnmountWizGOOptionsPage(), ASEUtils.getString("DB_UNMOUNT_WIZ_PAGE5_TITLE"));

			_go = (DBUnmountWizGOOptionsPage) getJPanel();
			_go.withOverrideCheckBox.addActionListener(this);
		}
		
		/**
		 * Each toggle copies the checkbox state into the wizard's override flag.
		 */
		public void actionPerformed (ActionEvent event)
		{
			setWithOverride(_go.withOverrideCheckBox.isSelected());
		}

		/**
		 * Builds "hh:mm:ss" from the three fields, using "00" for an empty field. Hours empty,
		 * minutes "5" and seconds empty give "00:5:00". The text is not checked for digits or
		 * range.
		 */
		public boolean deploy ()
		{
			String time = "";
			String delayTimeHrs = "";
			String delayTimeMin = "";
			String delayTimeSec = "";
			
			if (_go.waitForDelayHrsTextField.getText().length() != 0) {
				delayTimeHrs = _go.waitForDelayHrsTextField.getText();
			} else {
				delayTimeHrs = "00";
			}
			if (_go.waitForDelayMinTextField.getText().length() != 0) {
				delayTimeMin = _go.waitForDelayMinTextField.getText();
			} else {
				delayTimeMin = "00";
			}
			if (_go.waitForDelaySecTextField.getText().length() != 0) {
				delayTimeSec = _go.waitForDelaySecTextField.getText();
			} else {
				delayTimeSec = "00";
			}
			
			time = delayTimeHrs + ":" + delayTimeMin + ":" + delayTimeSec;
			// Only the exact text "00:00:00" counts as no delay, so "0:0:0" is still passed on.
			if (time.equals("00:00:00")) {
				time = "";
			}
			
			setWaitForTimeDelay(time);
			
			return true;
		} 
		
		public void releaseResources ()
		{
			_go.withOverrideCheckBox.removeActionListener(this);
			_go.releaseResources();
			_go = null;

			super.releaseResources();
		}
	}

	//=============================================================
	//= SUBCLASS:  DBUnmountWizBOSummaryPage
	//=============================================================

	class DBUnmountWizBOSummaryPage extends SummaryWizBOPage
	{
		public DBUnmountWizBOSummaryPage (DatabaseUnmountWizard wizard)
		{
			super(wizard, ASEImages.getDatabaseWizardImage());
		}

		/**
		 * Rebuilds the rows on each call. The databases are combined as in deploy, but joined with
		 * "," instead of ", ".
		 */
		public void enableComponents ()
		{
			clearSummaryItems();

			String databases = _dbNameList;
			if (_evaluateDependency && !_autoSelectedDBList.equals("")) {
				databases += "," + _autoSelectedDBList;
			}
			addSummaryItem(ASEUtils.getString("DATABASES"), databases);
			addSummaryItem(ASEUtils.getString("MANIFEST_FILE"), _manifestFileName);
			addSummaryItem(ASEUtils.getString("MSG_WITH_OVERRIDE"), _withOverride);

			// The delay row appears only when a delay was set.
			if (_waitForDelayTime.length() != 0) {
				addSummaryItem(ASEUtils.getString("WAIT_FOR_DELAY"), _waitForDelayTime + " " + ASEUtils.getString("HHMMSS"));
			}

			setSummaryInfo(getSummary());
		}
	}
}
