package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.DumpDeviceChoiceDialog;
import com.sybase.aseplugin.go.wiz.DatabaseBackupWizGOPage1;
import com.sybase.aseplugin.go.wiz.DatabaseBackupWizGOPage2;
import com.sybase.aseplugin.go.wiz.DatabaseBackupWizGOPage3;
import com.sybase.aseplugin.go.wiz.DatabaseBackupWizGOPage4;
import com.sybase.aseplugin.go.wiz.DatabaseBackupWizGOPage5;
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

/**
 * Database Backup Wizard Object-Oriented Layer
 * 
 */
public class DatabaseBackupWizard extends ASEBaseWizardDialog2 {

    /**
     * Page 1 decides between a database dump and a transaction log dump. The later pages read its
     * radio buttons to decide whether they are shown.
     */
    private DBBackupWizGOPage1 _dlgTypeOfBackup;

    /**
     * Page 2 is shown only for log backups. Its choice decides whether a device and a with clause
     * are used at all.
     */
    private DBBackupWizGOPage2 _dlgTypeofTransaction;

    /**
     * Page 3 holds the table of dump devices that createStripeCommand turns into the device list.
     */
    private DBBackupWizGOPage3 _dlgSelectDumpDevice;

    /**
     * Page 4 supplies the with clause options: init, unload, file, retaindays and passwd.
     */
    private DBBackupWizGOPage4 _dlgSelectBackupDeviceName;
    
    /**
     * Page 5 supplies the sp_dumpoptimize setting that runs before the dump.
     */
    private DBBackupWizGOPage5 _dlgDumpPerformanceOption;

    /**
     * This is the owner window for the dump device choice dialog opened from page 3. It is static,
     * so every constructor call replaces it for all instances.
     */
    private static Container _parent;
    
    /**
     * This stays false until page 4 runs init(). While it is false, createWithCommand adds
     * nothing, so a database dump has no with clause.
     */
    private boolean withCommand = false;
    
    /**
     * Constructor.
     */
    public DatabaseBackupWizard(DatabaseSO so, SCContainer2 container, Container parent) {
        super(so, container, so.getName() + " " + MessageText.getString("CONTEXT_MENU_BACKUP_TEXT")); //$NON-NLS-2$
        _parent = parent;
    }

    /**
     * Make the Go layer's wizard pages (controllers). The pages are displayed
     * in the wizard in the order in which they are returned in the array.
     */
    public SCPageController[] getPages() {
        // Create a new instance for each wizard page.
        _dlgTypeOfBackup = new DBBackupWizGOPage1(this);
        _dlgTypeofTransaction = new DBBackupWizGOPage2(this);
        _dlgSelectDumpDevice = new DBBackupWizGOPage3(this);
        _dlgSelectBackupDeviceName = new DBBackupWizGOPage4(this);
        _dlgDumpPerformanceOption = new DBBackupWizGOPage5(this);

        // The array order is the page order. onSetActive on pages 2 to 4 can skip a page, but
        // cannot reorder pages.
        return new SCPageController[] {_dlgTypeOfBackup,
                                       _dlgTypeofTransaction,
                                       _dlgSelectDumpDevice,
                                       _dlgSelectBackupDeviceName,
                                       _dlgDumpPerformanceOption};
    }
    
    /**
     * Called when the wizard is finished.  Dump of the database/transaction is executed.
     */
    public boolean deploy() {
        // createBackupCommand runs SQL on the server. Finishing therefore performs the dump; it
        // does not just preview it.
        try {
            ASConnection conn = ((DatabaseSO)getSO()).getConnection();
                
            //Create title for editor
            String title = Support.getFullTitle(MessageText.getString("BACKUP_EDITOR_TITLE"), conn); //$NON-NLS-1$
        
            //Create text for editor
            String text = "\n---------------------------------------------------------- \n-- " + ((DatabaseSO)getSO()).getName() + " " + MessageText.getString("BACKUP_EDITOR_TITLE"); //$NON-NLS-2$ 
            text = text + "\n"; //$NON-NLS-1$
            text = text + "---------------------------------------------------------- \n"; //$NON-NLS-1$
            // The appended text is the server's warning and message output, not the SQL that was
            // sent.
            text = text + createBackupCommand();
            
            //create the logfile name
            String logFileName = conn.getDisplayName() + getSO().getName() + " Dump"; //$NON-NLS-1$
        
            //create the editor with comments of dump command
            Support.writeToExtendedLogFileEditor(title, ASEImages.getDatabaseSmallImage(), text, conn, null, logFileName);
            return true;
        } catch (SQLException e) {
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
            // An SQLException shows the error and reports the finish as failed with false. No
            // editor is opened.
            return false;
        }
    }
    
