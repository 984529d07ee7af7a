/*
 * A five-page wizard collects the choices: backup type, log handling, devices, name and retention
 * options, and archive-space options. deploy then builds and runs the statements. It first runs
 * sp_dumpoptimize against master, then either dump database or dump transaction. The server
 * messages from both, under a banner, go to the extended log editor. Pages skip themselves through
 * onSetActive: the log page appears only for a log backup, and the device and name pages only when
 * the dump actually writes somewhere.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.DumpDeviceChoiceDialog;
import com.sybase.aseplugin.go.wiz.BackupWizGOBackupNamePage;
import com.sybase.aseplugin.go.wiz.BackupWizGODevicePage;
import com.sybase.aseplugin.go.wiz.BackupWizGOOptionPage;
import com.sybase.aseplugin.go.wiz.BackupWizGOTranTypePage;
import com.sybase.aseplugin.go.wiz.BackupWizGOTypePage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * Wizard that backs up the selected database or its transaction log: it sets the dump's use of
 * archive space (sp_dumpoptimize), runs dump database or dump transaction from master to the
 * chosen devices, and writes the server's messages to the extended log editor.
 */
public class BackupWizard extends ASEBaseWizardDialog2
{
	/**
	 * Set by getPages; the command builders and the other pages' onSetActive methods read them, so
	 * getPages must run before any of those.
	 */
	private BackupWizTypePage _typePage;
	private BackupWizTranTypePage _tranTypePage;
	private BackupWizDevicePage _devicePage;
	private BackupWizBackupNamePage _namePage;
	private BackupWizOptionPage _optionPage;

	public BackupWizard(DatabaseSO so, SCContainer2 parent, Container frame)
	{
		super(so, parent, so.getName() + " " + ASEUtils.getString("CONTEXT_MENU_BACKUP_TEXT"));
	}

	public SCPageController[] getPages()
	{
		_typePage = new BackupWizTypePage(this);
		_tranTypePage = new BackupWizTranTypePage(this);
		_devicePage = new BackupWizDevicePage(this);
		_namePage = new BackupWizBackupNamePage(this);
		_optionPage = new BackupWizOptionPage(this);
		// The array order is the order in which the wizard shows the pages.
		return new SCPageController[] { _typePage, _tranTypePage, _devicePage, _namePage, _optionPage };
	}

	/**
	 * Returns false and shows the error if the server refuses the statements.
	 */
	public boolean deploy()
	{
		try
		{
			ASConnection connection = getConnection();
			String title = Support.getFullTitle(ASEUtils.getString("BACKUP_EDITOR_TITLE"), connection);
			String text = "\n---------------------------------------------------------- \n-- "
				+ getSO().getName() + " " + ASEUtils.getString("BACKUP_EDITOR_TITLE") + "\n"
				+ "---------------------------------------------------------- \n"
				+ createDumpOptimizeCommand() + createBackupCommand();
			Support.writeToExtendedLogFileEditor(title, ASEImages.getDatabaseSmallImage(), text,
				connection, null, connection.getDisplayName() + getSO().getName() + " Dump");
			return true;
		}
		catch (SQLException sqle)
		{
			Support.showDetailsError(getConnection(), ((Object) this).getClass(), getJDialog(), sqle.getMessage(), sqle);
			return false;
		}
	}

	/**
	 * Sets how much archive space the dump takes, and returns the server's messages.
	 */
	private String createDumpOptimizeCommand() throws SQLException
	{
		String command;
		// The three preset choices map to fixed archive_space settings. Any other choice sends
		// both thresholds: reserved 5 and allocated 40 give "exec sp_dumpoptimize
		// 'reserved_threshold=5', 'allocation_threshold=40'".
		if (_optionPage.isDefault())
			command = "exec sp_dumpoptimize 'archive_space=default'";
		else if (_optionPage.isMax())
			command = "exec sp_dumpoptimize 'archive_space=maximum'";
		else if (_optionPage.isMin())
			command = "exec sp_dumpoptimize 'archive_space=minimum'";
		else
			command = "exec sp_dumpoptimize 'reserved_threshold=" + _optionPage.getReservedPages()
				+ "', 'allocation_threshold=" + _optionPage.getAllocatedPages() + "'";
		// Runs in master, and the returned messages become part of the log text.
		return getConnection().executeReturnWarningMsg("master", command);
	}

