package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASATextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.QPTuneDetailsBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.PreviewDialog;
import com.sybase.aseplugin.bo.dlg.QPTuneFixConfirmDialog;
import com.sybase.aseplugin.bo.dlg.QPTuneModeDialog;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOApplicationPage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOCollectionPage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOComparisonPage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOConfigPage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOModesPage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGONamePage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOResultPage;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.OptGoal;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.central.SCPageController;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * Query Tuning Wizard has seven pages:
 * 
 * 1. QPTuneWizNamePage : task name, database, configure file, verbose<br>
 * 2. QPTuneWizConfigPage : start, end, fixing and collection configuration<br>
 * 3. QPTuneWizModesPage : optimization goals<br>
 * 4. QPTuneWizApplicationPage : application and script files<br>
 * 5. QPTuneWizCollectionPage : collection option, delay and evaluation field<br>
 * 6. QPTuneWizComparisonPage : thresholds, sort option, result summary output<br>
 * 7. QPTuneWizResultPage : result page <br>
 */
public class QPTuneWizard extends ASEBaseQuickWizard {

    private QPTuneSO _qso;
    private QPTuneSO _oldTask; //in case that user changes task name
    private boolean _isExisting; //true if edit task, false if create task
    private boolean _inProgress = false; //true when qptune executed

    private ArrayList<ASEBaseQuickWizardPage> _pages;
    //pages 
    private QPTuneWizNamePage _namePage;
    private QPTuneWizModesPage _modesPage;
    private QPTuneWizApplicationPage _appPage;
    private QPTuneWizResultPage _resultPage;
    private Task _task;

    /**
     * Constructor of Create Wizard
     * 
     * @param so
     *            QPTUNE tasks
     * @param bo
     *            tuning tasks folder
     */
    public QPTuneWizard(QPTuneSO so, QPTuneDetailsBO bo) {
        super(so, bo, ASEUtils.getString("MSG_ADD_TUNING_TASK"));
        _qso = so;
        _isExisting = false;
    }

    /**
     * Constructor of Edit Wizard
     * 
     * @param so
     *            QPTUNE tasks
     * @param bo
     *            QPTUNE
     * @param formerName
     *            old task name
     */
    public QPTuneWizard(QPTuneSO so, QPTuneDetailsBO bo, String formerName) {
        super(so, bo, ASEUtils.getString("MSG_EDIT_TUNING_TASK"), formerName);
        _qso = so;
        _isExisting = true;
        // The snapshot is taken before any page writes into _qso, so it keeps the former name.
        // deploy() uses it to remove the old task when the name is changed.
        _oldTask = (QPTuneSO) so.duplicate();
    }

    /**
     * Save all pages into the task and create the task.
     */
    @Override
    public boolean deploy() {
        if (!deployAll()) {
            return false;
        }
        _qso.setLastPageTitle(getLastTitle());

        // The task under the current name is created first. The old one is removed only after
        // that, and only in edit mode when the name differs. Otherwise the same task would be
        // removed right after it was saved.
        _qso.create();
        // handle the task name is changed with Edit.
        if (_isExisting && _oldTask != null && !_oldTask.getName().equals(_qso.getName())) {
            _oldTask.remove();
        }
        return true;
    }

    @Override
    public SCPageController[] getPages() {
        // Pages are built only once. deployAll, isOKToFinish and the cross-page fields all rely on
        // this having run. The list order is also the order in which deployAll deploys the pages.
        if (_pages == null) {
            _pages = new ArrayList<ASEBaseQuickWizardPage>();
            _pages.add(_namePage = new QPTuneWizNamePage(this));
            _pages.add(new QPTuneWizConfigPage(this));
            _pages.add(_modesPage = new QPTuneWizModesPage(this));
            _pages.add(_appPage = new QPTuneWizApplicationPage(this));
            _pages.add(new QPTuneWizCollectionPage(this));
            _pages.add(new QPTuneWizComparisonPage(this));
            _pages.add(_resultPage = new QPTuneWizResultPage(this));
        }

        return _pages.toArray(new SCPageController[_pages.size()]);
    }