    /**
     * This runs sp_dumpoptimize immediately and returns the server's messages. It returns an empty
     * string when the version check fails.
     */
    public String CreateDumpPerformanceOption() throws SQLException {
        String dumpSQL = ""; //$NON-NLS-1$
        
        //call sp_dumpoptimize to set the dump performance.
        if(((DatabaseSO)getSO()).getConnection().getVersion().compareTo("12.0") >= 0) { //$NON-NLS-1$
            String dumpOptSQL = ""; //$NON-NLS-1$
            dumpOptSQL = "exec sp_dumpoptimize "; //$NON-NLS-1$
            
            // The four radio choices are checked in order. Any choice other than default, maximum
            // or minimum is treated as advanced and uses both spin box values.
            if(_dlgDumpPerformanceOption.isDefault()) {
                dumpOptSQL = dumpSQL + dumpOptSQL + "'archive_space=default' "; //$NON-NLS-1$
            } else if(_dlgDumpPerformanceOption.isMax()) {
                dumpOptSQL = dumpSQL + dumpOptSQL + "'archive_space=maximum' "; //$NON-NLS-1$
            } else if(_dlgDumpPerformanceOption.isMin()) {
                dumpOptSQL = dumpSQL + dumpOptSQL + "'archive_space=minimum' "; //$NON-NLS-1$
            } else {
                dumpOptSQL = dumpSQL + dumpOptSQL + "'reserved_threshold="; //$NON-NLS-1$
                dumpOptSQL = dumpOptSQL + _dlgDumpPerformanceOption.getReservedPage() + "' , "; //$NON-NLS-1$
                
                dumpOptSQL = dumpOptSQL + "'allocation_threshold="; //$NON-NLS-1$

                dumpOptSQL = dumpOptSQL + _dlgDumpPerformanceOption.getAllocatedPage() + "'"; //$NON-NLS-1$
            }
            
            // createBackupCommand calls this before the dump command, so the setting is executed
            // before the dump itself.
            dumpSQL = dumpSQL + getSO().getConnection().executeReturnWarningMsg("master", dumpOptSQL);
        }
        
        return dumpSQL;
    }
    /**
     * Returns a string of command for backing up a database.
     */
    public String getDbBackupCommand() {
    
        //populate the fields
        //"dump database {0} to "
        String retVal = SQLs.getString("dump database {0} to ", getSO().getName()); //$NON-NLS-1$
        // The device list follows directly after "to". The with clause is appended only after all
        // stripes.
        retVal = retVal + createStripeCommand(); 
        retVal = retVal +  createWithCommand(withCommand);
        
        return retVal;
    }
    
    /**
     * Returns a string of command for backing up a log.
     */
    private String getTlogBackupCommand() {
        //populate the fields
        String retVal = SQLs.getString("dump transaction {0} ", getSO().getName()); //$NON-NLS-1$
        
        // truncate_only and no_log dump to no device. They get no "to" part and no with clause.
        if(_dlgTypeofTransaction.TruncAndLog()){
            //Remove inactive log
            retVal = retVal + " with truncate_only "; //$NON-NLS-1$
        } else if(_dlgTypeofTransaction.TruncAndDoNotLog()) {
            //Remove inactive log without logging
            retVal = retVal + " with no_log "; //$NON-NLS-1$
        } else {
            //backup transaction
            retVal = retVal + " to "; //$NON-NLS-1$
            retVal = retVal +  createStripeCommand();
            if(_dlgTypeofTransaction.BackupAndLog()){
                // This branch already opens a with clause. Passing false keeps createWithCommand
                // from adding a second " with ", so init, unload, file and passwd are never sent
                // here.
                retVal = retVal + " with no_truncate "; //$NON-NLS-1$
                retVal = retVal +  createWithCommand(false);
            } else {
                retVal = retVal + createWithCommand(withCommand);
            } 
        }

        return retVal;
    }
    