	/**
	 * Runs the dump from master, unless a dump or load of the database is in progress, and
	 * returns the server's messages.
	 */
	private String createBackupCommand() throws SQLException
	{
		DatabaseSO so = (DatabaseSO) getSO();
		so.useMasterDB();
		// The dump command is built before the in-progress check, but it is run only if the check
		// passes.
		String command = _typePage.isBackupDatabase() ? getDbBackupCommand() : getTlogBackupCommand();
		// tempdb is exempt from the in-progress check.
		if (!so.getName().equals("tempdb") && so.isDumpOrLoadInProgress())
		{
			Support.showWarning(getConnection(), ((Object) this).getClass(), getJDialog(),
				so.getName() + ASEUtils.getString("MSG_SYB_DUMPLOAD_IN_PROGRESS"));
			// An empty result lets deploy still succeed and log only the sp_dumpoptimize output.
			return "";
		}
		return getConnection().executeReturnWarningMsg("master", command);
	}

	String getDbBackupCommand()
	{
		// The full statement is the dump line, then the stripe list, then " with " followed by the
		// options.
		return SQLs.getString("dump database {0} to ", getSO().getName()) + createStripeCommand() + createWithCommand();
	}

	/**
	 * Truncating only or with no_log writes to no device; the other two choices dump the log,
	 * with no_truncate keeping its inactive part.
	 */
	String getTlogBackupCommand()
	{
		String command = SQLs.getString("dump transaction {0} ", getSO().getName());
		// Truncate-only is checked first and then no_log; either one returns before any device is
		// added, which matches the device page hiding itself for these choices.
		if (_tranTypePage.isTruncateOnly())
			return command + " with truncate_only ";
		if (_tranTypePage.isNoLog())
			return command + " with no_log ";
		command += " to " + createStripeCommand();
		if (_tranTypePage.isNoTruncate())
			return command + " with no_truncate, " + createWithOptions();
		return command + createWithCommand();
	}

	/**
	 * One device per table row; rows after the first follow "stripe on". A device of a remote
	 * backup server that is not a named dump device gets "at" and the server name.
	 */
	private String createStripeCommand()
	{
		JLabelTableModel tableModel = _devicePage.getTableModel();
		StringBuffer command = new StringBuffer();
		// row structure: 0 JLabel, 1 disk device, 2 named device, 3 remote backup server, 4 device,
		// 5 volume name, 6 block size, 7 tape capacity
		for (int i = 0; i < tableModel.getRowCount(); i++)
		{
			Vector row = tableModel.getRow(i);
			// Two rows produce: the first device and its options, " stripe on ", then the second
			// device and its options.
			if (i > 0)
				command.append(" stripe on ");
			command.append(SQLs.getString(" ''{0}'' ", (String) row.elementAt(4)));
			boolean namedDevice = ((Boolean) row.elementAt(2)).booleanValue();
			boolean remoteServer = ((Boolean) row.elementAt(3)).booleanValue();
			if (!namedDevice && remoteServer)
				command.append(" at ").append(((JLabel) row.elementAt(0)).getText());
			// The separator resets for each row, so commas appear only between options of the same
			// device. Volume empty, block size 2048 and capacity 100 give " blocksize = 2048,
			// capacity = 100".
			String separator = "";
			String[] names = { " dumpvolume = ", " blocksize = ", " capacity = " };
			for (int j = 0; j < names.length; j++)
			{
				// An empty text leaves that option out; every row must hold Strings in columns 5
				// to 7 for these casts to work.
				String value = (String) row.elementAt(5 + j);
				if (value.length() > 0)
				{
					command.append(separator).append(names[j]).append(value);
					separator = ",";
				}
			}
		}
		return command.toString();
	}

	private String createWithCommand()
	{
		return " with " + createWithOptions();
	}

