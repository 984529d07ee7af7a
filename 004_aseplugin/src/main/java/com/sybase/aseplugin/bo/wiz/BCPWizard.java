/*
 * Builds and runs bcp command lines that copy the rows of tables, a view, or the partitions of one
 * table to or from data files, driven by a wizard of three or four pages. Each page writes the
 * user's choices into the wizard's shared fields through setters, and the objects page rebuilds
 * _vObjects (one BCP entry per command) on every edit. On finish, deploy asks before overwriting
 * existing output files and then starts a background thread. That thread turns each entry into an
 * argument array through getBCPCommands, runs it with the password on standard input, and posts
 * the framed commands and their output to a log editor on the event thread.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.BCPWizGOCopyFormatPage;
import com.sybase.aseplugin.go.wiz.BCPWizGOFileFormatPage;
import com.sybase.aseplugin.go.wiz.BCPWizGOIdentityPage;
import com.sybase.aseplugin.go.wiz.BCPWizGOSelectObjectsPage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;

/**
 * Wizard dialog that owns all bcp settings; its inner pages read and write these fields directly
 * or through the setters, so every page must be built with this wizard as its outer instance.
 */
public class BCPWizard extends ASEBaseWizardDialog2 {

    /**
     * Assigned in getPages each time it is called; _identityPage stays null unless some target
     * table has an identity column.
     */
    private BCPWizObjectsPage _objectsPage;
    private BCPWizFileFormatPage _fileFormatPage;
    private BCPWizCopyFormatPage _copyFormatPage;
    private BCPWizIdentityPage _identityPage;

    /**
     * Exactly one of these is non-null, chosen by the constructor used, and most code picks its
     * connection, names or database by testing _tableSO != null.
     */
    private TableSO _tableSO = null;
    private ViewSO _viewSO = null;
    private ASConnection _asConn;
    /**
     * Selected items: cast to TableBO in getPages and to ASEBaseItem2 in fillTable.
     */
    private ArrayList _targets;
    /**
     * True when exactly one target was selected, in which case that single table is handled per
     * partition; the view constructor never sets it, so views are never partitioned.
     */
    private boolean _isPartition;
    /**
     * Left false by the view constructor, so a view wizard always builds "out" commands.
     */
    private boolean _isBCPIn;

    /**
     * Command-line switches passed to the bcp utility; CHAR_MODE and NATIVE_MODE pick the data
     * file format and one of them is always emitted.
     */
    public static final String CHAR_MODE = "-c";
    public static final String NATIVE_MODE = "-n";
    public static final String DEFAULT_FIELD_TERMINATOR = ",";
    public static final String DEFAULT_ROW_TERMINATOR = "\\n";
    public static final String BATCH_SIZE_FLAG = "-b";
    public static final String DISPLAY_CHARSET_FLAG = "-a";
    public static final String SIZE_FLAG = "-A";
    public static final String ERR_FILE_FLAG = "-e";
    public static final String FORMAT_FILE_FLAG = "-f";
    public static final String FIRST_ROW_FLAG = "-F";
    public static final String IDENTITY_START_VALUE_FLAG = "-g";
    public static final String INTERFACES_FILE_FLAG = "-I";
    public static final String CLIENT_CHARSET_FLAG = "-J";
    public static final String LAST_ROW_FLAG = "-L";
    public static final String MAX_ERRORS_FLAG = "-m";
    public static final String DATAFILE_CHARSET_FLAG = "-q";
    public static final String ROW_TERMINATOR_FLAG = "-r";
    public static final String REMOTE_SERVER_PRINCIPAL_FLAG = "R";
    public static final String FIELD_TERMINATOR_FLAG = "-t";
    public static final String TEXT_OR_IMAGE_SIZE_FLAG = "-T";
    public static final String LANGUAGE_FLAG = "-z";
    public static final String IDENTITY_FLAG = "-N";

    private String _sModeSpecifier = CHAR_MODE;
    private String _sFieldTerminator = DEFAULT_FIELD_TERMINATOR;
    /**
     * Starts as the platform line separator rather than DEFAULT_ROW_TERMINATOR; the copy-format
     * page shows the escaped text and replaces this value only with a non-empty field.
     */
    private String _sRowTerminator = System.getProperty("line.separator");
    /**
     * A null value in any of these optional settings means its switch is left out of the command.
     */
    private String _sFirstRow = null;
    private String _sLastRow = null;
    private String _sNoOfRows = null;
    private String _sMaxError = null;
    /**
     * BCP entries rebuilt from scratch by BCPWizObjectsPage.enableComponents; deploy and
     * getBCPCommands iterate it in order.
     */
    private Vector _vObjects = new Vector();
    private String _sFormatFile = null;
    /**
     * Null makes getBCPCommands add -N for tables with an identity column; any non-null value,
     * such as the empty string from the include button, omits it.
     */
    private String _sIdentityOption = null;
    private String _sIdentityStartValue = null;