    /**
     * deploy all pages in the Wizard
     * 
     * @return false/true
     */
    boolean deployAll() {
        // Deploying stops at the first page that returns false. Later pages keep their previous
        // values in the SO.
        for (int i = 0; i < _pages.size(); i++) {
            if (!_pages.get(i).deploy()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Show the generated commands in a preview dialog.
     * 
     * @param owner
     *            owner frame
     * @param title
     *            window title
     * @param out
     *            the content to be shown on the window
     * 
     */
    public void previewCommands(Container owner, String title, ArrayList<String> out) {
        // Every line is followed by "\n". Any exception, including one while opening the dialog,
        // is swallowed and no preview is shown.
        try {
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < out.size(); i++) {
                text.append(out.get(i) + "\n"); //$NON-NLS-1$
            }
            // get its instance
            PreviewDialog dialog = PreviewDialog.getDialog(owner, ASEUtils.getString("BTTN_PREVIEW") + " - " //$NON-NLS-1$ //$NON-NLS-2$
                    + title, ASEUtils.getString("LABC_COMMANDS"), text.toString(), null);//$NON-NLS-1$

            // set line wrap on the content
            dialog.getInfoEditor().setLineWrap(true);
            dialog.render();
        } catch (Exception e1) {
            return;
        }
    }

    /**
     * @return true if QPTUNE is running
     */
    boolean isInQPTuneProgress() {
        return _inProgress;
    }

    /**
     * @param done
     *            true if QPTUNE is running; otherwise false
     */
    void setInQPTuneProgress(boolean done) {
        _inProgress = done;
    }

    /**
     * @return true if valid
     */
    boolean isOKToFinish() {
        // Only these pages have validity rules. The config, collection and comparison pages always
        // accept their input.
        return (!isInQPTuneProgress() && _namePage.isValid() && _modesPage.isValid() && _appPage.isValid());
    }

    /**
     * @return error message if any page is not valid; otherwise null
     */
    String getErrorMessageForInvalidPage() {
        // The order matches isOKToFinish, and only the first invalid page is reported. A run in
        // progress is not reported here.
        if (!_namePage.isValid()) {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_EXECUTE_DISABLED_NAME"); //$NON-NLS-1$
        } else if (!_modesPage.isValid()) {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_EXECUTE_DISABLED_MODES"); //$NON-NLS-1$
        } else if (!_appPage.isValid()) {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_EXECUTE_DISABLED_APP"); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Task name page.
     * 
     */
    class QPTuneWizNamePage extends ASEBaseQuickWizDocPage {
        private QPTuneWizGONamePage _go;

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizNamePage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGONamePage(), ASEUtils.getString("QPTUNE_WIZ_NAME_PAGE_TITLE"), new ImageIcon( //$NON-NLS-1$
                    ASEImages.getTuningTaskWizardImage()));

            _go = (QPTuneWizGONamePage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);

            try {
                _init();
            } catch (Exception ex) {
                Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
            }
            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.configFileEditor.addDocumentListener(this);
        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_WELCOME"); //$NON-NLS-1$
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_NAME_1503"; //$NON-NLS-1$
        }

        @Override
        public boolean doesQuickWizardPageContainManditoryInformation() {
            return true;
        }

        @Override
        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        /**
         * @return content from file editor
         */
        public String getFileName() {
            return _go.configFileEditor.getFileName();
        }

        /**
         * @return true if all fields are saved into SO
         */
        @Override
        public boolean deploy() {
            // The name and config file are written before the database check, so they stay in the
            // SO even when deploy returns false.
            _qso.setName(_go.nameTextField.getText());
            _qso.setConfigFile(getFileName());
            String dbName = getDBName();
            if (dbName == null) {
                // The message shows the database name the SO held before this deploy, because
                // setDBName has not run yet.
                String msg = new ASEMessageText( //$NON-NLS-1$
                        ASEUtils.getString("MSG_DATABASE_NOT_EXIST"), _qso.getServer().getName(), _qso.getDBName()) //$NON-NLS-1$
                        .toString();
                Support.showError(getConnection(), this.getClass(), getJDialog(), msg);
                return false;
            }
            _qso.setDBName(dbName);
            _qso.setVerbose(_go.verboseCheckBox.isSelected());

            // error if the config file of a new task already exists
            if (!_isExisting && ASEUtils.isExistingFile(getFileName())) {
                // This applies to new tasks only. In edit mode the config file already exists by
                // design.
                String msg = new ASEMessageText( //$NON-NLS-1$
                        ASEUtils.getString("ERR_FILE_EXISTS"), getFileName()).toString(); //$NON-NLS-1$
                Support.showError(getConnection(), this.getClass(), getJDialog(), msg);
                return false;
            }

            // errors of same task name
            boolean valid = false;
            try {
                valid = Support.validateObjectName(_qso, getJDialog(), _go.nameTextField);
                // The uniqueness check runs only for new tasks that pass validation.
                if (!_isExisting && valid) {
                    return Support.verifyObjectName(_qso, getJDialog(), _go.nameTextField);
                }
                return valid;
            } catch (SQLException e) {
                // If the check throws, the result is whatever validateObjectName returned before
                // that, which is false when it threw itself.
                return valid;
            }
        }

        /**
         * Update UI based on dialog and wizard setting.<br>
         * Task name or server connection changed.
         */
        @Override
        public void enableComponents() {

            // hide error panel
            _go.messagePanel.setVisible(false);

            // check in order (sa, sso)
            if (!getSO().getConnection().hasSARole()) {
                // The SA role is checked before SSO. The first missing role is the one reported,
                // and showErrorMessage leaves the fields and Next/Finish disabled.
                showErrorMessage(ASEUtils.getString("MSG_NEED_SA_ROLE_TO_QPTUNE")); //$NON-NLS-1$
                return;
            }
            if (!getSO().getConnection().hasSSORole()) {
                showErrorMessage(ASEUtils.getString("MSG_NEED_SSO_ROLE_TO_QPTUNE")); //$NON-NLS-1$
                return;
            }

            // A non-null string from QPTuneSO.init() is treated as an error message and blocks the
            // page in the same way.
            String error = QPTuneSO.init();
            if (error != null) {
                showErrorMessage(error);
                return;
            }
            // enable Buttons: Next, Finish or Cancel
            enableNextButton(isValid() && !isInQPTuneProgress());
            enableFinishButton(isOKToFinish());
            enableCancelButton(!isInQPTuneProgress());
        }

        /**
         * @return true if all fields are valid
         */
        boolean isValid() {
            // An empty name or config file name is invalid. For a new task, a config file that
            // already exists is also invalid, which matches the check in deploy.
            boolean valid = ((_go.nameTextField.getText().length() > 0) && (getFileName().length() > 0));
            if (!_isExisting) {
                valid = valid && (!ASEUtils.isExistingFile(getFileName()));
            }
            return valid;
        }

        /**
         * Initialize UI by task settings
         * 
         * @throws SQLException
         *             if fails to list databases
         */
        private void _init() throws SQLException {
            if (_isExisting) { //Edit
                // set task name
                _go.nameTextField.setText(_qso.getName());

                // In edit mode the config file name cannot be changed: the field is read-only and
                // its browse button and label are hidden.
                _go.configFileEditor.setFileName(_qso.getConfigFile());
                _go.configFileEditor.getTextField().setEditable(false);
                _go.configFileEditor.getButton().setVisible(false);
                _go.configFileEditor.getMultiLineLabel().setVisible(false);

                _go.verboseCheckBox.setSelected(_qso.getVerbose());
            }

            // init dbComboBox
            initDatabases();

            // The saved database can be selected only after initDatabases has filled the combo
            // box.
            if (_isExisting) {
                // set database name in combobox
                _go.databaseComboBox.setSelectedItem(_qso.getDBName());
            }
        }

        /**
         * Config File Editor handles parent window by itself.
         */
        @Override
        public void init() {
            _go.configFileEditor.setParentWindow(getJDialog());
        }

        /**
         * initiate the list of databases
         * 
         * @throws SQLException
         *             if fails to list databases
         */
        private void initDatabases() throws SQLException {
            // get database objects info from Server
            DatabasesCtrSO dbctr = new DatabasesCtrSO(getConnection());

            // add items into dbComboBox and select the database
            Support.initDatabaseDropdown(dbctr.getNormalDBList(1), _go.databaseComboBox, true);
        }

        /**
         * set the database name from database combo box
         * 
         * @return database name
         */
        private String getDBName() {
            // With no selection this returns null, which deploy reports as a missing database.
            Object selectedDatabase = _go.databaseComboBox.getSelectedItem();
            return (selectedDatabase != null) ? selectedDatabase.toString() : null;
        }

        /**
         * Display error message and disable all other components
         * 
         * @param message
         *            Error message
         */
        private void showErrorMessage(String message) {
            _go.messagePanel.setVisible(true);
            _go.messageMultiLineLabel.setText(message);

            // disable other components
            _go.configMultiLineLabel.setEnabled(false);
            _go.nameLabel.setEnabled(false);
            _go.nameTextField.setEnabled(false);
            _go.configFileLabel.setEnabled(false);
            _go.configFileEditor.setEnabled(false);
            _go.databaseLabel.setEnabled(false);
            _go.databaseComboBox.setEnabled(false);
            _go.verboseCheckBox.setEnabled(false);

            enableFinishButton(false);
            enableNextButton(false);
        }

        @Override
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Task settings: the start, end, fix and start statistics config
     */
    public class QPTuneWizConfigPage extends ASEBaseQuickWizardPage {
        private QPTuneWizGOConfigPage _go;

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizConfigPage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGOConfigPage(), ASEUtils.getString("QPTUNE_WIZ_CONFIG_PAGE_TITLE"), new ImageIcon( //$NON-NLS-1$
                    ASEImages.getTuningTaskWizardImage()));
            _go = (QPTuneWizGOConfigPage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);

            _init();
        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_SERVER_CONFIG");//$NON-NLS-1$
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_CONFIG_1503";//$NON-NLS-1$
        }

        /**
         * @return true if all fields are saved into SO
         */
        @Override
        public boolean deploy() {
            _qso.setStartConfig(_go.startEditor.getText());
            _qso.setEndConfig(_go.endEditor.getText());
            _qso.setFixConfig(_go.fixEditor.getText());
            _qso.setStartStatConfig(_go.startStatEditor.getText());
            return true;
        }

        /**
         * Update UI based on dialog and wizard setting.
         */
        @Override
        public void enableComponents() {
            // Each refresh reloads the editors from the SO. This includes the refresh of all pages
            // when a run starts or ends, so text typed here shows only after this page has been
            // deployed.
            _go.startEditor.setText(_qso.getStartConfig());
            _go.endEditor.setText(_qso.getEndConfig());
            _go.fixEditor.setText(_qso.getFixConfig());
            _go.startStatEditor.setText(_qso.getStartStatConfig());

            // enable Buttons: Next, Finish or Cancel
            enableBackButton(!isInQPTuneProgress());
            enableNextButton(!isInQPTuneProgress());
            enableCancelButton(!isInQPTuneProgress());
            enableFinishButton(isOKToFinish());
        }

        /**
         * Initialize UI by task settings
         */
        private void _init() {
            if (_isExisting) { // Edit
                String startConfig = _qso.getStartConfig();
                // A null setting in edit mode shows the initial default. The SO itself keeps null
                // until deploy.
                _go.startEditor.setText(startConfig == null ? _qso.getInitStartConfig() : startConfig);

                String endConfig = _qso.getEndConfig();
                _go.endEditor.setText(endConfig == null ? _qso.getInitEndConfig() : endConfig);

                String fixConfig = _qso.getFixConfig();
                _go.fixEditor.setText(fixConfig == null ? _qso.getInitFixConfig() : fixConfig);

                String startStatConfig = _qso.getStartStatConfig();
                _go.startStatEditor.setText(startStatConfig == null ? _qso.getInitStartStatConfig() : startStatConfig);
            } else { // create
                // A new task stores the defaults in the SO immediately, so they are present even
                // if this page is never deployed.
                _go.startEditor.setText(_qso.getInitStartConfig());
                _qso.setStartConfig(_go.startEditor.getText());
                _go.endEditor.setText(_qso.getInitEndConfig());
                _qso.setEndConfig(_go.endEditor.getText());
                _go.fixEditor.setText(_qso.getInitFixConfig());
                _qso.setFixConfig(_go.fixEditor.getText());
                _go.startStatEditor.setText(_qso.getInitStartStatConfig());
                _qso.setStartStatConfig(_go.startStatEditor.getText());
            }
        }

        @Override
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Page for optimization goals: list of check box.
     */
    public class QPTuneWizModesPage extends ASEBaseQuickWizardPage implements ActionListener, ListSelectionListener, ASAListCheckListener, MouseListener {
        private QPTuneWizGOModesPage _go;
        private ASAIconTextUserData _dss;
        private ASAIconTextUserData _oltp;
        private ASAIconTextUserData _mixed;
        private ASAIconTextData _preDefined;
        private ASAIconTextData _userDefined;

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizModesPage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGOModesPage(), ASEUtils.getString("QPTUNE_WIZ_MODE_PAGE_TITLE"), new ImageIcon( //$NON-NLS-1$
                    ASEImages.getTuningTaskWizardImage()));

            _go = (QPTuneWizGOModesPage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);

            _init();

            _go.modesMultiCheckList.addListSelectionListener(this);
            _go.modesMultiCheckList.addListCheckListener(this);
            _go.modesMultiCheckList.addMouseListener(this);

            _go.addButton.addActionListener(this);
            _go.editButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.upButton.addActionListener(this);
            _go.downButton.addActionListener(this);
            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);

        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_MODES");//$NON-NLS-1$
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_MODES_1503";//$NON-NLS-1$
        }