    /**
     * Executes the backup command and returns its messages as a string.
     * @throws SQLException 
     */
    public String createBackupCommand() throws SQLException{
        // The order matters. The performance option runs first, then the dump, and their messages
        // are concatenated in that order.
        String retVal = ""; //$NON-NLS-1$
        
        // Create dump performance option.
        retVal = retVal + CreateDumpPerformanceOption();
        
        //get backup/restore command
        retVal = retVal + getBackupRestoreCommand();
            
        return retVal;     
    }   

    /**
     * Performs the backup or restore operation depending of user options.
     *
     * @throws SQLException
     */

    private String getBackupRestoreCommand() throws SQLException {
        // This stays empty when a dump or load is already running. The caller then gets no server
        // messages.
        String dumpSQL = "";
        String dumpCommand = "";
        boolean isDumpInProgress = false;
        

        ((DatabaseSO)getSO()).useMasterDB();
        
        if (_dlgTypeOfBackup.isBackupAll())
            dumpCommand = dumpCommand + getDbBackupCommand();
        else
            dumpCommand = dumpCommand + getTlogBackupCommand();

        // Find out whether a backup is being run in the current database
        if (!((DatabaseSO) getSO()).getName().equals("tempdb")) {
            isDumpInProgress = ((DatabaseSO) getSO()).isDumpOrLoadInProgress();
            if (isDumpInProgress) {
                Support.showWarning(null, this.getClass(), getJDialog(), ((DatabaseSO) getSO()).getName() + MessageText.getString("MSG_SYB_DUMPLOAD_IN_PROGRESS")); //$NON-NLS-1$
            }
        }

        // If a dump or load is in progress, a warning is shown and no dump command is sent.
        if(!isDumpInProgress){                    
            dumpSQL = dumpSQL + getSO().getConnection().executeReturnWarningMsg("master", dumpCommand); 
        }

        return dumpSQL;
    }
    
    /**
     * build the WITH command for the backup - restore
     *
     * @return returns the SQL command in a String
     */
    private String createWithCommand(boolean bool) {
        String retVal = ""; //$NON-NLS-1$
 
        // With false the result is empty. The caller must supply its own "with" if it needs one.
        if(!bool) return retVal;
        
        // init/noinit and unload/nounload are always written. The file, retaindays and passwd
        // options are added only when their text is non-empty.
        retVal = retVal + " with "; //$NON-NLS-1$
 
        // We are doing a dump
        if (_dlgSelectBackupDeviceName.PerformInit()) {
            retVal = retVal + " init "; //$NON-NLS-1$
        } else {
            retVal = retVal + " noinit "; //$NON-NLS-1$
        }
            
        // A typical result with the defaults from page 4 is " with  noinit ,  nounload ,
        // retaindays = 0".
        retVal = retVal + ", "; //$NON-NLS-1$

        if (_dlgSelectBackupDeviceName.PerformRewind()) {
            retVal = retVal + " unload "; //$NON-NLS-1$
        } else {
            retVal = retVal + " nounload "; //$NON-NLS-1$
        }
            
        String dumpName = _dlgSelectBackupDeviceName.getDumpName();
        if (dumpName.length() > 0) {
            retVal = retVal + ", "; //$NON-NLS-1$
            // The dump name is inserted unquoted, exactly as typed.
            retVal = retVal + " file = " + dumpName; //$NON-NLS-1$
        }
            
        String retainDays = _dlgSelectBackupDeviceName.getRetainDays();
        // Page 4 defaults the retention to "0" and resets unparsable text to "0", so this option
        // is usually present.
        if (retainDays.length() > 0) {
            retVal = retVal + ", "; //$NON-NLS-1$
            retVal = retVal + " retaindays = " + retainDays; //$NON-NLS-1$
        }
        
        String password = _dlgSelectBackupDeviceName.getPassword();
        if (password.length() > 0) {
            retVal = retVal + ", "; //$NON-NLS-1$
            // Double any single quotes so the password stays inside the SQL literal
            retVal = retVal + " passwd = " + "'" + password.replace("'", "''") + "'"; //$NON-NLS-1$
        }
     
        return retVal;
    }