    /**
     * Table constructor: the title gets an in or out suffix, and a single selected target switches
     * the objects page into partition mode.
     */
    public BCPWizard(TableSO iTo,
            ArrayList iTargets,
            SCContainer2 iContainer,
            boolean inBCPIn) {
        super(iTo,
                iContainer,
                ASEUtils.getString("CONTEXT_MENU_BCP_TEXT") + " " +
                ASEUtils.getString(inBCPIn ? "CONTEXT_MENU_BCP_IN_TEXT"
                        : "CONTEXT_MENU_BCP_OUT_TEXT"));
        _tableSO = iTo;
        _asConn = _tableSO.getConnection();
        _targets = iTargets;
        _isPartition = iTargets.size() == 1;
        _isBCPIn = inBCPIn;
    }

    /**
     * View constructor: the title has no direction, and the partition and direction flags keep
     * their false defaults.
     */
    public BCPWizard(ViewSO iViewTo, ArrayList iTargets, SCContainer2 iContainer) {
        super(iViewTo,
                iContainer,
                ASEUtils.getString("CONTEXT_MENU_BCP_TEXT"));
        _viewSO = iViewTo;
        _asConn = _viewSO.getConnection();
        _targets = iTargets;
    }

    /**
     * Builds the pages in order objects, file format, copy format, and adds the identity page when
     * any target's TableSO reports an identity column. The loop returns at the first such table,
     * so later targets are not checked. In the view case no identity page is offered. Each target
     * must be a TableBO whose SO is a TableSO when a table started the wizard.
     */
    public SCPageController[] getPages() {
        _objectsPage = new BCPWizObjectsPage(this, _targets);
        _fileFormatPage = new BCPWizFileFormatPage(this);
        _copyFormatPage = new BCPWizCopyFormatPage(this);
        if (_tableSO != null) {
            for (int i = 0; i < _targets.size(); i++) {
                if (((TableSO) ((TableBO) _targets.get(i)).getSO()).hasIdentityColumn()) {
                    _identityPage = new BCPWizIdentityPage(this);
                    return new SCPageController[]{
                                _objectsPage,
                                _fileFormatPage,
                                _copyFormatPage,
                                _identityPage
                            };
                }
            }
        }
        return new SCPageController[]{
                    _objectsPage,
                    _fileFormatPage,
                    _copyFormatPage
                };
    }

    public void setModeSpecifier(String iModeSpecifier) {
        _sModeSpecifier = iModeSpecifier;
    }

    public void setMaxError(String iMaxError) {
        _sMaxError = iMaxError;
    }

    /**
     * Null means identity values are left to the default handling with -N; the include button
     * passes "" to suppress -N.
     */
    public void setIdentityOption(String iAuth) {
        _sIdentityOption = iAuth;
    }

    /**
     * Produces one argument array per BCP entry, in _vObjects order, so two calls with different
     * iHidePassword line up index by index. Arguments are written into a 35-slot buffer and then
     * trimmed to the count used. Example: one table copied out with defaults and a hidden password
     * gives path, name, out, file, -c, -t, ",", -r, separator, -U, user, -P, placeholder, -S,
     * server: 15 arguments, plus -N if the table has an identity column.
     */
    private Vector getBCPCommands(boolean iHidePassword) throws Exception {
        Vector retVal = new Vector();

        for (int i = 0; i < _vObjects.size(); i++) {
            String[] sCmd = new String[35];
            int j = 0;
            BCP oBCP = (BCP) _vObjects.elementAt(i);
            sCmd[j++] = TableSO.getBCPPath();
            sCmd[j++] = oBCP.getObjectName();
            // The comma-joined partition list goes in as one argument after the keyword, and only
            // in partition mode with at least one name.
            if (_isPartition && oBCP.getPartitionNames() != null) {
                sCmd[j++] = "partition";
                sCmd[j++] = oBCP.getPartitionNames();
            }
            // Data file may be a comma-joined list in partition mode, passed as a single argument.
            sCmd[j++] = _isBCPIn ? "in" : "out";
            sCmd[j++] = oBCP.getDataFileName();
            sCmd[j++] = _sModeSpecifier;
            // An empty field terminator, which is what choosing a format file leaves, drops -t
            // entirely; -r is always passed.
            if (!_sFieldTerminator.equals("")) {
                sCmd[j++] = FIELD_TERMINATOR_FLAG;
                sCmd[j++] = _sFieldTerminator;
            }
            sCmd[j++] = ROW_TERMINATOR_FLAG;
            sCmd[j++] = _sRowTerminator;
            sCmd[j++] = "-U";
            // Login name and server come from the connection of whichever of the table or view is
            // set.
            sCmd[j++] = _tableSO != null ? _tableSO.getConnection().getCurrentUser() : _viewSO.getConnection().getCurrentUser();
            // The command run holds no password: without -P, bcp asks for it and deploy writes it
            // to bcp's standard input; only an empty password is given as -P "". The displayed
            // copy shows -P with a placeholder either way.
            if (iHidePassword || _asConn.getPassword().length() == 0) {
                sCmd[j++] = "-P";
                sCmd[j++] = iHidePassword ? "<password>" : "";
            }
            sCmd[j++] = "-S";
            sCmd[j++] = _tableSO != null ? _tableSO.getConnection().getServerName() : _viewSO.getConnection().getServerName();
            if (_sFormatFile != null) {
                sCmd[j++] = FORMAT_FILE_FLAG;
                sCmd[j++] = _sFormatFile;
            }
            if (_sFirstRow != null) {
                sCmd[j++] = FIRST_ROW_FLAG;
                sCmd[j++] = _sFirstRow;
            }
            if (_sLastRow != null) {
                sCmd[j++] = LAST_ROW_FLAG;
                sCmd[j++] = _sLastRow;
            }
            if (_sNoOfRows != null) {
                sCmd[j++] = BATCH_SIZE_FLAG;
                sCmd[j++] = _sNoOfRows;
            }
            if (_sMaxError != null) {
                sCmd[j++] = MAX_ERRORS_FLAG;
                sCmd[j++] = _sMaxError;
            }
            if (oBCP.getErrorFileName() != null) {
                sCmd[j++] = ERR_FILE_FLAG;
                sCmd[j++] = oBCP.getErrorFileName();
            }
            // Checks each entry's own object for an identity column by building a TableSO from its
            // name, using the connection and database of the table or view in use; -N is then
            // added only while the identity option is null.
            if (new TableSO(_tableSO != null ? _tableSO.getConnection() : _viewSO.getConnection(), oBCP.getObjectName(), _tableSO != null ? _tableSO.getDatabaseSO() : _viewSO.getDatabaseSO()).hasIdentityColumn()) {
                if (_sIdentityOption == null) {
                    sCmd[j++] = IDENTITY_FLAG;
                }
            }
            // -g is added whenever a start value is set, independent of the identity check above.
            if (_sIdentityStartValue != null) {
                sCmd[j++] = IDENTITY_START_VALUE_FLAG;
                sCmd[j++] = _sIdentityStartValue;
            }
            // Copied to an array of exactly j elements so no trailing null slots reach execProcess
            // or the log text.
            String[] xCmd = new String[j];
            for (int x = 0; x < j; x++) {
                xCmd[x] = sCmd[x];
            }
            retVal.addElement(xCmd);
        }
        return retVal;
    }