        @Override
        public void mouseClicked(MouseEvent e) {

            // A double-click edits only where the Edit button could: a selected user-defined goal.
            if (e.getClickCount() > 1 && _go.editButton.isEnabled()) {
                handleEdit();
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {

        }

        @Override
        public void mouseExited(MouseEvent e) {

        }

        @Override
        public void mousePressed(MouseEvent e) {

        }

        @Override
        public void mouseReleased(MouseEvent e) {

        }

        /**
         * handle edit button
         */
        private void handleEdit() {
            // Column 0 of every row holds an ASAIconTextUserData whose userData is the row's
            // OptGoal.
            int row = _go.modesMultiCheckList.getSelectedRow();
            ASAIconTextUserData data = (ASAIconTextUserData) _go.modesMultiCheckList.getRow(row).get(0);
            OptGoal goal = (OptGoal) data.userData;
            QPTuneModeDialog dialog = QPTuneModeDialog.getDialog(getJDialog(), _qso, goal, true);
            if (dialog.render()) {
                goal = dialog.getOptGoal();

                ASAIconTextUserData newData = new ASAIconTextUserData(goal.getDisplayName());
                newData.setUserData(goal);

                // The edited goal replaces the old row at the same index. The new row is checked
                // and always marked user-defined.
                _go.modesMultiCheckList.removeRow(row);
                // insert new goal
                _go.modesMultiCheckList.insertRow(row, true, new Object[] { newData, _userDefined });
                _go.modesMultiCheckList.selectRow(row);
            }
        }

        /**
         * handle add button
         */
        private void handleAdd() {
            // A new goal starts from the "_basic_" template. After it is added it is checked,
            // placed last and selected.
            OptGoal goal = new OptGoal("_basic_",
                    true); //$NON-NLS-1$
            QPTuneModeDialog dialog = QPTuneModeDialog.getDialog(getJDialog(), _qso, goal, false);
            if (dialog.render()) {
                goal = dialog.getOptGoal();
                ASAIconTextUserData newData = new ASAIconTextUserData(goal.getDisplayName());
                newData.setUserData(goal);

                // add new goal to end and select
                _go.modesMultiCheckList.addRow(true, new Object[] { newData, _userDefined });
                int selectedRow = _go.modesMultiCheckList.getRowCount() - 1;
                if (selectedRow >= 0) {
                    _go.modesMultiCheckList.selectRow(selectedRow);
                }
            }
        }

        /**
         * handle remove button
         */
        private void handleRemove() {
            int selectedRow = _go.modesMultiCheckList.getSelectedRow();
            _go.modesMultiCheckList.removeRow(selectedRow);
            int rowCount = _go.modesMultiCheckList.getRowCount();
            // After a removal the selection keeps its index, limited to the new last row. Removing
            // row 2 of three leaves two rows, so row 1 is selected. An empty list leaves nothing
            // selected.
            int lastRow = rowCount - 1;
            if (lastRow >= 0) {
                if (selectedRow > lastRow) {
                    selectedRow = lastRow;
                }
                _go.modesMultiCheckList.selectRow(selectedRow);
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // Moving rows and checking all or none are deployed only when the page is deployed.
            // Add, edit and remove are deployed at once.
            if (source == _go.upButton) {
                Support.moveRows(true, _go.modesMultiCheckList);
            } else if (source == _go.downButton) {
                Support.moveRows(false, _go.modesMultiCheckList);
            } else if (source == _go.selectAllButton) {
                _go.modesMultiCheckList.checkAllRows();
            } else if (source == _go.clearAllButton) {
                _go.modesMultiCheckList.uncheckAllRows();
            } else if (source == _go.addButton) {
                handleAdd();
                // deploy after edit and remove because user may click Finish
                // after those changes
                deploy();
            } else if (source == _go.editButton) {
                handleEdit();
                deploy();
            } else if (source == _go.removeButton) {
                handleRemove();
                deploy();
            }
            enableComponents();
        }

        /**
         * @return true if optimization modes are saved into SO
         */
        @Override
        public boolean deploy() {
            // The SO's goal list is rebuilt in row order. Each goal's enabled flag is taken from
            // the row's check state, and the OptGoal objects held by the rows are modified in
            // place.
            _qso.getOptGoals().clear();
            for (int i = 0; i < _go.modesMultiCheckList.getRowCount(); i++) {
                ASAIconTextUserData data = (ASAIconTextUserData) _go.modesMultiCheckList.getRow(i).get(0);
                OptGoal goal = (OptGoal) data.userData;
                goal.setEnabled(_go.modesMultiCheckList.isRowChecked(i));
                _qso.getOptGoals().add(goal);
            }
            return true;
        }

        /**
         * Update UI based on dialog and wizard setting<br>
         * when click 'Back'
         */
        @Override
        public void enableComponents() {
            int row = _go.modesMultiCheckList.getSelectedRow();
            boolean isRowSelected = (row >= 0);
            //disable edit and remove buttons when pre-defined rows are selected
            boolean isPreDefined = false;
            if (isRowSelected) {
                // A row counts as predefined when its second column shows the localized
                // MSG_PRE_DEFINED text. Such rows cannot be edited or removed.
                isPreDefined = _go.modesMultiCheckList.getStringAt(row, 1).equals(
                        ASEUtils.getString("MSG_PRE_DEFINED")); //$NON-NLS-1$
            }
            _go.removeButton.setEnabled(isRowSelected && !isPreDefined);
            _go.editButton.setEnabled(isRowSelected && !isPreDefined);

            // enable/disable up and down buttons
            _go.upButton.setEnabled(isRowSelected && (_go.modesMultiCheckList.getMinSelectionIndex() > 0));
            // Up needs a selection that does not start at row 0. Down needs one that does not end
            // at the last row.
            int rowCount = _go.modesMultiCheckList.getRowCount();
            _go.downButton.setEnabled(isRowSelected && (_go.modesMultiCheckList.getMaxSelectionIndex() < (rowCount - 1)));

            boolean ok = isValid();

            // enable Buttons: Next, Finish or Cancel
            enableBackButton(!isInQPTuneProgress());
            enableNextButton(ok && !isInQPTuneProgress());
            enableFinishButton(ok && isOKToFinish());
            enableCancelButton(!isInQPTuneProgress());
        }

        /**
         * @return true if at least two optimization modes are checked
         */
        boolean isValid() {
            return (_go.modesMultiCheckList.getCheckedRowCount() > 1);
        }

        /**
         * Pre-define optimization modes so that they can be cached and reused.
         */
        private void initDefaultModes() {
            //Default check list
            OptGoal goal = new OptGoal("allrows_dss",
                    true); //$NON-NLS-1$
            _dss = new ASAIconTextUserData(goal.getDisplayName());
            _dss.setUserData(goal);
            goal = new OptGoal("allrows_oltp",
                    true); //$NON-NLS-1$
            _oltp = new ASAIconTextUserData(goal.getDisplayName());
            _oltp.setUserData(goal);
            goal = new OptGoal("allrows_mix",
                    true); //$NON-NLS-1$
            _mixed = new ASAIconTextUserData(goal.getDisplayName());
            _mixed.setUserData(goal);

            _preDefined = new ASAIconTextData(ASEUtils.getString("MSG_PRE_DEFINED")); //$NON-NLS-1$
            _userDefined = new ASAIconTextData(ASEUtils.getString("MSG_USER_DEFINED")); //$NON-NLS-1$
        }

        /**
         * Initialize modesMultiCheckList content.
         */
        private void _init() {
            // initialize default three
            _go.modesMultiCheckList.clear();
            initDefaultModes();

            // An existing task with saved goals gets its own rows back, with their check states
            // and categories. A new task, or one with no saved goals, starts with the three
            // predefined goals, all checked.
            if (_isExisting && _qso.getOptGoals().size() > 0) {
                ArrayList<OptGoal> goals = _qso.getOptGoals();
                for (int i = 0; i < goals.size(); i++) {
                    OptGoal goal = goals.get(i);
                    ASAIconTextUserData data = new ASAIconTextUserData(goal.getDisplayName());
                    data.setUserData(goal);
                    _go.modesMultiCheckList.addRow(goal.getEnabled(), new Object[] { data,
                            goal.isPredefined() ? _preDefined : _userDefined });
                }
            } else { // Create
                _go.modesMultiCheckList.addRow(true, new Object[] { _dss, _preDefined });
                _go.modesMultiCheckList.addRow(true, new Object[] { _oltp, _preDefined });
                _go.modesMultiCheckList.addRow(true, new Object[] { _mixed, _preDefined });
            }

            // make the column not be seen: create a row and auto-adjust column width, then remove it.
            _go.modesMultiCheckList.addRow(false, new Object[] { _mixed, _userDefined });
            // The temporary row carries the user-defined label, so column 1 is also wide enough
            // for that label when only predefined rows are present.
            _go.modesMultiCheckList.setColumnWidthToFit(1);
            _go.modesMultiCheckList.removeRow(_go.modesMultiCheckList.getRowCount() - 1);
        }

        /**
         * Call enableComponents when optimization goal selection changes.
         * 
         * @param evt
         *            ListSelectionEvent
         */
        @Override
        public void valueChanged(ListSelectionEvent evt) {
            enableComponents();
        }

        /**
         * Call enableComponents when optimization goal check states change.
         * 
         * @param evt
         *            ASAListCheckEvent
         */
        @Override
        public void valueChanged(ASAListCheckEvent evt) {
            enableComponents();
        }

        @Override
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Page for application and script files.
     */
    class QPTuneWizApplicationPage extends ASEBaseQuickWizDocPage implements ActionListener {
        private QPTuneWizGOApplicationPage _go;

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizApplicationPage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGOApplicationPage(), ASEUtils.getString("MSG_APPLICATION"), new ImageIcon( //$NON-NLS-1$
                    ASEImages.getTuningTaskWizardImage()));

            _go = (QPTuneWizGOApplicationPage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);

            _init();

            _go.isqlButton.addActionListener(this);
            _go.runButton.addActionListener(this);
            _go.appEditor.addDocumentListener(this);
            _go.scriptFileEditor.addDocumentListener(this);
            _go.appCheckBox.addActionListener(this);
            _go.scriptFileCheckBox.addActionListener(this);
        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_RUNNING_APPS");//$NON-NLS-1$
        }

        /**
         * Initialize file editors from settings of last edit.
         */
        private void _init() {
            // In edit mode the saved paths are used. Otherwise, or when a saved path is null, the
            // paths last used with the run and ISQL buttons are used.
            String path = (_isExisting && _qso.getAppPath() != null) ? _qso.getAppPath() : _qso.getLastAppPath();
            String file = (_isExisting && _qso.getScriptPath() != null) ? _qso.getScriptPath() : _qso
                    .getLastScriptPath();

            _go.appEditor.setFileName(path);
            _go.scriptFileEditor.setFileName(file);

            // The checkboxes are restored only for an existing task. A new task keeps the panel's
            // initial states.
            if (_isExisting) {
                _go.appCheckBox.setSelected(_qso.getAppEnabled());
                _go.scriptFileCheckBox.setSelected(_qso.getScriptEnabled());
            }
        }

        /**
         * Config File Editor handles parent window by itself.
         */
        @Override
        public void init() {
            _go.appEditor.setParentWindow(getJDialog());
            _go.scriptFileEditor.setParentWindow(getJDialog());
        }

        @Override
        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == _go.runButton) {
                try {
                    String appPath = _go.appEditor.getFileName();
                    // The path is remembered as the last application only if runApp does not
                    // throw.
                    _qso.runApp(appPath, true);

                    // save the last path of app
                    ProfileHelper.setPreference("Setting.LastTuningApp", appPath); //$NON-NLS-1$
                } catch (IOException ex) {
                    // A failed read or open of the script leaves the remembered script path
                    // unchanged.
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
                }
            } else if (source == _go.isqlButton) {
                String scriptPath = _go.scriptFileEditor.getFileName();
                try {
                    // read file content
                    String content = Support.readSQLFile(scriptPath);

                    // execute in ISQL
                    Support.getProvider().openDBISQL(getJDialog(), getConnection(), _qso.getDBName(), content, false);

                    // save script file
                    ProfileHelper.setPreference("Setting.LastTuningScript", scriptPath); //$NON-NLS-1$

                } catch (IOException ex) {
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
                }
            } else if (source == _go.appCheckBox) {
                // request focus
                if (_go.appCheckBox.isSelected()) {
                    _go.appEditor.getTextField().requestFocus();
                }
                enableComponents();
            } else if (source == _go.scriptFileCheckBox) {
                // request focus
                if (_go.scriptFileCheckBox.isSelected()) {
                    _go.scriptFileEditor.getTextField().requestFocus();
                }
                enableComponents();
            }
        }