    /**
     * Each table row becomes one device. Rows after the first are prefixed with "stripe on". An
     * empty table gives an empty string, which leaves nothing after "to".
     */
    private String createStripeCommand() {
        JLabelTableModel tabModel = _dlgSelectDumpDevice.getTableModel();
        boolean isFirst = true;
        String retVal = ""; //$NON-NLS-1$
        for (int i = 0; i < tabModel.getRowCount(); i++) {
            Vector vec = tabModel.getRow(i);
            // Column 4 of the row holds the device name, formatted through the SQLs pattern.
            String dumpDeviceName = SQLs.getString(" ''{0}'' ", (String) vec.elementAt(4)); //$NON-NLS-1$
            
            if (isFirst) {
                retVal = retVal + dumpDeviceName;
                isFirst = false;
            } else {
                retVal = retVal + " stripe on "; //$NON-NLS-1$
                retVal = retVal + " " + dumpDeviceName; //$NON-NLS-1$
            }

            // Columns 2 and 3 hold Boolean flags. The cast fails if a row stores anything else
            // there.
            boolean isCommandFile = (((Boolean) vec.elementAt(2)).booleanValue());
            boolean isTargetServer = (((Boolean) vec.elementAt(3)).booleanValue());

            // An " at <server>" clause is added only when column 2 is false and column 3 is true.
            // The server name is the text of the JLabel in column 0.
            if(!isCommandFile && isTargetServer) {
                JLabel tmpLabel = (JLabel) vec.elementAt(0);
                String dumpVol = tmpLabel.getText();
    
                retVal = retVal + " at "; //$NON-NLS-1$
                retVal = retVal + dumpVol;
            }
            
            // add dumpvolume, blocksize and capacity
            boolean seenParam = false;

            // Columns 5 to 7 hold dumpvolume, blocksize and capacity. Empty strings are skipped,
            // and commas go only between the values present. For example, dumpvolume "V1" with
            // capacity "100" gives " dumpvolume = V1,  capacity = 100".
            String dumpVolume = (String) vec.elementAt(5);
            if (dumpVolume.length() > 0) {
                retVal = retVal + " dumpvolume = " + dumpVolume; //$NON-NLS-1$
                seenParam = true;
            }

            String blockSize = (String) vec.elementAt(6);
            if (blockSize.length() > 0) {
                if (seenParam) {
                    retVal = retVal + ", "; //$NON-NLS-1$
                }
                retVal = retVal + " blocksize = " + blockSize; //$NON-NLS-1$
                seenParam = true;
            }

            String capacity = (String) vec.elementAt(7);
            // capacity is the last option, so seenParam is not updated after it.
            if (capacity.length() > 0) {
                if (seenParam) {
                    retVal = retVal + ", "; //$NON-NLS-1$
                }
                retVal = retVal + " capacity = " + capacity; //$NON-NLS-1$
            }
        }
        return retVal;
    }

    /**
     * WizardPage for selecting the Type of Backup.
     */
    public class DBBackupWizGOPage1 extends ASEBaseWizardPage2 {
        /**
         * This field is initialized after the super constructor has created the panel, so
         * getJPanel already returns this page's panel.
         */
        DatabaseBackupWizGOPage1 _go =
                (DatabaseBackupWizGOPage1)getJPanel();

        public DBBackupWizGOPage1(DatabaseBackupWizard wiz) {
            super(wiz,
                  new DatabaseBackupWizGOPage1(),
                  MessageText.getString("SELECT_TYPE_BACKUP")); //$NON-NLS-1$
        }

        /**
         * Returns if the Backup All Databases radio button is selected.
         */
        public boolean isBackupAll() {
            return _go.databaseRadioButton.isSelected();
        }

        /**
         * Returns if the Backup Transaction Log radio button is selected.
         */
        public boolean isBackupTransactionLog() {        
            return _go.logRadioButton.isSelected();
        }
    }

    /**
     * WizardPage for selecting the Type of Transaction.
     */
    class DBBackupWizGOPage2 extends ASEBaseWizardPage2 {
        DatabaseBackupWizGOPage2 _go =
                (DatabaseBackupWizGOPage2)getJPanel();