    public void setFormatFile(String iFormatFile) {
        _sFormatFile = iFormatFile;
    }

    public void setFieldTerminator(String iFieldTerminator) {
        _sFieldTerminator = iFieldTerminator;
    }

    public void setRowTerminator(String iRowTerminator) {
        _sRowTerminator = iRowTerminator;
    }

    public void setIdentityStartValue(String iValue) {
        _sIdentityStartValue = iValue;
    }

    public void setFirstRow(String iText) {
        _sFirstRow = iText;
    }

    public void setLastRow(String iText) {
        _sLastRow = iText;
    }

    public void setNoOfRows(String iText) {
        _sNoOfRows = iText;
    }

    /**
     * Before anything runs, every data file of every entry is checked: for copy-out an existing
     * file needs a yes answer, and any other answer returns false so nothing is executed. For
     * copy-in existing files pass here, since readability was checked on the objects page. On
     * success the commands run on a new thread and true is returned at once, without waiting for
     * or reflecting their outcome.
     */
    public boolean deploy() {
        for (int i = 0; i < _vObjects.size(); i++) {
            // Split on commas because partition entries join several data files into one string.
            String[] fileNames = ((BCP) _vObjects.elementAt(i)).getDataFileName().split(",");
            for (int j = 0; j < fileNames.length; j++) {
                if (new File(fileNames[j]).exists()) {
                    if (!_isBCPIn) {
                        ASEMessageText text = new ASEMessageText(
                                ASEUtils.getString("MSG_FILE_EXIST_CONTINUE"),
                                fileNames[j]);
                        int isOK = Support.showQuestionYesNo(getJDialog(), text.toString());
                        // 0 means the user answered yes
                        if (0 != isOK) {
                            return false;
                        }
                    }
                }
            }
        }


        // The wait state is started here and ended only in the thread's finally block, so it ends
        // even when a command throws.
        final SCDialogSupport ds = getDialogSupport();
        ds.startWait();
        final Thread t = new Thread() {

            public void run() {
                try {
                    // open output editor window
                    final String editorTitle = Support.getFullTitle(
                            ASEUtils.getString("BCP_EDITOR_TITLE"), _asConn);

                    // logging
                    StringBuffer sbBCPOut = new StringBuffer();

                    // Runs bcp with -v and logs the first non-null of the two returned strings,
                    // preferring index 0.
                    String[] sBCPVer = ASEUtils.execProcess(new String[]{
                                TableSO.getBCPPath(), "-v"}, null);
                    if (sBCPVer[0] != null) {
                        sbBCPOut.append(sBCPVer[0]);
                    } else if (sBCPVer[1] != null) {
                        sbBCPOut.append(sBCPVer[1]);
                    }
                    sbBCPOut.append("\n");

                    // Same editor title and file name are used for both log writes, so the version
                    // text and the command output go to the same log.
                    final String fileName = _asConn.getDisplayName() + " BCP";

                    // Log writes are posted to the event dispatch thread because this code runs on
                    // the worker thread.
                    SwingUtilities.invokeLater(new Thread() {

                        public void run() {
                            Support.writeToExtendedLogFileEditor(
                                    editorTitle,
                                    ASEImages.getTableSmallImage(),
                                    sbBCPOut.toString(),
                                    _asConn, null, fileName);
                        }
                    });

                    // Both lists are built from the same _vObjects in the same order, so index i
                    // of each refers to the same bcp run. Only vpCmd, which holds no password, is
                    // executed, with the password on its standard input; vCmd with the placeholder
                    // is the one written to the log.
                    Vector vpCmd = getBCPCommands(false);
                    Vector vCmd = getBCPCommands(true);
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < vpCmd.size(); i++) {
                        String cmd[] = ((String[]) vpCmd.elementAt(i));
                        String disp[] = ((String[]) vCmd.elementAt(i));

                        // The dashed rule matches the displayed command's length; a 40-character
                        // command gets 40 dashes above and below it.
                        int len = Utility.stringArrayToString(disp, " ").length();
                        for (int indx = 0; indx < len; indx++) {
                            sb.append('-');
                        }
                        sb.append("\n");
                        sb.append(Utility.stringArrayToString(disp, " "));
                        sb.append("\n");
                        for (int indx = 0; indx < len; indx++) {
                            sb.append('-');
                        }
                        sb.append("\n\n");
                        // A non-empty password followed by a newline is fed to the process's
                        // standard input; with an empty password nothing is fed, matching the -P
                        // "" argument.
                        String[] results = ASEUtils.execProcess(cmd, null,
                                _asConn.getPassword().length() == 0 ? null : _asConn.getPassword() + "\n");

                        // Both returned strings are appended after the framed command, index 0
                        // first.
                        if (results[0] != null) {
                            sb.append(results[0]);
                        }
                        if (results[1] != null) {
                            sb.append(results[1]);
                        }
                        sb.append("\n");
                    }
                    final String output = sb.toString();

                    SwingUtilities.invokeLater(new Thread() {

                        public synchronized void run() {
                            Support.writeToExtendedLogFileEditor(
                                    editorTitle,
                                    ASEImages.getTableSmallImage(),
                                    output + "\n\n",
                                    _asConn, null, fileName);
                        }
                    });

                } catch (Exception e) {
                    // An exception stops the loop, so later commands do not run and the second log
                    // write is not posted.
                    Support.showDetailsError(getConnection(), getClass(),
                            getJDialog(), e.getMessage(), e);
                } finally {
                    ds.endWait();
                }
            }
        };