	/**
	 * Appending keeps what the devices hold (noinit); rewinding unloads the tape afterwards.
	 */
	private String createWithOptions()
	{
		StringBuffer options = new StringBuffer(_namePage.isAppend() ? " noinit " : " init ");
		// With append off, rewind on and the name w1, the result is " init ,  unload ,  file =
		// w1".
		options.append(", ").append(_namePage.isRewind() ? " unload " : " nounload ");
		if (_namePage.getDumpName().length() > 0)
			options.append(",  file = ").append(_namePage.getDumpName());
		if (_namePage.getRetainDays().length() > 0)
			options.append(",  retaindays = ").append(_namePage.getRetainDays());
		if (_namePage.getPassword().length() > 0)
			// quotes inside the literal are doubled
			options.append(",  passwd = '").append(_namePage.getPassword().replace("'", "''")).append("'");
		return options.toString();
	}

	class BackupWizTypePage extends ASEBaseWizardPage2
	{
		/**
		 * Field initializers run after the super constructor, so getJPanel already returns the
		 * panel passed to super.
		 */
		BackupWizGOTypePage _go = (BackupWizGOTypePage) getJPanel();

		BackupWizTypePage(BackupWizard parent)
		{
			super(parent, new BackupWizGOTypePage(), ASEUtils.getString("SELECT_TYPE_BACKUP"));
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		boolean isBackupDatabase()
		{
			return _go.databaseRadioButton.isSelected();
		}
	}

	class BackupWizTranTypePage extends ASEBaseWizardPage2
	{
		BackupWizGOTranTypePage _go = (BackupWizGOTranTypePage) getJPanel();

		BackupWizTranTypePage(BackupWizard parent)
		{
			super(parent, new BackupWizGOTranTypePage(), ASEUtils.getString("CHOOSE_TYPE_OF_TRANSACTION"));
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		/** Shown only for a log backup. */
		public boolean onSetActive()
		{
			// This reads _typePage, so the type page must have been created, as getPages ensures.
			return !_typePage.isBackupDatabase() && super.onSetActive();
		}

		boolean isNoTruncate()
		{
			return _go.backupLogAddNewEntryRadioButton.isSelected();
		}

		boolean isTruncateOnly()
		{
			return _go.removeLogAddNewEntryRadioButton.isSelected();
		}

		boolean isNoLog()
		{
			return _go.removeInactiveLogRadioButton.isSelected();
		}
	}

	class BackupWizDevicePage extends ASEBaseWizardPage2 implements ActionListener
	{
		BackupWizGODevicePage _go;
		Vector _dumpDeviceVector = new Vector();
		Vector _removeBackupServerVector = new Vector();
		JTable _table;
		private JLabelTableModel _tableModel;