        public DBBackupWizGOPage2(DatabaseBackupWizard wiz) {
            super(wiz,
                  new DatabaseBackupWizGOPage2(),
                  MessageText.getString("CHOOSE_TYPE_OF_TRANSACTION")); //$NON-NLS-1$
        }

        /**
         * Should the wizard go to this page when "Next" is clicked?
         */
        public boolean onSetActive() {
            // Page 2 appears only when page 1 selected a transaction log backup.
            return _dlgTypeOfBackup.isBackupTransactionLog();
        }

        /**
         * Returns if the Backup log and Truncate inactive items radio button is selected.
         */
        public boolean BackupTruncAndLog()
        {
            return _go.backupInactiveLogRadioButton.isSelected();
        }
        
        /**
         * Returns if the Backup log and Append new entries to log is selected.
         */
        public boolean BackupAndLog()
        {
            return _go.backupLogAddNewEntryRadioButton.isSelected();
        }

        /**
         * Returns if the Remove inactive log and Append new entries to active log is selected.
         */
        public boolean TruncAndLog()
        {
            return _go.removeLogAddNewEntryRadioButton.isSelected();
        }
        
        /**
         * Returns if the Remove inactive log and do not keep log is selected.
         */
        public boolean TruncAndDoNotLog()
        {
            return _go.removeInactiveLogRadioButton.isSelected();
        }
    }

    /**
     * WizardPage for selecting the Dump Device name and Backup Server name.
     */
    class DBBackupWizGOPage3 extends ASEBaseWizardPage2 implements ActionListener {
        /**
         * The panel is cast in the constructor after super() because the listeners are attached
         * there.
         */
        DatabaseBackupWizGOPage3 _go;

        Vector _dumpDeviceVector=new Vector();        
        Vector _removebackupServerVector=new Vector();        
        int _pageSizeBytes;        
        Vector _tableVector = new Vector();        
        JTable _table;

        /**
         * The model is created only in init(). onSetActive, actionPerformed and getTableModel
         * assume init() has already run.
         */
        private JLabelTableModel _tableModel;        
    
        public DBBackupWizGOPage3(DatabaseBackupWizard wiz) {
            super(wiz,
                  new DatabaseBackupWizGOPage3(),
                  MessageText.getString("SELECT_DUMP_DEVICE")); //$NON-NLS-1$

            _go = (DatabaseBackupWizGOPage3)getJPanel();
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.removeButton.setEnabled(false);
        }

        /**
         * Should the wizard go to this page when "Next" is clicked?
         */
        public boolean onSetActive() {

            // Truncating the log without a dump needs no device, so this page is skipped for those
            // two choices.
            if (_dlgTypeofTransaction.TruncAndLog()||
                _dlgTypeofTransaction.TruncAndDoNotLog())
            {
                return false;
            } else {
                // Next stays disabled until at least one device row exists.
                enableNextButton(_tableModel.getRowCount() > 0);
                return true;
            }            
        }

        /**
         *  Intializes and populates the table model.
         */
        public void init() throws SQLException {        
            // The device and server lists must be loaded before the add dialog can offer them.
            getNamedDumpDevice();
            getRemoveBackupServer();
            _pageSizeBytes = getpageSizeBytes();

            // Set the colum names
            Vector colNames = new Vector();
            colNames.addElement(MessageText.getString("DISP_NAME_TEXT")); //$NON-NLS-1$
            colNames.addElement(MessageText.getString("MSG_DEFAULT_OPTIONS")); //$NON-NLS-1$
            
            // Create the model and initialize the table
            _tableModel = new JLabelTableModel(colNames, _tableVector);
            // The table and _tableModel share _tableVector as their row data.
            _table = new JTable(_tableModel);
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());        
            _go.dumpDeviceScrollPane.getViewport().setView(_table);
            
            // Listen for selection and deselection
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableSelectionListener listener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.removeButton.setEnabled(false);
                }
        