        t.start();

        // True only means the worker thread was started.
        return true;
    }

    /**
     * First page: shows a table of objects or partitions with their data and error file names, or,
     * through the radio buttons, one output file for the wizard's own object, and keeps _vObjects
     * in step with every edit.
     */
    public class BCPWizObjectsPage extends ASEBaseWizDocPage implements
            ActionListener {

        private BCPWizGOSelectObjectsPage _go;
        public JTable _tblFiles;
        public JLabelTableModel tableModel;
        private Vector tableVector = new Vector();
        private Vector headings = new Vector();

        public BCPWizObjectsPage(BCPWizard iWizard, ArrayList iTargets) {
            super(iWizard,
                    new BCPWizGOSelectObjectsPage(),
                    ASEUtils.getString(
                    "BCP_INOUT_WIZ_INTRO_PAGE_TITLE_SENT_SPECIFY_DATA_FILE"));
            _go = (BCPWizGOSelectObjectsPage) getJPanel();
            ASAMultiList list = new ASAMultiList();
            _go.tablesScrollPane.add(list);
            fillTable(iTargets);
            
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        /**
         * Partition mode starts on the single-file choice; doClick goes through actionPerformed,
         * which fills a default file name and disables the table.
         */
        public void init() {
            _go.outputFileEditor.setParentWindow(getJDialog());
            _go.errorFileEditor.setParentWindow(getJDialog());
            _go.outputFileEditor.addDocumentListener(this);
            _go.errorFileEditor.addDocumentListener(this);
            if (_isPartition) {
                _go.sameOutputFileRadioButton.doClick();
            }
            enableComponents();
        }

        /**
         * The single-file radio buttons and editors are shown only in partition mode; otherwise
         * only the intro label and table are visible, so enableComponents takes the per-row
         * branch.
         */
        private void hidePartition(boolean isPartition) {
            _go.introLabel.setVisible(!isPartition);
            _go.sameOutputFileRadioButton.setVisible(isPartition);
            _go.separateOutputFileRadioButton.setVisible(isPartition);
            _go.outputFileEditor.setVisible(isPartition);
            _go.errorFilePathLabel.setVisible(isPartition);
            _go.errorFileEditor.setVisible(isPartition);
        }

        public void textValueChanged(DocumentEvent iEvent) {
            enableComponents();
        }

        /**
         * Clears _vObjects and rebuilds it from the current widgets, then enables Next and Finish
         * only when no row failed validation. In single-file mode it adds one entry for the
         * wizard's own object under its fully qualified name. In table mode the columns are
         * partition and data file in partition mode, or name, owner, data file and error file
         * otherwise, which dataIndex selects.
         */
        public void enableComponents() {
            boolean toErrorDialog = false;
            String dataDir = _go.outputFileEditor.getFileName();
            BCP oBCP = null;
            _vObjects.removeAllElements();
            if (_go.sameOutputFileRadioButton.isSelected()) {
                // Error when the path is empty, or for copy-in when the file cannot be read.
                toErrorDialog = dataDir.equals("") || (_isBCPIn
                        && !ASEUtils.isReadableFile(dataDir));
                if (!toErrorDialog) {
                    oBCP = new BCP(0);
                    String qual;
                    if (_tableSO != null) {
                        qual = _tableSO.getFullyQualifiedName();
                    } else {
                        qual = _viewSO.getFullyQualifiedName();
                    }
                    oBCP.setObjectName(qual);
                    oBCP.appendDataFileNames(dataDir);
                    oBCP.setErrorFileName(_go.errorFileEditor.getFileName());
                    _vObjects.addElement(oBCP);
                }
            } else {
                int dataIndex = _isPartition ? 1 : 2;
                // For copy-out all data cells must be filled or all empty; with 3 rows and 2
                // filled, the count 2 is neither 0 nor 3, so the page reports an error.
                int nonEmptyDataFile = 0;
                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    if (!tableModel.getValueAt(i, dataIndex).toString().trim().equals("")) {
                        nonEmptyDataFile++;
                    }
                }

                for (int i = 0; i < tableModel.getRowCount(); i++) {
                    dataDir = tableModel.getValueAt(i, dataIndex).toString();
                    // Column dataIndex - 1 is the partition name in partition mode and the owner
                    // otherwise; an empty value there fails the row. The first failing row ends
                    // the loop, leaving entries for earlier rows in _vObjects.
                    if (tableModel.getValueAt(i, dataIndex - 1).toString().equals("")
                            || (_isBCPIn && (dataDir.equals("") || !ASEUtils.isReadableFile(dataDir)))
                            || (!_isBCPIn && nonEmptyDataFile != 0 && nonEmptyDataFile != tableModel.getRowCount())) {
                        toErrorDialog = true;
                        break;
                    } else {
                        // All partitions share one entry that collects comma-joined data files and
                        // partition names; rows p1 with a.out and p2 with b.out give data
                        // "a.out,b.out" and partitions "p1,p2". The entry is added to _vObjects
                        // only once.
                        if (_isPartition) {
                            String qual;
                            if (_tableSO != null) {
                                qual = _tableSO.getFullyQualifiedName();
                            } else {
                                qual = _viewSO.getFullyQualifiedName();
                            }

                            if (oBCP == null) {
                                oBCP = new BCP(0);
                            }
                            oBCP.setObjectName(qual);
                            oBCP.appendDataFileNames(dataDir);
                            oBCP.appendPartitionNames(tableModel.getValueAt(i, 0).toString());
                            oBCP.setErrorFileName(_go.errorFileEditor.getFileName());
                            if (_vObjects.size() == 0) {
                                _vObjects.addElement(oBCP);
                            }
                        } else {
                            // Each row gets its own entry named database.owner.name from the owner
                            // and name columns; database db1, owner dbo and table t1 give
                            // "db1.dbo.t1".
                            String qual;
                            if (_tableSO != null) {
                                qual = _tableSO.getDatabaseName();
                            } else {
                                qual = _viewSO.getDatabaseName();
                            }
                            oBCP = new BCP(i);
                            oBCP.setObjectName(qual
                                    + "."
                                    + tableModel.getValueAt(i, dataIndex - 1)
                                    + "."
                                    + tableModel.getValueAt(i, dataIndex - 2));
                            oBCP.setErrorFileName(
                                    tableModel.getValueAt(i, dataIndex + 1).toString());
                            oBCP.appendDataFileNames(dataDir);
                            _vObjects.addElement(oBCP);
                        }
                    }
                }
            }
            enableNextButton(!toErrorDialog);
            enableFinishButton(!toErrorDialog);
        }

        /**
         * Builds the headings and default rows for the current mode and installs the table in the
         * scroll pane. Default file names are the initial directory plus a separator, or nothing
         * when there is no directory, then owner and partition with ".out", or owner and name with
         * "_BCP.out". For directory "/tmp", owner dbo and table t1 that gives
         * "/tmp/dbo_t1_BCP.out".
         */
        private void fillTable(ArrayList iTargets) {
            headings = new Vector();
            hidePartition(_isPartition);
            tableVector = new Vector();
            if (_isPartition) {
                headings.addElement(ASEUtils.getString("MSG_PARTITION_TYPE") + " " +
                        ASEUtils.getString("DISP_NAME_TEXT"));
                headings.addElement(ASEUtils.getString("MSG_DATA") + " " +
                        ASEUtils.getString("DISP_FILENAME_TEXT"));
                Vector vPartNames = new Vector();
                try {
                    // On SQLException the error is shown and the empty vector remains, so the
                    // table gets no rows.
                    vPartNames = _tableSO.getPartitionNames();
                } catch (SQLException e) {
                    Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                }
                for (int i = 0; i < vPartNames.size(); i++) {
                    Vector row = new Vector();
                    row.add(vPartNames.elementAt(i));
                    String dir = Support.getInitDirectory();
                    dir = (dir == null) ? "" : dir + File.separator;
                    row.add(dir
                            + ((TableSO) getSO()).getOwner()
                            + "_"
                            + vPartNames.elementAt(i)
                            + ".out");
                    tableVector.addElement(row);
                }
            } else {
                headings.addElement(ASEUtils.getString("MSG_TABLE_TYPE") + " " +
                        ASEUtils.getString("DISP_NAME_TEXT"));
                headings.addElement(ASEUtils.getString("MSG_OWNER"));
                headings.addElement(ASEUtils.getString("MSG_DATA") + " " +
                        ASEUtils.getString("DISP_FILENAME_TEXT"));
                headings.addElement(ASEUtils.getString("MSG_ERROR") + " " +
                        ASEUtils.getString("DISP_FILENAME_TEXT"));
                for (int i = 0; i < iTargets.size(); i++) {
                    Vector row = new Vector();
                    String iName = ((ASEBaseItem2) iTargets.get(i)).getDisplayName(1);
                    String iParentName = ((ASEBaseItem2) iTargets.get(i)).getDisplayName(2);

                    row.add(iName);
                    row.add(iParentName);
                    String dir = Support.getInitDirectory();
                    dir = (dir == null) ? "" : dir + File.separator;
                    row.add(dir
                            + iParentName
                            + "_"
                            + iName
                            + "_BCP.out");
                    row.add("");
                    tableVector.addElement(row);
                }
            }

            tableModel = new JLabelTableModel(headings, tableVector);
            _tblFiles = new ASETable(tableModel) {

                // Every cell, including names and owners, is editable, and edits feed straight
                // into enableComponents.
                public boolean isCellEditable(int row, int column) {
                    return true;
                }

                // After storing the value and re-validating, copies the directory part of the new
                // value, up to and including the last separator, into every other empty cell of
                // the same column. Typing "/data/x.out" in row 0 fills empty cells below with
                // "/data/"; a value without a separator gives an empty prefix. These filled cells
                // are written after enableComponents has run, so they are validated on the next
                // change.
                public void setValueAt(Object aValue, int row, int column) {
                    super.setValueAt(aValue, row, column);
                    BCPWizObjectsPage.this.enableComponents();
                    int index = aValue.toString().lastIndexOf(System.getProperty("file.separator"));
                    String prefix = index != -1
                            ? aValue.toString().substring(0, index + 1) : "";
                    for (int i = 0; i < tableModel.getRowCount(); i++) {
                        if (i != row
                                && (tableModel.getValueAt(i, column) == null
                                || tableModel.getValueAt(i, column).equals(""))) {
                            tableModel.setValueAt(prefix, i, column);
                            tableModel.fireTableCellUpdated(i, column);
                        }
                    }
                    tableModel.fireTableCellUpdated(row, column);
                }
            };

            _go.tablesScrollPane.getViewport().setView(_tblFiles);
            setupColWidth();
            // Delete is offered only while more than one row exists.
            _go.delButton.setEnabled(_tblFiles.getRowCount() > 1);
            _go.addButton.addActionListener(this);
            _go.delButton.addActionListener(this);
            _go.sameOutputFileRadioButton.addActionListener(this);
            _go.separateOutputFileRadioButton.addActionListener(this);

        }

        public void actionPerformed(ActionEvent arg0) {
            // Stop any cell edit in progress before acting on the table.
            if (_tblFiles.getCellEditor() != null) {
                (_tblFiles.getCellEditor()).stopCellEditing();
            }

            // New rows get one empty cell per heading, so they fail validation until their name
            // and data file are filled in.
            if (arg0.getSource() == _go.addButton) {
                Vector newRow = new Vector();
                for (int i = 0; i < headings.size(); i++) {
                    newRow.addElement("");
                }
                tableModel.addRow(newRow);
                tableModel.fireTableDataChanged();
                _go.delButton.setEnabled(true);
            } else if (arg0.getSource() == _go.delButton) {
                int selectedRow = _tblFiles.getSelectedRow();
                int rowCount = _tblFiles.getRowCount();

                int rowToRemove = selectedRow;

                // With no selection, or a stale index, the last row is removed.
                if (rowToRemove == -1 || rowToRemove >= rowCount) {
                    rowToRemove = rowCount - 1;
                }
                tableModel.removeRow(rowToRemove);
                tableModel.fireTableDataChanged();
                rowCount--;
                // Disabled once one row remains, so the button cannot empty the table.
                _go.delButton.setEnabled(rowCount > 1);


            } else {
                // Any other source is taken to be one of the radio buttons; the single-file choice
                // disables the table and its buttons and enables the output file editor.
                boolean sameOutputFileSelected = (arg0.getSource() == _go.sameOutputFileRadioButton);
                _go.tablesScrollPane.setEnabled(!sameOutputFileSelected);
                _tblFiles.setEnabled(!sameOutputFileSelected);
                _go.addButton.setEnabled(!sameOutputFileSelected);
                _go.delButton.setEnabled(!sameOutputFileSelected);
                _go.outputFileEditor.setEnabled(sameOutputFileSelected);

                // Fills a default name from the editor's initial path, owner and table name only
                // when the editor is empty, so a typed name is kept when toggling back.
                if (sameOutputFileSelected && _go.outputFileEditor.getFileName().length() == 0) {
                    String dir = _go.outputFileEditor.getInitFilePath();
                    _go.outputFileEditor.setFileName(dir
                            + File.separator
                            + ((TableSO) getSO()).getOwner()
                            + "_"
                            + ((TableSO) getSO()).getName()
                            + "_BCP.out");
                }
            }
            enableComponents();
        }

        /**
         * Column widths follow the column layout: the 20-wide second column is set only when the
         * target count is not one, and the last 80-wide column only outside partition mode.
         */
        public void setupColWidth() {

            int colNum = 0;

            _tblFiles.getColumnModel().
                    getColumn(colNum++).setPreferredWidth(80);

            if (_targets.size() != 1) {
                _tblFiles.getColumnModel().
                        getColumn(colNum++).setPreferredWidth(20);
            }

            _tblFiles.getColumnModel().
                    getColumn(colNum++).setPreferredWidth(80);
            if (!_isPartition) {
                _tblFiles.getColumnModel().
                        getColumn(colNum++).setPreferredWidth(80);
            }
        }
    }

    /**
     * Second page: the two radio buttons choose native or character mode for the data file.
     */
    public class BCPWizFileFormatPage extends ASEBaseWizardPage2 implements
            ActionListener {

        private BCPWizGOFileFormatPage _go;

        public BCPWizFileFormatPage(BCPWizard iWizard) {
            super(iWizard,
                    new BCPWizGOFileFormatPage(),
                    ASEUtils.getString("BCP_INOUT_WIZ_FILE_FORMAT_PAGE_TITLE"));
            _go = (BCPWizGOFileFormatPage) getJPanel();
            _go.characterButton.addActionListener(this);
            _go.nativeButton.addActionListener(this);
            
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        /**
         * This page has no required input, so Finish is always enabled.
         */
        public void enableComponents() {
            enableFinishButton(true);
        }

        /**
         * The native button selects NATIVE_MODE; any other event source selects CHAR_MODE.
         */
        public void actionPerformed(ActionEvent e) {
            setModeSpecifier(e.getSource() == _go.nativeButton
                    ? NATIVE_MODE : CHAR_MODE);
        }
    }

    /**
     * Third page: keeps a format file and the terminators mutually exclusive and copies the
     * format, terminator and row-range values into the wizard on every text change.
     */
    public class BCPWizCopyFormatPage extends ASEBaseWizDocPage implements
            ActionListener {

        private BCPWizGOCopyFormatPage _go;

        public BCPWizCopyFormatPage(BCPWizard iWizard) {
            super(iWizard,
                    new BCPWizGOCopyFormatPage(_isBCPIn),
                    ASEUtils.getString("BCP_INOUT_WIZ_COPY_FORMAT_PAGE_TITLE"));
            _go = (BCPWizGOCopyFormatPage) getJPanel();
            _go.browseButton.addActionListener(this);
            _go.formatFilePathTextField.getDocument().addDocumentListener(this);
            _go.fieldTerminatorTextField.getDocument().addDocumentListener(this);
            _go.rowTerminatorTextField.getDocument().addDocumentListener(this);
            _go.firstRowSpinBox.getTextField().getDocument().addDocumentListener(this);
            _go.lastRowSpinBox.getTextField().getDocument().addDocumentListener(this);
            _go.batchSizeSpinBox.getTextField().getDocument().addDocumentListener(this);
            _go.maxErrorSpinBox.getTextField().getDocument().addDocumentListener(this);
            // Set after the listeners are added, so the resulting document events reach this page.
            _go.fieldTerminatorTextField.setText(DEFAULT_FIELD_TERMINATOR);
            _go.rowTerminatorTextField.setText(DEFAULT_ROW_TERMINATOR);
            
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        /**
         * A chosen file clears both terminators before its canonical path is filled in; if
         * getCanonicalPath throws, the terminators stay cleared and the path field keeps its old
         * text.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.browseButton) {
                JFileChooser chooseFile = new JFileChooser();
                if (chooseFile.showOpenDialog(_go) == JFileChooser.APPROVE_OPTION) {
                    try {
                        _go.fieldTerminatorTextField.setText("");
                        _go.rowTerminatorTextField.setText("");
                        _go.formatFilePathTextField.setText(
                                chooseFile.getSelectedFile().getCanonicalPath());
                    } catch (IOException e1) {
                    }
                }
            }
        }

        /**
         * Typing a format path while a terminator is set clears both terminators, and typing a
         * terminator while a format path is set clears the path. The clears are deferred with
         * invokeLater because Swing does not allow a document to be changed from inside its own
         * listener notification. Every call then copies all fields into the wizard.
         */
        public void textValueChanged(DocumentEvent iEvent) {
            if (iEvent != null
                    && iEvent.getDocument() == _go.formatFilePathTextField.getDocument()
                    && !_go.formatFilePathTextField.getText().equals("")
                    && (!_go.fieldTerminatorTextField.getText().equals("")
                    || !_go.rowTerminatorTextField.getText().equals(""))) {
                EventQueue.invokeLater(new Runnable() {

                    public void run() {
                        _go.fieldTerminatorTextField.setText("");
                        _go.rowTerminatorTextField.setText("");
                    }
                });
            }

            if (iEvent != null
                    && (iEvent.getDocument() == _go.fieldTerminatorTextField.getDocument()
                    || iEvent.getDocument() == _go.rowTerminatorTextField.getDocument())
                    && (!_go.fieldTerminatorTextField.getText().equals("")
                    || !_go.rowTerminatorTextField.getText().equals(""))
                    && !_go.formatFilePathTextField.getText().equals("")) {
                EventQueue.invokeLater(new Runnable() {

                    public void run() {
                        _go.formatFilePathTextField.setText("");
                    }
                });
            }
            String value = _go.formatFilePathTextField.getText();
            // An empty format path clears the wizard value. The field terminator below is always
            // copied.
            setFormatFile(value.equals("") ? null : value);
            value = _go.fieldTerminatorTextField.getText();
            setFieldTerminator(value);
            value = _go.rowTerminatorTextField.getText();
            // An empty row field keeps the previous row terminator, so -r is still passed after a
            // format file clears this field.
            if (!value.equals("")) {
                setRowTerminator(value);
            }
            value = _go.firstRowSpinBox.getTextField().getText();
            // Empty and "0" count as unset and clear the earlier value. The same rule applies to
            // the last row and batch size.
            setFirstRow(!value.equals("") && !value.equals("0") ? value : null);
            value = _go.lastRowSpinBox.getTextField().getText();
            setLastRow(!value.equals("") && !value.equals("0") ? value : null);
            value = _go.batchSizeSpinBox.getTextField().getText();
            setNoOfRows(!value.equals("") && !value.equals("0") ? value : null);
            value = _go.maxErrorSpinBox.getTextField().getText();
            // Empty and "10" do not call setMaxError, so a value once stored is never cleared by
            // this page.
            if (!value.equals("") && !value.equals("10")) {
                setMaxError(value);
            }
        }
    }

    /**
     * Fourth page, present only when a target has an identity column: the three radio buttons and
     * the start spin box set the identity option and start value.
     */
    public class BCPWizIdentityPage extends ASEBaseWizDocPage implements
            ActionListener {

        private BCPWizGOIdentityPage _go;

        public BCPWizIdentityPage(BCPWizard iWizard) {
            super(iWizard,
                    new BCPWizGOIdentityPage(_isBCPIn),
                    ASEUtils.getString("BCP_INOUT_WIZ_IDENTITY_PAGE_TITLE"));
            _go = (BCPWizGOIdentityPage) getJPanel();
            _go.ignoreButton.addActionListener(this);
            _go.includeButton.addActionListener(this);
            _go.specifyButton.addActionListener(this);
            _go.startSpinBox.getTextField().getDocument().addDocumentListener(this);
            
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        /**
         * Stores the spin box text as is on every change.
         */
        public void textValueChanged(DocumentEvent iEvent) {
            setIdentityStartValue(_go.startSpinBox.getTextField().getText());
        }

        /**
         * Ignore clears both settings, giving -N and no -g for identity tables; include sets "" to
         * drop -N and clears the start value; specify keeps -N and enables the spin box, whose
         * later edits set the -g value.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.ignoreButton) {
                setIdentityOption(null);
                setIdentityStartValue(null);
                _go.startSpinBox.setEnabled(false);
            } else if (e.getSource() == _go.includeButton) {
                setIdentityOption("");
                setIdentityStartValue(null);
                _go.startSpinBox.setEnabled(false);
            } else {
                setIdentityOption(null);
                _go.startSpinBox.setEnabled(true);
            }
        }
    }

    /**
     * Settings of one bcp run: object name, comma-joined partition names and data files, and an
     * optional error file. Blank input to the setters becomes null, except data files, where blank
     * becomes "".
     */
    class BCP {

        private int _id;
        private String _sObjectName;
        private String _sPartitionNames;
        private String _sDataFileNames;
        private String _sErrorFileName;

        public BCP() {
        }

        public BCP(int iId) {
            _id = iId;
        }

        public String getObjectName() {
            return _sObjectName;
        }

        public void setObjectName(String iObjName) {
            // Blank names are stored as null.
            _sObjectName = (iObjName == null || iObjName.trim().equals("")) ? null : iObjName;
        }

        public String getDataFileName() {
            return _sDataFileNames;
        }

        public void appendDataFileNames(String iFileName) {
            // Appends with a comma: null then "a" then "b" gives "a,b"; a blank argument replaces
            // the whole list with "".
            _sDataFileNames = (iFileName == null || iFileName.trim().equals("")) ? "" :
                    _sDataFileNames == null ? iFileName : _sDataFileNames + "," + iFileName;
        }

        public String getErrorFileName() {
            return _sErrorFileName;
        }

        public void setErrorFileName(String iErrorFileName) {
            // Blank becomes null, which makes getBCPCommands leave out -e.
            _sErrorFileName = (iErrorFileName == null
                    || iErrorFileName.trim().equals("") ? null : iErrorFileName);
        }

        public String getPartitionNames() {
            return _sPartitionNames;
        }

        public void appendPartitionNames(String iPartitionName) {
            // Joins names with commas, "p1" then "p2" giving "p1,p2"; a blank argument sets the
            // list to null, dropping the partition keyword from the command.
            _sPartitionNames = (iPartitionName == null
                    || iPartitionName.trim().equals("") ? null
                    : _sPartitionNames == null ? iPartitionName : _sPartitionNames + "," + iPartitionName);
        }
    }
}
