/*
 * Runs a wizard that restores a database or its transaction log from one or more dump devices,
 * then sends the load statement to master and shows the returned text in a log editor. getPages
 * builds a type page, chosen by whether the database is an archive database, then a device page
 * and a name page, and the outer class keeps a reference to each. At finish, deploy calls
 * createRestoreCommand, which reads the type page's choice, the device page's table rows and the
 * name page's options, set earlier by that page's deploy, to assemble and run one load statement.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ArchiveDBDumpDeviceChoiceDialog;
import com.sybase.aseplugin.bo.dlg.DumpDeviceChoiceDialog;
import com.sybase.aseplugin.go.wiz.ArchiveDBRestoreWizGOPage1;
import com.sybase.aseplugin.go.wiz.BackupWizGODevicePage;
import com.sybase.aseplugin.go.wiz.RestoreWizGORestoreNamePage;
import com.sybase.aseplugin.go.wiz.RestoreWizGOTypePage;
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

public class RestoreWizard extends ASEBaseWizardDialog2
{
	/**
	 * After getPages exactly one of _dlgRestoreAll and _dlgRestoreArchive is non-null, chosen by
	 * isArchiveDB; both are null before it, so readers either null-check them or test isArchiveDB
	 * first.
	 */
	private RestoreWizTypePage _dlgRestoreAll;
	private RestoreWizDevicePage _dlgSelectDumpDevice;
	private RestoreWizRestoreNamePage _dlgSelectRestoreName;
	private ArchiveDBRestoreWizTypePage _dlgRestoreArchive;
	/**
	 * Static, so each new wizard overwrites the value for every instance.
	 */
	private static Container _frame;
	
	/**
	 * Only RestoreWizRestoreNamePage.deploy sets this, and only to true; it is never cleared.
	 * While it is false createWithCommand returns an empty string, so the name page options reach
	 * the statement only if that deploy ran first.
	 */
	private boolean withCommand = false;
	/**
	 * Static like _frame; it is refreshed after a load runs, and the cast in the constructor
	 * throws ClassCastException for any other container type.
	 */
	private static DBsCtrBO _parent;

	public RestoreWizard(DatabaseSO so
		, SCContainer2 parent
		, Container frame
		)
	{
		super(so, parent
			, so.getName()+" "+ASEUtils.getString("CONTEXT_MENU_RESTORE_TEXT"));
		_frame = frame;
		_parent = (DBsCtrBO)parent;
	}

	/**
	 * Page order matters: the type page comes first because the device page's Next rule and the
	 * name page's password rule both read its choice.
	 */
	public SCPageController[] getPages()
	{
		Vector pages = new Vector();
		if(((DatabaseSO)getSO()).isArchiveDB())
       	{
       		_dlgRestoreArchive = new ArchiveDBRestoreWizTypePage(this);
       		pages.add(_dlgRestoreArchive);
       	}
       	else
       	{
       		_dlgRestoreAll = new RestoreWizTypePage(this);
       		pages.add(_dlgRestoreAll);
       	}        
        _dlgSelectDumpDevice = new RestoreWizDevicePage(this);
		pages.add(_dlgSelectDumpDevice);
		_dlgSelectRestoreName = new RestoreWizRestoreNamePage(this);
		pages.add(_dlgSelectRestoreName);
        
		// The pages are copied from the untyped Vector into the array type the page framework
		// expects.
		SCPageController[] array = new SCPageController[pages.size()];
		for(int i=0; i<pages.size(); i++)
		{
			array[i]= (SCPageController)pages.elementAt(i);
		}
		return array;
	}// end of getPages()
	
	/**
	 * Builds a header naming the database, then runs the load through createRestoreCommand and
	 * writes header plus returned text into a log editor keyed by connection display name,
	 * database name and " Load".
	 */
	public boolean deploy()
	{
		try
		{
			ASConnection connection = getConnection();
			String title = Support.getFullTitle(
				ASEUtils.getString("RESTORE_EDITOR_TITLE"), connection);
			String head = "\n----------------------------------------------------------"+ " \n"
				+ "-- " + ((DatabaseSO)getSO()).getName()
				+ " " + ASEUtils.getString("RESTORE_EDITOR_TITLE") + "\n";
			String deco = head + "---------------------------------------------------------- \n";
			// contentText holds whatever executeReturnWarningMsg returned, not the statement
			// itself; it is empty when a dump or load was already in progress.
			String contentText = deco + createRestoreCommand();
			String key = connection.getDisplayName()+getSO().getName()+ " Load";
			
			Support.writeToExtendedLogFileEditor(title
				, ASEImages.getDatabaseSmallImage()
				, contentText
				, connection, null, key);
			// Refreshing the parent container lets its view reflect the database state after the
			// load.
			_parent.refresh();
        	return true;
        }
        catch(SQLException sqle)
        {
			// On SQLException the error is shown, the parent is not refreshed, and false is
			// returned.
			Support.showDetailsError(getConnection()
				, ((Object)this).getClass()
				, getJDialog()
				, sqle.getMessage(), sqle);
        	return false;
        }
	}
	
	private String createRestoreCommand()
		throws SQLException
	{
		String commandtext = "";
		commandtext += getBackupRestoreCommand();
        return commandtext;
	}
	
	/**
	 * Picks a database or transaction load from the type page, then executes it against master
	 * unless a dump or load is running. It returns the execution output, or an empty string when
	 * it skipped execution.
	 */
	private String getBackupRestoreCommand()
		throws SQLException
	{
		String command = "";
		String commandtext = "";
		// need to set the db context to master
		((DatabaseSO)getSO()).useMasterDB();
        // For a regular database, leaving the database radio unselected yields a transaction load;
        // the same holds for the archive page.
        if( (_dlgRestoreAll != null && _dlgRestoreAll.actOnDatabase()) 
            || (_dlgRestoreArchive != null && _dlgRestoreArchive.actOnDatabase() ))
        {
        	commandtext += getDbRestoreCommand();
        }
        else
        {
        	commandtext += getTlogRestoreCommand();
        }

		boolean dumpLoadInProgress = false;
		// tempdb is exempt from the in-progress check and always runs the statement.
		if(!((DatabaseSO)getSO()).getName().equals("tempdb"))
		{
			if(((DatabaseSO)getSO()).isDumpOrLoadInProgress())
			{
				Support.showWarning(getConnection()
					, ((Object)this).getClass()
					, getJDialog()
					, ((DatabaseSO)getSO()).getName()
					+ ASEUtils.getString("MSG_SYB_DUMPLOAD_IN_PROGRESS"));
				dumpLoadInProgress = true;
			}
		}
		// When skipped, only the warning is shown; no SQLException is thrown, so deploy still
		// writes the header and refreshes.
		if(!dumpLoadInProgress)
		{
			command += getSO().getConnection().executeReturnWarningMsg(
				"master", commandtext);
		}
		return command;
	}
	
	private String getTlogRestoreCommand()
	{
		
		// SQLs.getString fills {0} with the database name; archive databases take their stripes
		// from the archive layout of the device table.
		String commandtext = SQLs.getString("load transaction {0} from ", getSO().getName());
		commandtext += (((DatabaseSO)getSO()).isArchiveDB())? createStripeArchiveDBCommand() : createStripeCommand();
		// Archive transaction loads get no with clause, so the recovery and password options apply
		// only to database loads there.
		if (!((DatabaseSO)getSO()).isArchiveDB())
			commandtext += createWithCommand(withCommand);
		return commandtext;
	}
	
	private String getDbRestoreCommand()
	{
		String commandtext = SQLs.getString("load database {0} from ", getSO().getName());
		commandtext += (((DatabaseSO)getSO()).isArchiveDB())? createStripeArchiveDBCommand() : createStripeCommand();		
		commandtext += createWithCommand(withCommand);
		return commandtext;	
	}
	
	/**
	 * Joins every device row into the from clause using the archive row layout listed below. With
	 * two rows, the first contributes just its quoted alias and the second adds " stripe on  "
	 * before its alias, plus " dumpvolume = " and its volume when column 4 is not empty.
	 */
	private String createStripeArchiveDBCommand()
	{
		String stripeText = "";
        String newbackupDevice = "";
        String backupDevice = "";
        String nameOfVolume = "";

		// The table model is created in RestoreWizDevicePage.init, so this needs that init to have
		// run; with zero rows the result is an empty string.
		JLabelTableModel tablemodel = _dlgSelectDumpDevice.getTableModel();
        
        boolean firstTime = true;
        // row structure of tableModel
        //  0: JLabel(name+icon)
        //  2: isNamedDevice(boolean)
        //  3: deviceAlias(String)
        //  4: nameOfVolume(String)

        for (int i = 0; i < tablemodel.getRowCount(); i++) 
        {
            Vector row = tablemodel.getRow(i);
			
			backupDevice = SQLs.getString(" ''{0}'' "
				, (String) row.elementAt(3));
	        if (firstTime) 
	        {
	            firstTime = false;
	            stripeText += backupDevice;
	        } 
	        else 
	        {
	            stripeText += " stripe on  " + backupDevice;
	        }
	        if ((Boolean) row.elementAt(2) == false && !((DatabaseSO)getSO()).isArchiveDB())
	        {
	            // Not a named device: add its label as the "at" location
	            newbackupDevice =
	                ((JLabel) row.elementAt(0)).getText();
	            stripeText += " at " + newbackupDevice;
	        }
	        boolean dumpvolume = false;
	        // Column 4 must hold a String; a null there would throw NullPointerException on
	        // length().
	        nameOfVolume = (String) row.elementAt(4);
	
	        if (nameOfVolume.length() > 0)
	        {
	        	stripeText += " dumpvolume = " + nameOfVolume;
	        	dumpvolume = true;
	        }

        }
        return stripeText;
	}
	

	/**
	 * Same joining as createStripeCommand's archive twin, but with the regular row layout listed
	 * below. Column 2 and 3 must hold non-null Booleans and columns 4, 5 and 6 non-null Strings,
	 * or unboxing and length() throw.
	 */
	private String createStripeCommand()
	{
		String stripeText = "";
        String newbackupDevice = "";
        String backupDevice = "";
        String nameOfVolume = "";

		JLabelTableModel tablemodel = _dlgSelectDumpDevice.getTableModel();
        
        boolean firstTime = true;
        // row structure of tableModel
        //  0: JLabel(name+icon)
        //  2: isNamedDevice(boolean)
        //  3: isUseSybaseDump(boolean)
        //  4: deviceAlias(String)
        //  5: nameOfVolume(String)
        //  6: default_block_size(String)

        for (int i = 0; i < tablemodel.getRowCount(); i++) 
        {
            Vector row = tablemodel.getRow(i);
			
			backupDevice = SQLs.getString(" ''{0}'' "
				, (String) row.elementAt(4));
	        if (firstTime) 
	        {
	            firstTime = false;
	            stripeText += backupDevice;
	        } 
	        else 
	        {
	            stripeText += " stripe on  " + backupDevice;
	        }
	        boolean namedDevice = (Boolean) row.elementAt(2);
	        boolean usesybDump = (Boolean) row.elementAt(3);
	        // Only a device that is not named and has the flag in column 3 set gets " at " plus
	        // its label text.
	        if (namedDevice == false && usesybDump == true)
	        {
	            // Not a named device: add its label as the "at" location
	            newbackupDevice =
	                ((JLabel) row.elementAt(0)).getText();
	            stripeText += " at " + newbackupDevice;
	        }
	        boolean dumpvolume = false;
	        nameOfVolume = (String) row.elementAt(5);
	
	        if (nameOfVolume.length() > 0) 
	        {
	        	stripeText += " dumpvolume = " + nameOfVolume;
	        	dumpvolume = true;
	        }
	
	        // Example: volume "v1" and block size "65536" give " dumpvolume = v1,  blocksize =
	        // 65536"; with an empty volume the comma is left out and only " blocksize = 65536" is
	        // added.
	        String default_block_size = (String) row.elementAt(6);
	        if (default_block_size.length() > 0)
	        {
	            if (dumpvolume == true)
	                stripeText += ", ";
	            stripeText += " blocksize = " + default_block_size;
	        }
        }
        return stripeText;
	}
	
	/**
	 * The parameter shadows the field of the same name. Example: rewind unchecked, dump name "d1",
	 * empty password, regular database: " with  nounload ,  file = d1". The name text goes in as
	 * typed, unquoted.
	 */
	private String createWithCommand(boolean withCommand)
	{
		StringBuffer command = new StringBuffer();
		if (withCommand)
		{
			command.append(" with ");
			// Exactly one of unload or nounload is always emitted once a with clause exists.
			if (_dlgSelectRestoreName.PerformRewind())
			{
				command.append(" unload ");
			}
			else
			{
				command.append(" nounload ");
			} 
	      	String restoreName = _dlgSelectRestoreName.getDumpName();
	      	if (restoreName.length() > 0)
	      	{
	      		command.append(",  file = " + restoreName);
	      	}
			String password = _dlgSelectRestoreName.getPassword();
			if (password.length() > 0)
			{
				// quotes inside the literal are doubled
				command.append(",  passwd = '" + password.replace("'", "''") + "'");
			}
			// isArchiveDB is tested first, so _dlgRestoreArchive, which exists only for archive
			// databases, is never read when it is null.
			if (((DatabaseSO)getSO()).isArchiveDB() && !_dlgRestoreArchive.runRecovery())
			{
				command.append(", norecovery");
			}
		}
		return command.toString();
	}

	/**
	 * First page for regular databases; its only output is whether a full database load was
	 * chosen.
	 */
	public class RestoreWizTypePage extends ASEBaseWizardPage2
    {
      /**
       * Field initializers run after the super constructor returns, so getJPanel already yields
       * the panel passed to super here.
       */
      RestoreWizGOTypePage _go = (RestoreWizGOTypePage) getJPanel();

		public RestoreWizTypePage(RestoreWizard parent)
		{
			super(parent, new RestoreWizGOTypePage()
				, ASEUtils.getString("SELECT_TYPE_RESTORE"));

			// A database marked for load cannot take a transaction load, so the log option is
			// disabled.
			boolean forLoad = ((DatabaseSO)getSO()).isForLoad();
			_go.logRadioButton.setEnabled(!forLoad);

			 getGO().setDisplayPreviewButton(false);
			 getGO().setDisplayScheduleButton(false);
		}// end of constructor

		public boolean actOnDatabase()
		{
			return _go.databaseRadioButton.isSelected();
		}

	  public void releaseResources()
	  {
		_go.releaseResources();
		_go = null;
		
      	super.releaseResources();
      }
   } // end of class

	
	/**
	 * First page for archive databases; besides the load type it offers the recovery choice read
	 * by createWithCommand and the name page's deploy.
	 */
	public class ArchiveDBRestoreWizTypePage extends ASEBaseWizardPage2 implements ActionListener
    {
		ArchiveDBRestoreWizGOPage1 _go = (ArchiveDBRestoreWizGOPage1) getJPanel();

		public ArchiveDBRestoreWizTypePage(RestoreWizard parent)
		{
			super(parent, new ArchiveDBRestoreWizGOPage1()
				, ASEUtils.getString("SELECT_TYPE_RESTORE"));

			 getGO().setDisplayPreviewButton(false);
			 getGO().setDisplayScheduleButton(false);
		}// end of constructor
		
		public void init()
		{
        	// When transaction loads do not apply, both radios are hidden and actOnDatabase
        	// reports whatever selection the panel starts with.
        	if(!((DatabaseSO)getSO()).isArchiveDBLoadTranApplicable())
        	{
        		_go.databaseRadioButton.setVisible(false);
        		_go.logRadioButton.setVisible(false);
        	}
        	// Recovery defaults to checked, so no norecovery option is added unless the user
        	// clears it.
        	_go.recoveryCheckBox.setSelected(true);
        	_go.databaseRadioButton.addActionListener(this);
        	_go.logRadioButton.addActionListener(this);
        }
        
        /**
         * Recovery can only be changed while a database load is chosen, since createWithCommand
         * adds no with clause to archive transaction loads.
         */
        public void actionPerformed(ActionEvent event)
        {
			if(_go.databaseRadioButton.isSelected())
			{
				_go.recoveryCheckBox.setEnabled(true);
			}
			else
			{
				_go.recoveryCheckBox.setEnabled(false);
			}
			
		}
		
		public boolean runRecovery()
		{
			return _go.recoveryCheckBox.isSelected();
		}
        
		public boolean actOnDatabase()
		{
			return _go.databaseRadioButton.isSelected();
		}

   } // end of class


	/**
	 * Second page: collects the dump devices as rows of a table model that the stripe builders
	 * later read row by row.
	 */
	class RestoreWizDevicePage extends ASEBaseWizardPage2 implements ActionListener
     {
		BackupWizGODevicePage _go;
	
		Vector _dumpDeviceVector;
		Vector _removebackupServerVector;
		int _pageSizeBytes;
		Vector _tableVector;
		JTable _table;
		private JLabelTableModel _tableModel;

       public RestoreWizDevicePage(RestoreWizard parent)
       {
  		    super(parent, new BackupWizGODevicePage(
				ASEImages.getRestoreWizardImage())
				, ASEUtils.getString("SELECT_DUMP_DEVICE"));
           
           _dumpDeviceVector = new Vector();
           _removebackupServerVector = new Vector();
           _tableVector = new Vector();
           
           _go = (BackupWizGODevicePage)getJPanel();
           // Remove stays disabled until the selection listener set up in init sees a row
           // selected.
           _go.removeButton.setEnabled(false);

           _go.addButton.addActionListener(this);
           _go.removeButton.addActionListener(this);

			   getGO().setDisplayPreviewButton(false);
			   getGO().setDisplayScheduleButton(false);

      }// end of constructor

      /**
       * Needs init to have created _tableModel; Next is allowed only with at least one device row.
       */
      public void enableComponents()
      {
         if(_tableModel.getRowCount()>0)
            enableNextButton(true);
         else
            enableNextButton(false);
      }

      /**
       * Loads device names, the backup server list and the page size before creating the table,
       * because the add dialogs take these collections as input.
       */
      public void init()
         throws SQLException
      {
         getNamedDumpDevice();
         getRemoveBackupServer();
	  		_pageSizeBytes = getpageSizeBytes();
         
         Vector columnsVector = new Vector();
         columnsVector.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
         columnsVector.addElement(ASEUtils.getString("MSG_DEFAULT_OPTIONS"));
         _tableModel = new JLabelTableModel(columnsVector, _tableVector);

         _table = new JTable(_tableModel);

         // Cells holding JLabel values are drawn by MyCellRenderer, which lets the name column
         // carry an icon.
         _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

         _go.dumpDeviceScrollPane.getViewport().setView(_table);

         _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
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

      }// end of init()
    
      int getpageSizeBytes() 
      {
		 return (getConnection().getPageSize());
		}// end of getpageSizeBytes()

      public void actionPerformed(ActionEvent event)
      {
         Object source = event.getSource();
         // The add dialog differs for archive databases and gets the device list, page size, model
         // and table; only the regular dialog receives the backup server list.
         if (source == _go.addButton)
         {
             if (!((DatabaseSO)getSO()).isArchiveDB())
             {
         	  	DumpDeviceChoiceDialog.showDialog(getJDialog()
        			, _dumpDeviceVector
               , _removebackupServerVector
        			, _pageSizeBytes
        			, _tableModel
            	, _table
            	, false);
        	}
        	else 
        	{
        		ArchiveDBDumpDeviceChoiceDialog.showDialog(getJDialog()
        			, _dumpDeviceVector
        			, _pageSizeBytes
        			, _tableModel
        			, _table
        			, false
        			, (DatabaseSO)getSO());
        	}
        }
        else if(source == _go.removeButton)
        {
            // Single selection mode leaves at most one index here, so removing rows one after
            // another cannot shift a later index.
            int[] numbers = _table.getSelectedRows();
            for (int row = 0; row < numbers.length; row ++)
              _tableModel.removeRow(numbers[row]);

            //deSelect all
            _table.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
        } 
			  
			  // For archive databases Next also requires a database load to be chosen, while
			  // Finish needs only one row.
			  enableNextButton(_tableModel.getRowCount()>0 && shouldEnableNext());
        enableFinishButton(_tableModel.getRowCount()>0);

      } // end of actionPerformed()


        /**
         * Replaces the vector on each call; every entry from the database is a String array whose
         * first element becomes the label text.
         */
        private void getNamedDumpDevice() throws SQLException
        {
			_dumpDeviceVector = new Vector();

         ImageIcon deviceImage =
            new ImageIcon(ASEImages.getDeviceSmallImage());
            
          Vector devices;
          if(((DatabaseSO)getSO()).isArchiveDB())
          {
          	devices = ((DatabaseSO)getSO()).getListArchiveDBDumpDevice();
          }
          else
          {
          	devices = ((DatabaseSO)getSO()).getListDumpDevice();
          }
            
          for (int i = 0; i < devices.size(); i++)
          {
            String[] sa = (String[]) devices.elementAt(i); 
            _dumpDeviceVector.addElement(
               new JLabel(sa[0]
               , deviceImage, JLabel.LEFT));
          }
        } // end of getNamedDumpDevice()

        private void getRemoveBackupServer() throws SQLException
        {
      		Vector vBackupServer = ((DatabaseSO)getSO()).getListRemoveBackupServer();
				 _removebackupServerVector = vBackupServer;
        } // end of getRemoveBackupServer

        public JLabelTableModel getTableModel()
        {
           return _tableModel;
        }
        
        /**
         * Returns false only for an archive database with transaction load chosen;
         * _dlgRestoreArchive exists whenever isArchiveDB is true.
         */
        private boolean shouldEnableNext()
        {
        	if( ((DatabaseSO)getSO()).isArchiveDB() && !_dlgRestoreArchive.actOnDatabase())
        	{
        		return false;
        	}
        	return true;
        }

		  /**
		   * Listeners are removed before the panel is released, and the page cannot be used
		   * afterwards.
		   */
		  public void releaseResources() {
			  _dumpDeviceVector = null;
			  _removebackupServerVector = null;
			  _tableVector  = null;
			  _table = null;
			  _tableModel = null;

           _go.addButton.removeActionListener(this);
           _go.removeButton.removeActionListener(this);

			_go.releaseResources();
			_go = null;
		  
      	super.releaseResources();
		  } 

     }// end of class RestoreWizDevicePage


	/**
	 * Last page: collects rewind, dump name and password, and its deploy decides whether a with
	 * clause is emitted at all.
	 */
	class RestoreWizRestoreNamePage extends ASEBaseWizardPage2
   {
      RestoreWizGORestoreNamePage _go = (RestoreWizGORestoreNamePage) getJPanel();

      public RestoreWizRestoreNamePage(RestoreWizard parent)
      {
  		  super(parent, new RestoreWizGORestoreNamePage()
	  	, ASEUtils.getString("SELECT_RESTORE_NAME"));

		  getGO().setDisplayPreviewButton(false);
		  getGO().setDisplayScheduleButton(false);
      }// end of constructor
      
   public void init()
   {
   	// Archive databases use neither name nor rewind, so those fields are hidden, leaving password
   	// and the type page's recovery box.
   	if(((DatabaseSO)getSO()).isArchiveDB())
   	{
   		_go.optionalNameMultiLineLabel.setVisible(false);
   		_go.optionalNameTextField.setVisible(false);
   		_go.rewindCheckBox.setVisible(false);
   	}
   }

   public void enableComponents() 
   {
		enableFinishButton(true); 

      // The password is hidden for servers below 12.5.2, and for a regular database when a
      // transaction load was chosen; for archive databases only the version check can hide it.
      if( ((DatabaseSO)((RestoreWizard)getParent()) .getSO())
         .getConnection().getVersion().compareTo("12.5.2") 
         < 0 
         || (_dlgRestoreAll!=null && !_dlgRestoreAll.actOnDatabase()))
      {
		  _go.passwordMultiLineLabel.setVisible(false); 
		  _go.passwordTextField.setVisible(false);
      } 
   }// end of enableComponents()

   /**
    * Never returns false. It only decides whether createWithCommand emits a with clause. For an
    * archive database, a password or an unchecked recovery box turns it on.
    */
   public boolean deploy()
   {
		// Input is checked after trim, so whitespace alone does not turn the clause on, though
		// getPassword and getDumpName later return the untrimmed text.
		if (_go.passwordTextField.getText().trim().length() > 0)
		{
			withCommand = true;
           return true;
       } 	
         
	// Regular databases turn the clause on for a dump name or a checked rewind box.
	if(!((DatabaseSO)getSO()).isArchiveDB())
	 	{
			if (_go.optionalNameTextField.getText().trim().length() > 0)
			{
				withCommand = true;
				return true;
			}
			if (_go.rewindCheckBox.isSelected())
			{
				withCommand = true;
              return true;
         }
          } 
	else if (!_dlgRestoreArchive.runRecovery())
		{
			// Here withCommand is set only when recovery is unchecked.
			withCommand = true;
		}
          
      return true;
   }
   
   /**
    * These accessors read the live widget state each time they are called; createWithCommand calls
    * them while the statement is built.
    */
   public boolean PerformRewind ()
   {
   	return _go.rewindCheckBox.isSelected();
   }
   
   public String getDumpName()
   {
   	return _go.optionalNameTextField.getText();
   }
   
   public String getPassword()
   {
   	return _go.passwordTextField.getText();
   }

   public void releaseResources()
   {
		_go.releaseResources();
		_go = null;
		
      	super.releaseResources();
   }

   }// end of class RestoreWizRestoreNamePage
}