        /**
         * @return true if all fields are saved into SO
         */
        @Override
        public boolean deploy() {
            _qso.setAppPath(_go.appEditor.getFileName());
            _qso.setScriptPath(_go.scriptFileEditor.getFileName());
            _qso.setAppEnabled(_go.appCheckBox.isSelected());
            _qso.setScriptEnabled(_go.scriptFileCheckBox.isSelected());
            return true;
        }

        /**
         * Update UI based on dialog and wizard setting.<br>
         */

        @Override
        public void enableComponents() {
            // Set the checkboxes, file editors and run buttons
            boolean appChecked = _go.appCheckBox.isSelected();
            _go.appEditor.setEnabled(appChecked);

            boolean appFileExists = ASEUtils.isExistingFile(_go.appEditor.getFileName());
            // The run and ISQL buttons depend only on whether the file exists, not on its
            // checkbox.
            _go.runButton.setEnabled(appFileExists);

            boolean scriptChecked = _go.scriptFileCheckBox.isSelected();
            _go.scriptFileEditor.setEnabled(scriptChecked);
            boolean scriptFileExists = ASEUtils.isExistingFile(_go.scriptFileEditor.getFileName());
            _go.isqlButton.setEnabled(scriptFileExists);

            // enable Buttons: Next, Finish or Cancel
            enableBackButton(!isInQPTuneProgress());
            enableNextButton(isValid() && !isInQPTuneProgress());
            enableCancelButton(!isInQPTuneProgress());
            enableFinishButton(isOKToFinish());
        }