		BackupWizDevicePage(BackupWizard parent)
		{
			super(parent, new BackupWizGODevicePage(), ASEUtils.getString("SELECT_DUMP_DEVICE"));
			_go = (BackupWizGODevicePage) getJPanel();
			_go.removeButton.setEnabled(false);
			_go.addButton.addActionListener(this);
			_go.removeButton.addActionListener(this);
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		/** Shown unless the log is only truncated, which writes to no device. */
		public boolean onSetActive()
		{
			return (_typePage.isBackupDatabase() || !(_tranTypePage.isTruncateOnly() || _tranTypePage.isNoLog()))
				&& super.onSetActive();
		}

		public void init() throws SQLException
		{
			ImageIcon deviceImage = new ImageIcon(ASEImages.getDeviceSmallImage());
			// Only the first string of each device entry is used, as the label text next to the
			// device icon.
			Vector devices = ((DatabaseSO) getSO()).getListDumpDevice();
			for (int i = 0; i < devices.size(); i++)
			{
				_dumpDeviceVector.addElement(new JLabel(((String[]) devices.elementAt(i))[0], deviceImage, JLabel.LEFT));
			}
			_removeBackupServerVector = ((DatabaseSO) getSO()).getListRemoveBackupServer();

			Vector columns = new Vector();
			columns.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
			columns.addElement(ASEUtils.getString("MSG_DEFAULT_OPTIONS"));
			_tableModel = new JLabelTableModel(columns, new Vector());
			_table = new JTable(_tableModel);
			_table.setDefaultRenderer(JLabel.class, new MyCellRenderer());
			_go.dumpDeviceScrollPane.getViewport().setView(_table);
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_table.getSelectionModel().addListSelectionListener(new TableSelectionListener()
			{
				public void deSelectAction()
				{
					_go.removeButton.setEnabled(false);
				}
				public void selectAction()
				{
					_go.removeButton.setEnabled(true);
				}
			});
		}

		public void enableComponents()
		{
			// Next stays disabled until at least one device is in the table.
			enableNextButton(_tableModel.getRowCount() > 0);
		}

		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == _go.addButton)
			{
				// The table model and table are passed to DumpDeviceChoiceDialog, along with the
				// device list, the remote server list and the connection's page size.
				DumpDeviceChoiceDialog.showDialog(getJDialog(), _dumpDeviceVector, _removeBackupServerVector,
					getConnection().getPageSize(), _tableModel, _table, true);
			}
			else if (event.getSource() == _go.removeButton)
			{
				int[] rows = _table.getSelectedRows();
				// Rows are removed from the highest index down, so the earlier indexes stay valid.
				// Selected rows 1 and 3 remove 3 first, then 1.
				for (int i = rows.length - 1; i >= 0; i--)
					_tableModel.removeRow(rows[i]);
				_table.tableChanged(new TableModelEvent(_tableModel));
				// After a removal nothing is selected, so Remove is disabled until the next
				// selection.
				_go.removeButton.setEnabled(false);
			}
			// Runs after both buttons, so Next follows the row count after every add or remove.
			enableComponents();
		}

		JLabelTableModel getTableModel()
		{
			return _tableModel;
		}
	}

	class BackupWizBackupNamePage extends ASEBaseWizardPage2
	{
		BackupWizGOBackupNamePage _go = (BackupWizGOBackupNamePage) getJPanel();

		BackupWizBackupNamePage(BackupWizard parent)
		{
			super(parent, new BackupWizGOBackupNamePage(), ASEUtils.getString("SELECT_BACKUP_NAME"));
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public boolean onSetActive()
		{
			// The name page follows the device page's visibility rule, so both appear together or
			// neither does.
			return _devicePage.onSetActive() && super.onSetActive();
		}

		boolean isAppend()
		{
			return _go.appendCheckBox.isSelected();
		}

		boolean isRewind()
		{
			return _go.rewindCheckBox.isSelected();
		}

		String getDumpName()
		{
			return _go.optionalNameTextField.getText().trim();
		}

		String getRetainDays()
		{
			return _go.retentionTimeTextField.getText().trim();
		}

		String getPassword()
		{
			// The password is not trimmed, unlike the name and retention fields, so spaces stay
			// part of it.
			return _go.passwordTextField.getText();
		}
	}

	class BackupWizOptionPage extends ASEBaseWizardPage2
	{
		BackupWizGOOptionPage _go = (BackupWizGOOptionPage) getJPanel();

		BackupWizOptionPage(BackupWizard parent)
		{
			super(parent, new BackupWizGOOptionPage(), ASEUtils.getString("CHOOSE_DUMP_PERM_OPTION"));
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public void enableComponents()
		{
			// Finish is always enabled on this last page; every choice on it has a usable value.
			enableFinishButton(true);
		}

		boolean isDefault()
		{
			return _go.defaultRadioButton.isSelected();
		}

		boolean isMax()
		{
			return _go.maximumRadioButton.isSelected();
		}

		boolean isMin()
		{
			return _go.minimumRadioButton.isSelected();
		}

		int getReservedPages()
		{
			// The two spin box values are used only when none of the three preset buttons is
			// selected.
			return _go.reservedPagesSpinBox.getValue();
		}

		int getAllocatedPages()
		{
			return _go.allocatedPagesSpinBox.getValue();
		}
	}
}