                public void selectAction() {
                    _go.removeButton.setEnabled(true);;
                }
            };
            _table.getSelectionModel().addListSelectionListener(listener);
        }  

        /**
         * return page size
         */    
        int getpageSizeBytes()
        {
            return ((DatabaseSO)getSO()).getConnection().getPageSize();
        }
        
        /**
         * Handle button ADD and Remove press event.
         */
        public void actionPerformed(ActionEvent e) {
            Object button = e.getSource();

            if (button == _go.addButton) {

                // The dialog receives the model and the table and adds rows to them itself. The
                // row count is re-read below after it returns.
                DumpDeviceChoiceDialog.showDialog(_parent,
                                                  _dumpDeviceVector,
                                                  _removebackupServerVector,
                                                  _pageSizeBytes, _tableModel, _table, true);                                                                                           

            } else if (button == _go.removeButton) {

                int[] selectedRows = _table.getSelectedRows();
                for (int i = 0; i < selectedRows.length; i++) {
                    _tableModel.removeRow(selectedRows[i]);
                }
                
                _table.tableChanged(new TableModelEvent(_tableModel));
                _go.removeButton.setEnabled(false);
            }

            // Enable "Finish" and "Next" buttons only when we have someting in the table
            enableNextButton(_tableModel.getRowCount() > 0);
            enableFinishButton(_tableModel.getRowCount() > 0);
        }


        /**
         *  Reads the dump device names and stores them as labels in a Vector.
         */
        private void getNamedDumpDevice() throws SQLException {
            _dumpDeviceVector = new Vector();        
            ImageIcon deviceIcon = new ImageIcon(ASEImages.getDeviceSmallImage());

            // list of vector
            Vector dumpDeviceList = ((DatabaseSO)getSO()).getListDumpDevice();
            
            // fill the vector with values for the device name
            for (int i = 0; i < dumpDeviceList.size(); i++) {
                String[] deviceRecord = (String[]) dumpDeviceList.elementAt(i);

                // Only the first field of each device record is used, shown as a label with the
                // device icon.
                _dumpDeviceVector.addElement(new JLabel(deviceRecord[0], deviceIcon, SwingConstants.LEFT));
            }
        }

        /**
         *  Reads back up server information and store in a Vector.
         */
        private void getRemoveBackupServer() throws SQLException {
            _removebackupServerVector = new Vector();

            // list of vector
            Vector removeBackupServerList = ((DatabaseSO)getSO()).getListRemoveBackupServer();
            for (int i = 0; i < removeBackupServerList.size(); i++) {
            String[] serverLabelRecord = (String[]) removeBackupServerList.elementAt(i);
            // Entries whose second field is "SYB_BACKUP" are left out. Only the other names are
            // offered.
            if(!serverLabelRecord[1].equals("SYB_BACKUP")){  //$NON-NLS-1$  
                    _removebackupServerVector.addElement(serverLabelRecord[1]);
                }
            }
        }            
        
        /**
         * Return the JLabelTableModel of the Selected Dump Device.
         */
        public JLabelTableModel getTableModel() {
            return _tableModel;
        }                
    }

    /**
     * WizardPage for selecting the Backup name, retention time and password.
     */
    class DBBackupWizGOPage4 extends ASEBaseWizardPage2 {
        DatabaseBackupWizGOPage4 _go =
                (DatabaseBackupWizGOPage4)getJPanel();

        public DBBackupWizGOPage4(DatabaseBackupWizard wiz) {
            super(wiz,
                  new DatabaseBackupWizGOPage4(),
                  MessageText.getString("SELECT_BACKUP_NAME")); //$NON-NLS-1$
        }

        /**
         * Should the wizard go to this page when "Next" is clicked?
         */
        public boolean onSetActive(){
            // Finish is enabled even when this page is then skipped.
            enableFinishButton(true);

            //  add the password selection
            if ( ((DatabaseSO)((DatabaseBackupWizard)getParent()).getSO()).getConnection().getVersion().compareTo("12.5.2")<0 || _dlgTypeOfBackup.isBackupTransactionLog() ) {
                _go.passwordMultiLineLabel.setVisible(false);
                _go.passwordTextField.setVisible(false);
            } 

            // Page 4 is skipped for the same two no-device choices as page 3.
            if (_dlgTypeofTransaction.TruncAndLog()||
               _dlgTypeofTransaction.TruncAndDoNotLog())
            {
                return false;
            } else {
                return true;
            }            
        }          

        /**
         * Initializes the page defaults.
         */
        public void init() {
            // Append is checked by default, so PerformInit is false and "noinit" is written.
            _go.appendCheckBox.setSelected(true);
            // The retention field accepts only numbers between 0 and Integer.MAX_VALUE.
            _go.retentionTimeTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, (float) Integer.MAX_VALUE));
            _go.retentionTimeTextField.setText("0");
            // Initializing this page is what turns on the with clause for database dumps.
            withCommand = true;
        }

        /**
         * Validator for retention time.
         */
        public int onWizardNext() {
            try {
                // Text that fails to parse, such as an empty field, is reset to "0", so retaindays
                // always gets a number.
                Integer.parseInt(_go.retentionTimeTextField.getText());
            }
            catch (NumberFormatException ex) {
                _go.retentionTimeTextField.setText("0");
            }

            return super.onWizardNext();
        }

        /**
         * Returns if Perform Init is selected.
         * Value used in "with init" SQL statement when doing the dump.
         */
        public boolean PerformInit() {
            // This is inverted: a checked append box means no init.
            return !_go.appendCheckBox.isSelected();
        }

        /**
         * Returns if Perform Rewind is selected.
         * Value used in "with unload" SQL statement when doing the dump.
         */
        public boolean PerformRewind() {
            return _go.rewindCheckBox.isSelected();
        }

        /**
         * Returns the Dump Name.
         * Used for file = value in the SQL 'with' statement when doing the dump.
         */
        public String getDumpName(){
            return _go.optionalNameTextField.getText();
        }

        /**
         * Returns the Retention Time (Days).
         * Used for retaindays = value in the SQL 'with' statement when doing the dump.
         */
        public String getRetainDays(){
            return _go.retentionTimeTextField.getText();
        }

        /**
         * Get the backup password.
         * User for passwd = value in the SQL 'with' statement when doing the dump.
         */
        public String getPassword(){
            return _go.passwordTextField.getText();
        }

    }
    
    /**
     * WizardPage for selecting the dump performance option
     */
    class DBBackupWizGOPage5 extends ASEBaseWizardPage2 implements ActionListener{
        DatabaseBackupWizGOPage5 _go =
            (DatabaseBackupWizGOPage5)getJPanel();

        public DBBackupWizGOPage5(DatabaseBackupWizard wiz) {
            super(wiz,
                  new DatabaseBackupWizGOPage5(),
                  MessageText.getString("CHOOSE_DUMP_PERM_OPTION")); //$NON-NLS-1$
        
            // Every radio button routes here, so the threshold controls follow whichever button is
            // now selected.
            _go.defaultRadioButton.addActionListener(this);
            _go.maximumRadioButton.addActionListener(this);
            _go.minimumRadioButton.addActionListener(this);
            _go.advancedRadioButton.addActionListener(this);
        }

        /**
         * The threshold spin boxes, their labels and the panel are enabled only for the advanced
         * choice.
         */
        void advancedSelected(boolean selected){
            _go.reservedPagesSpinBox.setEnabled(selected);
            _go.allocatedPagesSpinBox.setEnabled(selected);
            _go.reservedPagesLabel.setEnabled(selected);
            _go.allocatedPagesLabel.setEnabled(selected);
            _go.thresholdPanel.setEnabled(selected);
        }
        
        public void actionPerformed(ActionEvent e) {           
            advancedSelected(_go.advancedRadioButton.isSelected());
        }
        
        public void init(){
            _go.defaultRadioButton.isSelected(); 
            // The thresholds start disabled until advanced is chosen.
            advancedSelected(false);                  
        }
    
        public boolean isDefault()
        {
            return _go.defaultRadioButton.isSelected();
        }

        public boolean isMax()
        {
            return _go.maximumRadioButton.isSelected();
        }
        
        public boolean isMin()
        {
            return _go.minimumRadioButton.isSelected();
        }
        
        public int getReservedPage(){
            // These values are read only when none of default, maximum or minimum is selected.
            return _go.reservedPagesSpinBox.getValue();
        }
        
        public int getAllocatedPage(){
            return _go.allocatedPagesSpinBox.getValue();
        }
        
    }
    
}