        boolean isValid() {
            boolean appChecked = _go.appCheckBox.isSelected();
            boolean appFileExists = ASEUtils.isExistingFile(_go.appEditor.getFileName());
            // A checked option needs an existing file. An unchecked option is always valid, so
            // leaving both unchecked is valid.
            boolean validAppFile = !(appChecked && !appFileExists);

            boolean scriptChecked = _go.scriptFileCheckBox.isSelected();
            boolean scriptFileExists = ASEUtils.isExistingFile(_go.scriptFileEditor.getFileName());
            boolean validScriptFile = !(scriptChecked && !scriptFileExists);

            return validAppFile && validScriptFile;
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_APPLICATION_1503";//$NON-NLS-1$
        }

    }

    /**
     * Task settings: query metrics and collection delay.
     */
    public class QPTuneWizCollectionPage extends ASEBaseQuickWizDocPage implements ActionListener {
        private QPTuneWizGOCollectionPage _go;

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizCollectionPage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGOCollectionPage(), ASEUtils.getString("QPTUNE_WIZ_COLLECTION_PAGE_TITLE"), //$NON-NLS-1$
                    new ImageIcon(ASEImages.getTuningTaskWizardImage()));

            _go = (QPTuneWizGOCollectionPage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);

            _init();

            _go.delayCheckBox.addActionListener(this);
        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_COLLECTION");//$NON-NLS-1$
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_COLLECTION_1503";//$NON-NLS-1$
        }

        /**
         * @return always true
         */
        @Override
        public boolean deploy() {
            // The delay is stored in minutes, and 0 means no delay. Task.collect converts it to
            // seconds.
            if (_go.delayCheckBox.isSelected()) {
                _qso.setCollectDelay(_go.delaySpinBox.getValue());
            } else {
                _qso.setCollectDelay(0);
            }

            if (_go.fullRadioButton.isSelected()) {
                _qso.setCollectOption("collect_full"); //$NON-NLS-1$
            } else {
                _qso.setCollectOption("collect"); //$NON-NLS-1$
            }

            // With no selected field, the eval field set earlier in the SO is kept.
            Object field = _go.evalFieldComboBox.getSelectedUserData();
            if (field != null) {
                _qso.setEvalField(field.toString());
            }
            return true;
        }

        /**
         * Initialize UI by task settings.
         */
        private void _init() {
            // add items to evalFieldComboBox
            ArrayList<String[]> fields = QPTuneSO.getEvalFields();
            // Each entry is a pair: element 0 is the displayed text and element 1 is the stored
            // value.
            for (int i = 0; i < fields.size(); i++) {
                String[] fieldName = fields.get(i);
                _go.evalFieldComboBox.addItem(new ASATextUserData(fieldName[0], fieldName[1]));
            }
            _go.evalFieldComboBox.setSelectedItem(ASEUtils.getString("QMETRICS_ELAP_AVG")); //$NON-NLS-1$

            _go.optgoalRadioButton.setSelected(true);

            if (_isExisting) {
                // set collect option
                String option = _qso.getCollectOption();
                if (option != null) {
                    // A stored option that matches neither value leaves both radio buttons
                    // unselected.
                    _go.optgoalRadioButton.setSelected(option.equals("collect")); //$NON-NLS-1$
                    _go.fullRadioButton.setSelected(option.equals("collect_full")); //$NON-NLS-1$
                }

                // set collect delay
                if (_qso.getCollectDelay() > 0) {
                    // The delay is restored only when it is positive. Otherwise the checkbox keeps
                    // its initial state.
                    _go.delayCheckBox.setSelected(true);
                    _go.delaySpinBox.setValue(_qso.getCollectDelay());
                }

                // set eval field name
                if (_qso.getEvalField() != null) {
                    _go.evalFieldComboBox.setSelectedUserData(_qso.getEvalField());
                }
            }
        }

        @Override
        public void init() {
            enableComponents();
        }

        @Override
        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            enableComponents();
        }

        /**
         * Update components on page.
         */
        @Override
        public void enableComponents() {

            // enable spinbox and time label if delay is selected.
            boolean delayOn = _go.delayCheckBox.isSelected();
            _go.delaySpinBox.setEnabled(delayOn);
            _go.minutesLabel.setEnabled(delayOn);
            if (delayOn) {
                _go.delaySpinBox.requestFocusInWindow();
            }

            // enable Buttons: Next, Finish or Cancel
            enableBackButton(!isInQPTuneProgress());
            enableNextButton(!isInQPTuneProgress());
            enableFinishButton(isOKToFinish());
            enableCancelButton(!isInQPTuneProgress());
        }

    }

    /**
     * Query comparison settings: Percentage, value, sort and result summary file.
     */
    public class QPTuneWizComparisonPage extends ASEBaseQuickWizDocPage implements ActionListener {
        private QPTuneWizGOComparisonPage _go;

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizComparisonPage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGOComparisonPage(), ASEUtils.getString("QPTUNE_WIZ_COMPARISON_PAGE_TITLE"), //$NON-NLS-1$
                    new ImageIcon(ASEImages.getTuningTaskWizardImage()));

            _go = (QPTuneWizGOComparisonPage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);

            _init();

            _go.resultFileEditor.addDocumentListener(this);
            _go.previewButton.addActionListener(this);
        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_COMPARISON"); //$NON-NLS-1$//$NON-NLS-1$
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_COMPARISON_1503";//$NON-NLS-1$
        }

        /**
         * Initialize UI by task settings.
         */
        private void _init() {
            if (_isExisting) {
                _go.percentSpinBox.setValue(_qso.getThresholdPercent());
                _go.valueSpinBox.setValue(_qso.getThresholdValue());
                _go.sortCheckBox.setSelected(_qso.getSortBySize());
                String resultFile = _qso.getResultFile();
                // A null or empty saved result file leaves the editor's initial value in place.
                if (resultFile != null && !resultFile.isEmpty()) {
                    _go.resultFileEditor.setFileName(resultFile);
                }
            }
        }

        /**
         * Config File Editor handles parent window by itself.
         */
        @Override
        public void init() {
            // set default
            String fileName = _namePage.getFileName();
            // The result file chooser starts in the config file's directory, but only when that
            // directory exists.
            String dir = ASEUtils.getDirectoryFromPath(fileName);
            if (ASEUtils.isExistingDirectory(dir)) {
                _go.resultFileEditor.setInitFilePath(dir);
            }
            _go.resultFileEditor.setParentWindow(getJDialog());
        }

        /**
         * update SO based on the UI change.
         */
        private void setValues() {
            _qso.setThresholdPercent(_go.percentSpinBox.getValue());
            _qso.setThresholdValue(_go.valueSpinBox.getValue());
            _qso.setSortBySize(_go.sortCheckBox.isSelected());
            _qso.setResultFile(getResultFileName());
        }

        /**
         * onWizardFinish: save the UI values into SO.
         */
        @Override
        public boolean onWizardFinish() {
            // For the same reason as onWizardNext, Finish must copy this page's values into the SO
            // itself.
            setValues();
            return true;
        }

        /**
         * onWizardNext: save the UI values into SO and start the tuning task.
         */
        @Override
        public int onWizardNext() {
            // This page does not override deploy, so its thresholds, sort flag and result file
            // reach the SO only through setValues. They must be set before deployAll and before
            // the task reads them.
            setValues();

            // deploy before execution
            if (!deployAll()) {
                // If any page fails to deploy, the task does not start and -1 is returned.
                return -1;
            }
            // disable Buttons: Next and Finish
            enableNextButton(false);
            // Next and Finish stay disabled until the task ends and handleInProgress(false)
            // refreshes every page.
            enableFinishButton(false);

            // start the tuning task
            QPTuneWizard.this._task = new Task(QPTuneSO.CompareOption.COMPARE);
            // The result page gets the SwingWorker's progress events. Only events from the Task
            // currently held in _task update its progress bar.
            QPTuneWizard.this._task.addPropertyChangeListener(QPTuneWizard.this._resultPage);
            // execute() returns at once and the work runs in Task.doInBackground, so 0 is returned
            // while the task is still running.
            QPTuneWizard.this._task.execute();

            // show progress bar
            QPTuneWizard.this._resultPage._go.progressBar.setVisible(true);

            return 0;
        }

        @Override
        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        /**
         * only work for Preview button
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.previewButton) {

                // update the data into so object,
                // because the generated qptune command needs these values
                setValues();

                // The preview shows only the commands that execute(true, ...) produces. Any
                // failure, including one in deployAll or execute, shows no dialog.
                if (deployAll()) {
                    ArrayList<String> output;
                    try {
                        output = _qso.execute(true, getJDialog());
                        previewCommands(getJDialog(), ASEUtils.getString("MSG_EXECUTE"), output); //$NON-NLS-1$
                    } catch (Exception e1) {
                        //do nothing
                    }
                }
            }
            enableComponents();
        }

        /**
         * @return result summary file name
         */
        private String getResultFileName() {
            return _go.resultFileEditor.getFileName();
        }

        /**
         * Show preview button visible, setting Execute button for 'Finish' button.
         */
        @Override
        public void enableComponents() {
            // The same standard button is labelled Execute here and set back to Next on the result
            // page. Its Next action on this page is onWizardNext, which starts the task.
            JButton finishButton = getDialogSupport().getStandardButtonById(32);
            finishButton.setText(ASEUtils.getString("MSG_EXECUTE"));//$NON-NLS-1$
            // Clearing the preferred size lets the button size itself to the new, possibly longer
            // label.
            finishButton.setPreferredSize(null);

            // Only an empty name counts as no result file. Whether the file exists is not checked
            // here.
            boolean hasResultFile = !getResultFileName().isEmpty();

            String errMsg = getErrorMessageForInvalidPage();
            if (errMsg == null) {
                _go.iconLabel.setVisible(false);
                _go.executeLabel.setText(ASEUtils.getString("QPTUNE_WIZ_SENT_EXECUTE")); //$NON-NLS-1$
                _go.finishLabel.setVisible(true);
            } else {
                _go.iconLabel.setVisible(true);
                _go.executeLabel.setText(errMsg);
                _go.finishLabel.setVisible(false);
            }
            _go.previewButton.setEnabled(hasResultFile && !isInQPTuneProgress() && isOKToFinish());

            // enable Buttons: Next, Finish or Cancel
            enableBackButton(!isInQPTuneProgress());
            // Execute also needs a result summary file name. Finish does not.
            enableNextButton(hasResultFile && isOKToFinish());
            enableCancelButton(!isInQPTuneProgress());
            enableFinishButton(isOKToFinish());
        }
    }

    /**
     * Check result page: text editor, default optimization goal checkbox, fix button, verify buttons: compare and
     * result buttons
     */
    public class QPTuneWizResultPage extends ASEBaseQuickWizardPage implements ActionListener, PropertyChangeListener {
        private QPTuneWizGOResultPage _go;

        /**
         * The regex tries \r\n first, so a CRLF pair counts as one break. For example, "a\r\nb"
         * splits into ["a", "b"], not ["a", "", "b"]. String.split also drops trailing empty
         * strings, so a final line break adds no blank line.
         */
        private static final String NEWLINE = "\r\n|\r|\n"; //$NON-NLS-1$

        /**
         * Constructor
         * 
         * @param wiz
         *            Query Tuning Wizard
         */
        public QPTuneWizResultPage(QPTuneWizard wiz) {
            super(wiz, new QPTuneWizGOResultPage(), ASEUtils.getString("QPTUNE_WIZ_RESULTS_PAGE_TITLE"), new ImageIcon( //$NON-NLS-1$
                    ASEImages.getTuningTaskWizardImage()));
            _go = (QPTuneWizGOResultPage) getJPanel();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            _go.fixButton.addActionListener(this);
            _go.previewButton.addActionListener(this);
            _go.verifyButton.addActionListener(this);
            if (ASEUtils.isDesktopSupported(Desktop.Action.EDIT)) {
                _go.openButton.addActionListener(this);
            }
            // The open button is visible only if it received a listener, which happens only when
            // the desktop supports EDIT.
            ActionListener[] listeners = _go.openButton.getActionListeners();
            _go.openButton.setVisible(listeners != null && listeners.length > 0);
        }

        /**
         * @return message on top of dialog
         */
        @Override
        public String getQuickWizardPageDescription() {
            return ASEUtils.getString("QPTUNE_WIZ_SENT_RESULTS_INTRO");//$NON-NLS-1$
        }

        @Override
        public String getHelpID() {
            return "HELP_QPTUNE_WIZ_RESULTS_1503";//$NON-NLS-1$
        }

        /**
         * Reset text to 'Next' when coming back to this page.
         */
        @Override
        public void enableComponents() {
            // update dialog button text & visibility
            JButton nextButton = getDialogSupport().getStandardButtonById(32);
            // This undoes the Execute label set by the comparison page. Next stays disabled
            // because this is the last page.
            nextButton.setText(ASEUtils.getString("STR_WIZ_NEXT_BUTTON")); //$NON-NLS-1$
            nextButton.setEnabled(false);

            //show summary file
            _go.resultsTextLabel.setText(_qso.getResultFile());

            //hide verify and fix buttons if summary file does not exist,
            //otherwise show them
            String file = _go.resultsTextLabel.getText().trim();
            // A blank or missing summary file hides the fix, preview, verify and default-goal
            // controls, and switches the message to the no-fix text.
            boolean remove = file.isEmpty() || !ASEUtils.isExistingFile(file);
            _go.defaultOptGoalCheckBox.setVisible(!remove);
            _go.fixButton.setVisible(!remove);
            _go.previewButton.setVisible(!remove);
            _go.verifyButton.setVisible(!remove);
            _go.messageMultiLineLabel.setText(remove ? ASEUtils.getString("QPTUNE_WIZ_SENT_NO_FIX") //$NON-NLS-1$
                    : ASEUtils.getString("QPTUNE_WIZ_SENT_FIX")); //$NON-NLS-1$

            // Open, fix, verify, preview and the default-goal checkbox are all disabled when the
            // file is missing or qptune is running.
            boolean onlyOpen = remove || isInQPTuneProgress();
            //disable buttons if no summary file or qptune is running
            _go.openButton.setEnabled(!onlyOpen);
            _go.fixButton.setEnabled(!onlyOpen);
            String errMsg = getErrorMessageForInvalidPage();
            if (errMsg == null) {
                _go.iconLabel.setVisible(false);
                _go.verifyLabel.setText(ASEUtils.getString("QPTUNE_WIZ_SENT_VERIFY")); //$NON-NLS-1$
                _go.finishLabel.setVisible(true);
            } else {
                _go.iconLabel.setVisible(true);
                _go.verifyLabel.setText(errMsg);
                _go.finishLabel.setVisible(false);
            }
            _go.verifyButton.setEnabled(!onlyOpen && isOKToFinish());
            _go.defaultOptGoalCheckBox.setEnabled(!onlyOpen);
            _go.previewButton.setEnabled(!onlyOpen && isOKToFinish());

            // enable Buttons: Back, Finish or Cancel
            enableBackButton(!isInQPTuneProgress());
            enableCancelButton(!isInQPTuneProgress());
            enableFinishButton(isOKToFinish());
        }

        //copy content from collection page and comparison page to result page
        public void appendLines(ArrayList<String> lines) {
            for (int i = 0; i < lines.size(); i++) {
                String _line = lines.get(i);
                String[] split = _line.split(NEWLINE);
                for (int j = 0; j < split.length; j++) {
                    appendLine(split[j]);
                }
            }
        }

        public void appendLine(String line) {
            // Every line is written with '\n' whatever its original separator was, so the editor
            // text always uses one line-end style.
            appendText(line + '\n');
        }

        //make difference on the style of text and shown on result page
        public void appendText(String line) {
            // Lines are styled by their prefix. The localized executing prefix is shown in
            // italics, the improvement line in bold blue, and two progress messages are dropped
            // entirely. Because the match is a prefix match, a change to any of these output texts
            // silently changes the styling.
            if (line.startsWith(ASEUtils.getString("QPTUNE_WIZ_LABC_EXECUTING"))) { //$NON-NLS-1$
                appendItalicText(line);
            } else if (line.startsWith("Query count improved")) { //$NON-NLS-1$
                appendBlueText(line);
            } else if (line.startsWith("It will start collecting process in") || line.startsWith("Program is on hold") ) { //$NON-NLS-1$
            	// these lines are skipped
            } else {
                appendPlainText(line);
            }
        }

        private void appendPlainText(String line) {
            StyledDocument doc = (StyledDocument) _go.resultTextEditor.getDocument();
            try {
                // Inserting at getLength() is always a valid offset, so the ignored exception is
                // not expected here.
                doc.insertString(doc.getLength(), line, null);
            } catch (BadLocationException e) {
            }
        }

        private void appendBlueText(String line) {
            StyledDocument doc = (StyledDocument) _go.resultTextEditor.getDocument();
            try {
                SimpleAttributeSet sas = new SimpleAttributeSet();
                StyleConstants.setBold(sas, true);
                StyleConstants.setForeground(sas, Color.blue);
                doc.insertString(doc.getLength(), line, sas);
            } catch (BadLocationException e) {
            }
        }

        private void appendItalicText(String line) {
            StyledDocument doc = (StyledDocument) _go.resultTextEditor.getDocument();
            try {
                SimpleAttributeSet sas = new SimpleAttributeSet();
                StyleConstants.setItalic(sas, true);
                doc.insertString(doc.getLength(), line, sas);
            } catch (BadLocationException e) {
            }
        }

        public void clearText() {
            _go.resultTextEditor.setText(""); //$NON-NLS-1$
        }

        public String getText() {
            return _go.resultTextEditor.getText();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            Object source = evt.getSource();
            if (source == _go.openButton) {
                try {
                    String summaryFilePath = _go.resultsTextLabel.getText();
                    ASEUtils.desktopOpen(summaryFilePath, Desktop.Action.EDIT);
                } catch (IOException e) {
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
                }
            } else if (source == _go.fixButton) {
                // deploy before execution to pick up latest changes
                deployAll();

                // A confirmed fix dialog appends its output to the result log. A cancelled dialog
                // leaves the log unchanged.
                QPTuneFixConfirmDialog dialog = QPTuneFixConfirmDialog.getDialog((QPTuneWizard) getParent(), _qso);
                if (dialog.render()) {

                    ArrayList<String> fixOut = dialog.getFixOutput();
                    // copy result summary to text editor
                    appendLines(fixOut);
                }
            } else if (source == _go.previewButton) {
                // deploy before execution to pick up latest changes
                deployAll();
                ArrayList<String> out;
                try {
                    // The preview lists the collect commands for the fixed goal followed by the
                    // verify commands, both in preview mode. Any exception means no dialog is
                    // shown.
                    out = _qso.startCollect(OptGoal.getFixedGoal(_qso.getName()), true,
                            QPTuneSO.CompareOption.VERIFY_COMPARE, getJDialog());

                    out.addAll(_qso.verify(true));
                    previewCommands(getJDialog(), ASEUtils.getString("QPTUNE_WIZ_BTTN_VERIFY"), out); //$NON-NLS-1$
                } catch (Exception e1) {
                    //do nothing
                }
            } else if (source == _go.verifyButton) {
                // deploy before execution to pick up latest changes
                deployAll();

                // task
                QPTuneWizard.this._task = new Task(QPTuneSO.CompareOption.VERIFY_COMPARE);
                // Unlike the comparison page, this passes the result page itself as the listener.
                QPTuneWizard.this._task.addPropertyChangeListener(this);
                QPTuneWizard.this._task.execute();

                // show progress bar
                QPTuneWizard.this._resultPage._go.progressBar.setVisible(true);
            }
            enableComponents();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Events from an earlier Task are ignored once _task has been replaced.
            if (evt.getSource() == QPTuneWizard.this._task) {
                Object value = evt.getNewValue();
                // SwingWorker also fires "state" events, whose values are not Integers. This check
                // keeps only the progress values, which run from 0 to 100.
                if (value instanceof Integer) {
                    int progress = ((Integer) value).intValue();
                    _go.progressBar.setValue(progress);
                }
            }

        }

        /**
         * Initialize the Result dialog with existing task result.
         */
        @Override
        public void init() {
            if (_isExisting) {
                _go.defaultOptGoalCheckBox.setSelected(_qso.getDefaultOptGoals());

                // copy result summary to text editor
                String content = _qso.getCompareOutput();
                // The saved compare output is split with the same pattern used for live output, so
                // reloaded text looks like freshly appended text.
                String[] split = content.split(QPTuneWizResultPage.NEWLINE);
                for (int j = 0; j < split.length; j++) {
                    appendLine(split[j]);
                }
            }
        }

        /**
         * @return true if all fields are saved into SO
         */
        @Override
        public boolean deploy() {
            _qso.setDefaultOptGoals(_go.defaultOptGoalCheckBox.isSelected());
            // The log shown in the editor is what gets saved as the compare output on Finish.
            _qso.setCompareOutput(_go.resultTextEditor.getText());
            return true;
        }
    }

    /**
     * Delay Timer for <collection delay> to display wait message to result page
     */
    class DelayTimerListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The message shows the remaining delay in seconds before it is reduced by 10.
            String delayMessage = new ASEMessageText(
                    ASEUtils.getString("QPTUNE_WIZ_SENT_COLLECTION_DELAY_FOR"), String.valueOf(_delay)).toString(); //$NON-NLS-1$
            _resultPage.appendLine(delayMessage);
            // This matches the 10000 ms timer interval. _delay is a wizard field shared with
            // Task.collect, which resets it for each goal.
            _delay -= 10; //delay interval is 10 seconds
        }
    }

    /**
     * The value is in seconds. It is set by Task.collect and counted down by DelayTimerListener.
     */
    int _delay = 0;

    /**
     * Task is time-consuming because it includes four procedures: create task, collection, comparison, and verification.
     * SwingWorker will take care of user interface and show progress bar.
     */
    class Task extends SwingWorker<String, Void> {
        private QPTuneSO.CompareOption _option;

        /**
         * Constructor
         * 
         * @param option
         *            Comparison or Verification
         */
        public Task(QPTuneSO.CompareOption option) {
            _option = option;
        }

        @Override
        public String doInBackground() {

            // disable dialog
            _resultPage.getJDialog().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            try {
                // disable components, on the event thread that owns them
                SwingUtilities.invokeAndWait(() -> handleInProgress(true));

                // start to execute qptune
                setProgress(0);

                if (_option == QPTuneSO.CompareOption.COMPARE) {
                    // create config and task
                    _qso.create();
                    // In COMPARE mode the task and its config file are created before anything
                    // runs, and the parent folder is refreshed so the new task appears.
                    _qso.createConfigFile();
                    // Marking the task as existing here matters for the rest of the wizard.
                    // createConfigFile has just written the config file, and for a new task both
                    // the name page's isValid and its deploy reject an existing config file.
                    // Without this, Finish and any later deployAll would fail on the file this run
                    // created. deploy() also removes _oldTask only when this flag is true.
                    _isExisting = true;
                    // update UI
                    QPTuneDetailsBO bo = (QPTuneDetailsBO) getDetailsParent();
                    bo.refresh();
                }

                // Reaching 10 means creation is done, and in verify mode it is the start point.
                // The collections then add up to 80 more, and 100 is set only after compare
                // succeeds.
                setProgress(10);

                // clear Result Dialog output
                _resultPage.clearText();

                // execute <qptune options> to collection
                collect();

                // execute <qptune options> to compare without verification
                compare();

                // completed progress bar
                setProgress(100);

            } catch (Exception e) {
                // A failure ends the run at the step that threw it. Its message goes into the log,
                // and the partial log is still saved as the compare output below.
                _resultPage.appendLine(e.getMessage());
            }

            //save the compare result into SO
            _qso.setCompareOutput(_resultPage.getText());
            // The text shown in the result editor becomes the task's compare output, whether the
            // run succeeded or not.
            return _qso.getCompareOutput();
        }

        /**
         * Execute "qptune collect"
         * 
         * @throws Exception
         *             if fails to execute qptune collect
         */
        private void collect() throws Exception {
            // In verify mode the single fixed goal gets the full 80, so progress goes 10, 90 and
            // then 100.
            int progress = 80; //20+80=100; other 20% for create/compare
            ArrayList<OptGoal> goals = new ArrayList<OptGoal>();
            if (_option == QPTuneSO.CompareOption.COMPARE) {
                // Integer division shares the 80 points evenly among the enabled goals. With 3
                // enabled goals each adds 80 / 3 = 26, so progress goes 10, 36, 62, 88 and then
                // jumps to 100. Next on the comparison page requires isOKToFinish, which requires
                // at least two checked rows on the modes page. The modes page's deploy turns those
                // checked rows into enabled goals, so at least two goals are enabled by the time
                // this runs.
                progress = progress / _qso.getNumberOfEnabledOptGoals();//add progress on each collection goal
                goals.addAll(_qso.getOptGoals());
            } else {
                // Verify mode always runs one goal, derived from the task name.
                goals.add(OptGoal.getFixedGoal(_qso.getName()));
            }

            for (int i = 0; i < goals.size(); i++) {
                OptGoal goal = goals.get(i);
                // In COMPARE mode all goals are walked, but unchecked ones are skipped and add no
                // progress.
                if (goal.getEnabled()) {
                    ///start a new iteration
                    _resultPage.appendLine(ASEUtils.getString("QPTUNE_WIZ_LABC_EXECUTING") + goal.getDisplayName() //$NON-NLS-1$
                            + " [" + Calendar.getInstance().getTime().toString() + "]");//$NON-NLS-1$ //$NON-NLS-2$

                    //display the message of delay 
                    _delay = _qso.getCollectDelay() * 60; // delay is in minutes, counted down in seconds
                    // The collect delay is stored in minutes and counted down in seconds. A delay
                    // of 2 gives _delay = 120. DelayTimerListener then appends 120, 110, 100 and
                    // so on, one value every 10 seconds, until startCollect returns and the timer
                    // stops.
                    Timer timer = null;
                    if (_delay > 0) {
                        // The first tick comes only after 10 seconds, and it shows the full delay
                        // value. The timer fires on the event thread while startCollect blocks
                        // this background thread.
                        timer = new Timer(10000, new DelayTimerListener()); //delay interval is 10 seconds
                        timer.start();
                    }

                    //invoke application and script
                    if (_qso.getAppEnabled() && ASEUtils.isExistingFile(_qso.getAppPath())) {
                        _resultPage.appendLine(ASEUtils.getString("QPTUNE_WIZ_LABC_EXECUTING") + _qso.getAppPath()); //$NON-NLS-1$
                    }
                    if (_qso.getScriptEnabled() && ASEUtils.isExistingFile(_qso.getScriptPath())) {
                        _resultPage
                                .appendLine(ASEUtils.getString("QPTUNE_WIZ_LABC_EXECUTING") + _qso.getScriptPath()); //$NON-NLS-1$
                    }

                    //start collection process
                    ArrayList<String> collectOut;
                    try {
                        collectOut = _qso.startCollect(goal, false, _option, getJDialog());
                    } finally {
                        // The countdown stops as soon as collection returns or fails, whatever
                        // value _delay has reached, so the listed values may never reach zero.
                        if (timer != null) {
                            timer.stop();
                        }
                    }
                    //copy result to result page
                    _resultPage.appendLines(collectOut);
                    //add progress
                    setProgress(getProgress() + progress);
                }
            } //end of for loop
        }

        /**
         * Execute "qptune compare"
         * 
         * @throws Exception
         *             if fails to execute qptune compare
         */
        private void compare() throws Exception {
            ArrayList<String> out;
            String cmd;
            if (_option == QPTuneSO.CompareOption.VERIFY_COMPARE) {
                cmd = ASEUtils.getString("QPTUNE_WIZ_BTTN_VERIFY"); //$NON-NLS-1$
                out = _qso.verify(false);
            } else {
                cmd = ASEUtils.getString("QPTUNE_WIZ_COMPARISON_PAGE_TITLE"); //$NON-NLS-1$
                out = _qso.compare(false, _option);
            }

            // This header is appended after the command has already run. It still lands above that
            // command's output, but its timestamp is the completion time, not the start time.
            _resultPage.appendLine(ASEUtils.getString("QPTUNE_WIZ_LABC_EXECUTING") + cmd + " [" //$NON-NLS-1$ //$NON-NLS-2$
                    + Calendar.getInstance().getTime().toString() + "]");//$NON-NLS-1$
            //copy result to result page
            _resultPage.appendLines(out);
        }

        /**
         * In done function: close the system hour glass and change back to default cursor.
         */
        @Override
        public void done() {
            // done() runs on the event thread after doInBackground returns, whether it succeeded
            // or not, so the cursor, the progress bar and the inputs are always restored.
            _resultPage.getJDialog().setCursor(null);
            _resultPage._go.progressBar.setVisible(false);
            handleInProgress(false); //enable inputs
        }

        /**
         * Enable or diable the inputs.
         * 
         * @param inProgress
         *            true if disable the inputs
         */
        public void handleInProgress(boolean inProgress) {
            // The flag is set before the pages are refreshed, so each page's enableComponents
            // reads the new state.
            setInQPTuneProgress(inProgress);
            //enable inputs
            for (int i = 0; i < _pages.size(); i++) {
                _pages.get(i).enableComponents();
            }
        }
    }
}
