/*
 * Builds an ASE load statement from three wizard pages, runs it against master when the wizard
 * finishes, and writes a header plus the text returned by that run to an extended log editor
 * before refreshing the parent container. getPages must run before deploy, because it creates the
 * page objects the command builders read. These are a type page (archive or regular variant, never
 * both), a device page whose table rows become the from and stripe clauses, and a name page whose
 * deploy sets withCommand. deploy goes through createRestoreCommand and getBackupRestoreCommand,
 * which choose load database or load transaction, add stripes and the optional with clause, and
 * execute the result unless a dump or load is already running.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ArchiveDBDumpDeviceChoiceDialog;
import com.sybase.aseplugin.bo.dlg.DumpDeviceChoiceDialog;
import com.sybase.aseplugin.go.wiz.ArchiveDBRestoreWizGOPage1;
import com.sybase.aseplugin.go.wiz.DatabaseBackupWizGOPage3;
import com.sybase.aseplugin.go.wiz.DatabaseRestoreWizGOPage1;
import com.sybase.aseplugin.go.wiz.DatabaseRestoreWizGOPage3;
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
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

public class DatabaseRestoreWizard extends ASEBaseWizardDialog2
{
	private DBRestoreWizTypePage _dlgRestoreAll;
	private DBRestoreWizDevicePage _dlgSelectDumpDevice;
	private DBRestoreWizNamePage _dlgSelectRestoreName;
	private ArchiveDBRestoreWizTypePage _dlgRestoreArchive;
	/**
	 * Static, so each new wizard replaces the frame that the device dialogs of every instance are
	 * parented to.
	 */
	private static Container _frame;
	/**
	 * Set to true by the name page's deploy; while false, createWithCommand returns an empty
	 * string and no with clause is built.
	 */
	private boolean withCommand = false;
	private DBsCtrBO _parent;

	public DatabaseRestoreWizard(DatabaseSO so, SCContainer2 parent, Container frame)
	{
		super(so, parent, so.getName() + " " + MessageText.getString("CONTEXT_MENU_RESTORE_TEXT"));
		this._frame = frame;
		_parent = (DBsCtrBO)parent;
	}//end constructor -------------------

	public SCPageController[] getPages()
	{
		Vector pages = new Vector();


		// Only one type page is created: archive databases get the recovery page, others the
		// database/log choice page. The other field stays null, so code reading _dlgRestoreAll or
		// _dlgRestoreArchive checks isArchiveDB or null first.
		if(((DatabaseSO)getSO()).isArchiveDB())
		{
			_dlgRestoreArchive = new ArchiveDBRestoreWizTypePage(this);
			pages.add(_dlgRestoreArchive);
		}else
		{
			_dlgRestoreAll = new DBRestoreWizTypePage(this);
			pages.add(_dlgRestoreAll);
		}

		_dlgSelectDumpDevice = new DBRestoreWizDevicePage(this);
		pages.add(_dlgSelectDumpDevice);

		_dlgSelectRestoreName = new DBRestoreWizNamePage(this);
		pages.add(_dlgSelectRestoreName);

		SCPageController[] controllers = new SCPageController[pages.size()];
		for(int i = 0; i < pages.size(); i++)
			controllers[i] = (SCPageController)pages.elementAt(i);
		return(controllers);
	}//end getPages() -----------------------

	public boolean deploy()
	{
		try
		{
			ASConnection asConnection = ((DatabaseSO)getSO()).getConnection();

			String title = Support.getFullTitle(MessageText.getString("RESTORE_EDITOR_TITLE"), asConnection);
			// The log text is a dashed header naming the database, followed by whatever
			// createRestoreCommand returns; building that text is also what executes the load.
			String text = "\n---------------------------------------------------------- \n-- " +((DatabaseSO)getSO()).getName() + " " + MessageText.getString("RESTORE_EDITOR_TITLE");
			text = text +"\n";
			text +="---------------------------------------------------------- \n";
			text +=createRestoreCommand();

			// No separator is inserted between the connection display name and the database name.
			String workspace = asConnection.getDisplayName() + getSO().getName() + " Load";

			Support.writeToExtendedLogFileEditor(title, ASEImages.getDatabaseSmallImage(), text, asConnection,
																	 null, workspace);

			_parent.refresh();
			return(true);
		} catch(SQLException e)
		{
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
			return(false);
		}

	}//end deploy() --------------------

	private String createRestoreCommand() throws SQLException
	{
		String command = "";

		command += getBackupRestoreCommand();

		return(command);
	}

	private String getBackupRestoreCommand() throws SQLException
	{
		String command = "";

		// The SO switches to master before the load is built, and the statement itself is then
		// executed with master as its database.
		String loadcommand="";
		((DatabaseSO)getSO()).useMasterDB();

		// Archive databases get load database; otherwise the type page's radio choice picks
		// database or transaction.
		if(((DatabaseSO)getSO()).isArchiveDB())
			loadcommand += getDbRestoreCommand();
		else
		{

			if(_dlgRestoreAll.actOnDatabase())
				loadcommand += getDbRestoreCommand();
			else
				loadcommand += getTlogRestoreCommand();

		}
		boolean inProgress = false;
		// tempdb skips the in-progress check. If a dump or load is running, a warning is shown and
		// nothing is executed, so the method returns an empty string.
		if(!((DatabaseSO)getSO()).getName().equals("tempdb") && ((DatabaseSO)getSO()).isDumpOrLoadInProgress())
		{
			Support.showWarning(null, this.getClass(), getJDialog(),
				((DatabaseSO)getSO()).getName() + MessageText.getString("MSG_SYB_DUMPLOAD_IN_PROGRESS"));
			inProgress = true;
		}

		if( !inProgress)
		{
			StringBuffer returnCommand = new StringBuffer();
			returnCommand.append(command);
			// command is still empty here, so the result is only the text executeReturnWarningMsg
			// returns for the load statement.
			returnCommand.append(getSO().getConnection().executeReturnWarningMsg("master", loadcommand));
			command = returnCommand.toString();
		}

		return(command);
	}//end getBackupRestoreCommand() -----------------------------

	private String getTlogRestoreCommand()
	{
		String command = "";

		// The database name replaces {0}; the device list and the optional with clause follow it.
		command = SQLs.getString( "load transaction {0} from ", getSO().getName() );

		command += createStripeCommand();

		command += createWithCommand(withCommand);

		return(command);
	}//end getTlogRestoreCommand() --------------------------------

	private String getDbRestoreCommand()
	{
		String command = "";

		command = SQLs.getString( "load database {0} from ", getSO().getName() );

		// Archive databases read device rows in the archive layout, others in the regular layout;
		// both then share the same with clause.
		if(((DatabaseSO)getSO()).isArchiveDB())
			command += createStripeArchiveDBCommand();
		else
			command += createStripeCommand();

		command += createWithCommand(withCommand);

		return(command);
	}//end getDbRestoreCommand()

	private String createStripeArchiveDBCommand()
	{
		String command = "";
		boolean firstDevice = true;

		JLabelTableModel tableModel =  _dlgSelectDumpDevice.getTableModel();

		// Archive rows hold the server label at column 0, a flag at 2, the device name at 3 and
		// the dump volume at 4.
		for(int i = 0; i < tableModel.getRowCount(); i++)
		{
			Vector vt = tableModel.getRow((i));

			String dumpDevice = SQLs.getString( " ''{0}'' ", (String)vt.elementAt(3) );

			// The first device follows from directly; each later one is prefixed with stripe on,
			// so devices d1 and d2 give the d1 literal, then stripe on and the d2 literal.
			if(firstDevice)
			{
			    command += dumpDevice;
			    firstDevice = false;
			}
			else
				command += " stripe on  " + dumpDevice;


			if(!(Boolean)vt.elementAt(2) && !((DatabaseSO)getSO()).isArchiveDB())
			{
				String serverName = ((JLabel)vt.elementAt(0)).getText();
				String atServer = " at ";
				command += atServer + serverName;
			}

			boolean addedWithTag = false;
			String dumpVolume = (String)vt.elementAt( 4 );

			// A non-empty dump volume is appended as dumpvolume = value right after its device.
			if( dumpVolume.length() > 0)
			{
				dumpVolume = " dumpvolume = " + dumpVolume;
				command += dumpVolume;

				addedWithTag = true;
			}
		}//end for all selected devices

		return(command);
	}

	private String createStripeCommand()
	{
		String command = "";
		boolean firstDevice = true;

		JLabelTableModel tableModel =  _dlgSelectDumpDevice.getTableModel();

		// Regular rows hold the server label at column 0, the default-device flag at 2, the
		// isOnDSLServer flag at 3, the device name at 4, the dump volume at 5 and the block size
		// at 6.
		for(int i = 0; i < tableModel.getRowCount(); i++)
		{
			Vector vt = tableModel.getRow((i));

			String dumpDevice = SQLs.getString( " ''{0}'' ", (String)vt.elementAt( 4 ) );

			if(firstDevice)
			{
			    command += dumpDevice;
			    firstDevice = false;
			}
			else
				command += " stripe on  " + dumpDevice;

			boolean isDefaultDevice = false;
			boolean isOnDSLServer = false;
			isDefaultDevice = ((Boolean)vt.elementAt(2)).booleanValue();
			isOnDSLServer = ((Boolean)vt.elementAt(3)).booleanValue();
			// The at clause with the server label is added only for a non-default device whose
			// isOnDSLServer flag is set.
			if(!isDefaultDevice && isOnDSLServer)
			{
				String serverName = ((JLabel)vt.elementAt(0)).getText();
				String atServer = " at ";
				command += atServer + serverName;
			}

			boolean addedWithTag = false;
			String dumpVolume = (String)vt.elementAt( 5 );

			if( dumpVolume.length() > 0)
			{
				dumpVolume = " dumpvolume = " + dumpVolume;
				command += dumpVolume;

				addedWithTag = true;
			}

			String blockSize = (String)vt.elementAt( 6 );

			// When both are given they are joined with a comma: volume V1 and block size 4096 give
			// dumpvolume = V1,  blocksize = 4096 after the device.
			if( blockSize.length() > 0)
			{
				if(addedWithTag)
				    command += ", ";

				blockSize = " blocksize = " + blockSize;
				command += blockSize;

				addedWithTag = true;
			}
		}//end for all selected devices

		return(command);
	}

	private String createWithCommand(boolean withcommand)
	{
		StringBuffer withCommand = new StringBuffer();

		// With the flag off nothing at all is appended. With it on, unload or nounload is always
		// written, so rewind unchecked and file f1 give with  nounload ,  file = f1.
		if(!withcommand)
			return(withCommand.toString());
		else
			withCommand.append(" with ");

		if(_dlgSelectRestoreName.PerformRewind())
			withCommand.append(" unload ");
		else
			withCommand.append(" nounload ");

		String dumpName = _dlgSelectRestoreName.getDumpName();

		// An empty file name adds nothing, and the same holds for an empty password below.
		if(dumpName.length() > 0)
		{
			dumpName = ",  file = " + dumpName;
			withCommand.append(dumpName);
		}

		String passwordNameActual = _dlgSelectRestoreName.getPassword();
		// Example: a password ab'c is written as passwd = 'ab''c'.
		if( passwordNameActual.length() > 0)
		{
			// quotes inside the password are doubled so the literal stays closed
			String passwd = ",  passwd = '" + passwordNameActual.replace("'", "''") + "'";
			withCommand.append(passwd);
		}

		// For an archive database, norecovery can only appear when the with clause is built, and
		// on that path a password or an unchecked recovery box sets withCommand.
		if(((DatabaseSO)getSO()).isArchiveDB())
		{
			// Unchecking recovery on the archive type page adds norecovery after any file or
			// passwd options.
			if(!_dlgRestoreArchive.runRecovery())
			{
				String norecovery = ", norecovery";
				withCommand.append(norecovery);
			}
		}
		return(withCommand.toString());
	}

	/**
	 * Type page for non-archive databases; actOnDatabase true means load database, false means
	 * load transaction.
	 */
	public class DBRestoreWizTypePage extends ASEBaseWizardPage2
	{
		DatabaseRestoreWizGOPage1 _go;

		public DBRestoreWizTypePage(DatabaseRestoreWizard parent)
		{
			super(parent, new DatabaseRestoreWizGOPage1(), MessageText.getString("SELECT_TYPE_RESTORE"));

			_go = (DatabaseRestoreWizGOPage1)getJPanel();

			// When the database is marked for load, the transaction-log option is disabled,
			// leaving only the full database load.
			boolean forLoad = ((DatabaseSO)getSO()).isForLoad();

			if(forLoad)
			{
				_go.logRadioButton.setEnabled(false);
			}else
			{
				_go.logRadioButton.setEnabled(true);
			}
		}

		public boolean actOnDatabase()
		{
			return _go.databaseRadioButton.isSelected();
		}//end actOnDatabase() -------------------------------
	}//end class DBRestoreWizTypePage ----------------------
	
	/**
	 * Type page for archive databases; its recovery box, selected by init, decides whether
	 * createWithCommand adds norecovery.
	 */
	public class ArchiveDBRestoreWizTypePage extends ASEBaseWizardPage2
	{
		ArchiveDBRestoreWizGOPage1 _go;

		public ArchiveDBRestoreWizTypePage(DatabaseRestoreWizard parent)
		{
			super(parent, new ArchiveDBRestoreWizGOPage1(), MessageText.getString("SELECT_TYPE_RESTORE"));
			_go = (ArchiveDBRestoreWizGOPage1)getJPanel();
		}
		public void init()
		{
			_go.recoveryCheckBox.setSelected(true);			
		}
		public boolean runRecovery()
		{
			return(_go.recoveryCheckBox.isSelected());
		}
	}

	/**
	 * Device page whose table model holds the rows the stripe builders read; the add dialogs fill
	 * it and the remove button empties it.
	 */
	class DBRestoreWizDevicePage extends ASEBaseWizardPage2 implements ActionListener
	{
		DatabaseBackupWizGOPage3 _go;
		Vector _dumpDeviceVector = new Vector();
		Vector _removebackupServerVector = new Vector();
		int _pageSizeBytes;
		Vector _tableVector = new Vector();
		JTable _table;
		private JLabelTableModel _tableModel;

		public DBRestoreWizDevicePage(DatabaseRestoreWizard parent)
		{
			super(parent, new DatabaseBackupWizGOPage3(), MessageText.getString("SELECT_DUMP_DEVICE"));


			_go = (DatabaseBackupWizGOPage3)getJPanel();

			_go.addButton.addActionListener(this);
			_go.removeButton.addActionListener(this);

			_go.removeButton.setEnabled(false);
		}

		public boolean onSetActive()
		{
			// _tableModel is created in init, so init must run before this page becomes active;
			// Next is allowed only once at least one device row exists.
			enableNextButton((_tableModel.getRowCount() > 0));

			return true;
		}

		public void init() throws SQLException
		{
			// Device names, remote backup servers and the server page size are loaded first
			// because the add dialogs receive them.
			getNamedDumpDevice();

			getRemoveBackupServer();

			_pageSizeBytes = getpageSizeBytes();

			Vector columns = new Vector();
			columns.addElement(com.sybase.aseplugin.MessageText.getString("DISP_NAME_TEXT"));
			columns.addElement(com.sybase.aseplugin.MessageText.getString("MSG_DEFAULT_OPTIONS"));
			// The model has two column headers while its rows carry more elements; the stripe
			// builders read up to index 6 of each row.
			_tableModel = new JLabelTableModel(columns, _tableVector);
			_table = new JTable(_tableModel);
			_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

			_go.dumpDeviceScrollPane.getViewport().setView(_table);
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Remove is enabled only while a row is selected.
			TableSelectionListener listener = new TableSelectionListener()
			{
				public void deSelectAction()
				{
					_go.removeButton.setEnabled(false);
				}

				public void selectAction()
				{
					_go.removeButton.setEnabled(true);
				}
			};
			_table.getSelectionModel().addListSelectionListener(listener);
		}//end init() ----------------

		int getpageSizeBytes()
		{
			return ((DatabaseSO)getSO()).getConnection().getPageSize();
		}

		public void actionPerformed(ActionEvent e)
		{
			Object source = e.getSource();
			if(source == _go.addButton)
			{
				// Archive databases use the archive dialog, which receives the database but not
				// the remote backup server list.
				if(!((DatabaseSO)getSO()).isArchiveDB())
					DumpDeviceChoiceDialog.showDialog(_frame, _dumpDeviceVector,
								_removebackupServerVector, _pageSizeBytes, _tableModel, _table,
								false);
				else
					//Archive SO Dialog will be shown
					ArchiveDBDumpDeviceChoiceDialog.showDialog(_frame, _dumpDeviceVector,
																							 _pageSizeBytes, _tableModel, _table,
																							 false, (DatabaseSO) getSO());
			}
			else if(source == _go.removeButton)
			{
				//Remove selected rows with highlight bar
				int[] rows = _table.getSelectedRows();
				// Single selection mode means at most one row is removed here.
				for(int i = 0; i < rows.length; i++)
				{
					_tableModel.removeRow(rows[i]);
				}
				_table.tableChanged(new javax.swing.event.TableModelEvent(_tableModel));
				_go.removeButton.setEnabled(false);
			}

			// After any add or remove, both Next and Finish follow the row count, so an empty
			// table blocks moving on.
			enableNextButton((_tableModel.getRowCount() > 0));
			enableFinishButton((_tableModel.getRowCount() > 0));
		} //end actionPerformed() --------------

		private void getNamedDumpDevice() throws SQLException
		{
			_dumpDeviceVector = new Vector();

			ImageIcon icon = new ImageIcon(ASEImages.getDeviceSmallImage());
			Vector vector = null;
			if(((DatabaseSO)getSO()).isArchiveDB())
				vector = ((DatabaseSO)getSO()).getListArchiveDBDumpDevice();
			else
				vector = ((DatabaseSO)getSO()).getListDumpDevice();
			for(int i = 0; i < vector.size(); i++)
			{
				// Only the first element of each device row is kept, shown as a label with the
				// device icon.
				String[] strings = (String[])vector.elementAt(i);
				_dumpDeviceVector.addElement(new JLabel(strings[0], icon, SwingConstants.LEFT));
			}
		} //end getNamedDumpDevice() ------------------

		private void getRemoveBackupServer() throws SQLException
		{
			_removebackupServerVector = new Vector();

			Vector vector = ((DatabaseSO)getSO()).getListRemoveBackupServer();

			for(int i = 0; i < vector.size(); i++)
			{
				String[] strings = (String[])vector.elementAt(i);
				// SYB_BACKUP is left out, so the list holds only the other backup servers.
				if(!strings[1].equals("SYB_BACKUP"))
					_removebackupServerVector.addElement(strings[1]);
			}
		} //end getRemoveBackupServer() ------------------


		public JLabelTableModel getTableModel()
		{
			return(_tableModel);
		}
	}//end class DBRestoreWizDevicePage ----------------------------------


	/**
	 * Name page that collects the dump file name, the rewind choice and the password; its deploy
	 * decides whether a with clause is built.
	 */
	class DBRestoreWizNamePage extends ASEBaseWizardPage2
	{
		DatabaseRestoreWizGOPage3 _go;

		public DBRestoreWizNamePage(DatabaseRestoreWizard parent)
		{
			super(parent, new DatabaseRestoreWizGOPage3(), MessageText.getString("SELECT_RESTORE_NAME"));

			_go = (DatabaseRestoreWizGOPage3)getJPanel();
		}

		public void init()
		{
			// Archive loads hide the file name and rewind fields, leaving only the password.
			if(((DatabaseSO)getSO()).isArchiveDB())
			{
				_go.optionalNameMultiLineLabel.setVisible(false);
				_go.optionalNameTextField.setVisible(false);
				_go.rewindCheckBox.setVisible(false);
			}
		}//end init() ------------

		public boolean onSetActive()
		{
			enableFinishButton(true);

			// The version is compared as a string against 12.5.2, and below it the password fields
			// are hidden. They are also hidden when a regular database restores a transaction log.
			// Archive wizards skip that second check because _dlgRestoreAll is null.
			if(((DatabaseSO)((DatabaseRestoreWizard)getParent()).getSO()).getConnection().getVersion().compareTo("12.5.2") <0)
			{
				_go.passwordMultiLineLabel.setVisible(false);
				_go.passwordTextField.setVisible(false);
			}
			else
				if(_dlgRestoreAll != null && !_dlgRestoreAll.actOnDatabase())
				{
					_go.passwordMultiLineLabel.setVisible(false);
					_go.passwordTextField.setVisible(false);
				}

			return true;
		}

		public boolean deploy()
		{
			// Any one of these sets withCommand: a non-blank password, or for regular databases a
			// non-blank file name or a checked rewind box, or for archive databases an unchecked
			// recovery box. The flag is never cleared, so once true it stays true for this wizard.
			if( _go.passwordTextField.getText().trim().length() > 0)
			{
				 withCommand = true;
			}
			else
			{
				if(!((DatabaseSO)getSO()).isArchiveDB())
				{
					if( _go.optionalNameTextField.getText().trim().length() > 0)
					{
						withCommand = true;
					}
					else if ( _go.rewindCheckBox.isSelected() == true)
					{
						withCommand = true;
					}
				}
				else if(!_dlgRestoreArchive.runRecovery())
				{
					withCommand = true;
				}
			}

			return(true);
		}

		public boolean PerformRewind()
		{
			return(_go.rewindCheckBox.isSelected());
		}

		public String getDumpName()
		{
			return(_go.optionalNameTextField.getText());
		}

		public String getPassword()
		{
			return(_go.passwordTextField.getText());
		}
	}//DBRestoreWizNamePage

}//end class DatabaseRestoreWizard ----------------------------------
