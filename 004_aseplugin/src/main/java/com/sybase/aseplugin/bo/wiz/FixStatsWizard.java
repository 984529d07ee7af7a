/*
 * Runs a four-page wizard that either fixes missing statistics or undoes an earlier fix, chosen by
 * a flag stored on the shared QPTuneSO. The intro page checks the connection's SA and SSO roles
 * and QPTuneSO.init before enabling Next, then records the statistics file, database and verbose
 * flag. The application page appears only when fixing into a file that does not exist yet; it lets
 * the user run an application or an SQL script and records their paths and enabled flags. The
 * options page records a threshold and an optional no-exec script file, and the summary previews
 * commands from fixStats(true, ...). The wizard's deploy runs fixStats(false, ...) and writes the
 * returned commands to a log editor.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.wiz.FixStatsWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.FixStatsWizGOOptionsPage;
import com.sybase.aseplugin.go.wiz.QPTuneWizGOApplicationPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.DocumentEvent;

/**
 * The wizards for resolving Missing Statistics.
 */
public class FixStatsWizard extends ASEBaseWizardDialog2 {

    /**
     * Build the Fix/Undo Statistics Wizard
     * 
     * @param qso
     * @param type 3090 builds the fix wizard, anything else the undo wizard
     * @param parent
     */
    public FixStatsWizard(QPTuneSO qso, int type, ServerBO parent) {
        // _qso is assigned only after super returns, so it is still null for anything the
        // superclass constructor does.
        super(qso, parent);

        _qso = qso;
        // The mode lives on the SO, so getTitle and every page read it through isFixingStats; for
        // example type 3090 gives the fix title and file checks, and 3091 gives the undo ones.
        _qso.setFixingStats(type == 3090);
    }

    public String getTitle() {
        return isFixingStats() ? ASEUtils.getString("CONTEXT_MENU_FIX_MISSING_STATS")
                : ASEUtils.getString("CONTEXT_MENU_UNDO_MISSING_STATS");
    }

    private boolean isFixingStats() {
        return _qso.isFixingStats();
    }

    /**
     * Shared by all inner pages and by deploy; every page reads and writes this one object.
     */
    private QPTuneSO _qso;

    public SCPageController[] getPages() {
        return new SCPageController[] { new FixStatsWizIntroPage(this),
                new FixStatsWizApplicationPage(this), new FixStatsWizOptionsPage(this),
                new FixStatsWizSummaryPage(this) };
    }

    class FixStatsWizIntroPage extends ASEBaseWizDocPage {

        private FixStatsWizGOIntroPage _go;

        public FixStatsWizIntroPage(FixStatsWizard wiz) {
            super(wiz, new FixStatsWizGOIntroPage(), ASEUtils
                    .getString("WIZ_INTRO_PAGE_TITLE"));
             
            _go = (FixStatsWizGOIntroPage) getJPanel();
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            // Each edit of the file name re-runs enableComponents so the Next button tracks the
            // text.
            _go.statsFileEditor.addDocumentListener(this);
        }

        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        public boolean deploy() {
            _qso.setFixStatsFile(_go.statsFileEditor.getFileName());
            // toString is called on the selected item directly, so an empty database list with no
            // selection throws NullPointerException here.
            _qso.setDBName(_go.databaseComboBox.getSelectedItem().toString());
            _qso.setVerbose(_go.verboseCheckBox.isSelected());

            return true;
        }

        /**
         * Determines if the NEXT button is enabled.
         */
        public void enableComponents() {

            // The message panel is hidden first, then the checks run in order: SA role, SSO role,
            // QPTuneSO.init; the first failure shows its message and returns, leaving Next
            // disabled.
            _go.messagePanel.setVisible(false);
            if (!getSO().getConnection().hasSARole()) {
                showErrorMessage(ASEUtils.getString("MSG_NEED_SA_ROLE_TO_QPTUNE"));
                return;
            }
            if (!getSO().getConnection().hasSSORole()) {
                showErrorMessage(ASEUtils.getString("MSG_NEED_SSO_ROLE_TO_QPTUNE"));
                return;
            }
            // A non-null return is treated as an error message to show; null lets the page go on.
            String msg = QPTuneSO.init();
            if (msg != null) {
                showErrorMessage(msg);
                return;
            }

            String fixFile = _go.statsFileEditor.getFileName();
            // Example: fixing with "stats.txt" enables Next whether or not the file exists;
            // undoing needs the file to exist; an empty name disables Next in both modes.
            boolean enabled = fixFile.length() > 0 && (isFixingStats() || (!isFixingStats() && ASEUtils
                    .isExistingFile(fixFile)));

            enableNextButton(enabled);
        }

        public void init() throws SQLException {
            // Sets up the labels and the file editor's existence rule for the current mode before
            // loading databases.
            _go.statsFileEditor.setParentWindow(getJDialog());
            _go.selectedActionLabel.setText(getParent().getTitle());
            _go.missingStatsFileLabel
                    .setText(isFixingStats() ? ASEUtils
                            .getString("FIX_STATS_WIZ_SENT_MISSING_STATS_FILE1") : ASEUtils
                            .getString("FIX_STATS_WIZ_SENT_MISSING_STATS_FILE2"));
            if (isFixingStats()) {
                _go.statsFileEditor.setCheckExist(ASEFileNameEditor.FILE_MUST_NOT_EXIST);
                _go.statsFileEditor.setAdditionalNote(ASEUtils
                        .getString("FIX_STATS_WIZ_SENT_COLLECTION_SKIPPED"));               
            } else {
                _go.statsFileEditor.setCheckExist(ASEFileNameEditor.FILE_MUST_EXIST);                               
            }
            // Read available databases from ASE server
            initDatabases();
        }

        private void initDatabases() throws SQLException {
            DatabasesCtrSO dbso = new DatabasesCtrSO(getConnection());
            List<DatabaseSO> list = dbso.getNormalDBList(1);
            // Fills the database combo box with the list read from the server over this
            // connection.
            Support.initDatabaseDropdown(list, _go.databaseComboBox, true);
        }

        private void showErrorMessage(String msg) {
            // Disables every input and both Next and Finish so the wizard cannot move on while the
            // message is shown.
            _go.messagePanel.setVisible(true);
            _go.messageMultiLineLabel.setText(msg);
            _go.welcomeMultiLineLabel.setEnabled(false);
            _go.actionLabel.setEnabled(false);
            _go.selectedActionLabel.setEnabled(false);
            _go.missingStatsFileLabel.setEnabled(false);
            _go.statsFileEditor.setEnabled(false);
            _go.statsFileLabel.setEnabled(false);
            _go.databaseLabel.setEnabled(false);
            _go.databaseComboBox.setEnabled(false);
            _go.verboseCheckBox.setEnabled(false);
            enableFinishButton(false);
            enableNextButton(false);
        }

        public void releaseResources() {
            // The listener is removed before the panel is released so no document event reaches a
            // page whose _go is null.
            _go.statsFileEditor.removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class FixStatsWizApplicationPage extends ASEBaseWizDocPage implements ActionListener {

        private QPTuneWizGOApplicationPage _go;

        /**
         * Constructs a new instance.
         * 
         * @param wiz
         */
        public FixStatsWizApplicationPage(FixStatsWizard wiz) {
            super(wiz, new QPTuneWizGOApplicationPage(ASEImages.getDefaultWizardImage(), ASEUtils
                    .getString("FIX_STATS_WIZ_SENT_RUNNING_APPS")),ASEUtils.getString("MSG_APPLICATION"));
             
            _go = (QPTuneWizGOApplicationPage) getJPanel();
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            _go.isqlButton.addActionListener(this);
            _go.runButton.addActionListener(this);
            _go.appEditor.addDocumentListener(this);
            _go.scriptFileEditor.addDocumentListener(this);
            _go.appCheckBox.addActionListener(this);
            _go.scriptFileCheckBox.addActionListener(this);                                  
        }

        /**
         * Shown only when fixing and the statistics file does not exist yet.
         */
        public boolean showPage() {
            // Reads the file path stored by the intro page's deploy, so the result depends on what
            // the SO holds at the time this is called.
            return isFixingStats() && !ASEUtils.isExistingFile(_qso.getFixStatsFile());
        }

        public void init() {
            _go.appEditor.setParentWindow(getJDialog());
            _go.scriptFileEditor.setParentWindow(getJDialog());
            // A path already set on the SO takes precedence; only when it is null does the editor
            // start from getLastAppPath, and the same holds for the script.
            String lastApp = _qso.getAppPath() != null ? _qso.getAppPath() : _qso
                    .getLastAppPath();
            String lastScript = _qso.getScriptPath() != null ? _qso.getScriptPath() : _qso
                    .getLastScriptPath();
            _go.appEditor.setFileName(lastApp);
            _go.scriptFileEditor.setFileName(lastScript);
        }

        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        public void actionPerformed(ActionEvent e) {
            // One listener serves the run and isql buttons and both checkboxes, so the event
            // source decides the branch.
            Object source = e.getSource();
            if (source == _go.runButton) {
                try {
                    String app = _go.appEditor.getFileName();
                    _qso.runApp(app, true);
                    // The preference is saved only when runApp returns without an IOException.
                    ProfileHelper.setPreference("Setting.LastTuningApp", app);
                } catch (IOException ex) {
                    Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex
                            .getMessage(), ex);
                }
            } else if (source == _go.isqlButton) {
                String scriptFile = _go.scriptFileEditor.getFileName();
                try {
                    String text = Support.readSQLFile(scriptFile);
                    // The script text is read from the file and opened against the database name
                    // the intro page stored.
                    Support.getProvider().openDBISQL(getJDialog(), getConnection(),
                            _qso.getDBName(), text, false);
                    ProfileHelper.setPreference("Setting.LastTuningScript", scriptFile);
                } catch (IOException ex) {
                    Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex
                            .getMessage(), ex);
                }
            } else if (source == _go.appCheckBox) {
                if (_go.appCheckBox.isSelected()) {
                    // Focus moves to the editor only when the box is being checked; unchecking
                    // just refreshes the buttons.
                    _go.appEditor.getTextField().requestFocus();
                }
                enableComponents();
            } else if (source == _go.scriptFileCheckBox) {
                if (_go.scriptFileCheckBox.isSelected()) {
                    _go.scriptFileEditor.getTextField().requestFocus();
                }
                enableComponents();
            }
        }

        @Override
        public boolean deploy() {

            _qso.setAppPath(_go.appEditor.getFileName());
            _qso.setScriptPath(_go.scriptFileEditor.getFileName());
            _qso.setAppEnabled(_go.appCheckBox.isSelected());
            _qso.setScriptEnabled(_go.scriptFileCheckBox.isSelected());

            return true;
        }

        public void enableComponents() {
            boolean enabled;

            enabled = _go.appCheckBox.isSelected();
            _go.appEditor.setEnabled(enabled);
            boolean appValid = ASEUtils.isExistingFile(_go.appEditor.getFileName());
            // The run and isql buttons depend only on whether the named file exists, not on
            // whether its checkbox is selected.
            _go.runButton.setEnabled(appValid);

            boolean scriptEnabled = _go.scriptFileCheckBox.isSelected();
            _go.scriptFileEditor.setEnabled(scriptEnabled);
            boolean scriptValid = ASEUtils.isExistingFile(_go.scriptFileEditor.getFileName());
            _go.isqlButton.setEnabled(scriptValid);

            // Example: app checked with a missing file disables Next; app unchecked with the same
            // missing file leaves Next enabled, and the script pair follows the same rule.
            enableNextButton(!((enabled && !appValid) || (scriptEnabled && !scriptValid)));
        }
    }

    public class FixStatsWizOptionsPage extends ASEBaseWizDocPage implements ActionListener {

        private FixStatsWizGOOptionsPage _go;

        public FixStatsWizOptionsPage(FixStatsWizard wiz) {
            super(wiz, new FixStatsWizGOOptionsPage(), ASEUtils.getString("MSG_OPTIONS"));
             
            _go = (FixStatsWizGOOptionsPage) getJPanel();
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            _go.noexecCheckBox.addActionListener(this);
            _go.scriptFileEditor.addDocumentListener(this);
        }

        public void init() {
            // The no-exec box is cleared each time init runs, so a revisit starts with export-only
            // off.
            _go.noexecCheckBox.setSelected(false);
            _go.scriptFileEditor.setParentWindow(getJDialog());
        }

        public void textValueChanged(DocumentEvent e) {
            enableComponents();
        }

        public void actionPerformed(ActionEvent e) {
            enableComponents();
        }

        public boolean deploy() {
            _qso.setFixStatsThreshold(_go.thresholdSpinBox.getValue());
            boolean isNoExec = _go.noexecCheckBox.isSelected();
            _qso.setFixStatsNoExec(isNoExec);
            // The script file is stored only when no-exec is selected; otherwise the SO keeps
            // whatever script file it already had.
            if (isNoExec) {
                String fixStatsFile = _go.scriptFileEditor.getFileName();
                _qso.setFixStatsNoExecScriptFile(fixStatsFile);
            }
            return true;
        }

        public void enableComponents() {
            // noexecCheckBox
            boolean enabled = _go.noexecCheckBox.isSelected();
            _go.scriptFileLabel.setEnabled(enabled);
            _go.scriptFileEditor.setEnabled(enabled);
            if (enabled) {
                // Focus is requested on every call while the box is checked, including calls
                // triggered by typing in the editor.
                _go.scriptFileEditor.getTextField().requestFocus();
            }
            // The no-exec controls are hidden in undo mode; init has already cleared the checkbox,
            // so a hidden option does not block the buttons.
            _go.noexecMultiLineLabel.setVisible(isFixingStats());
            _go.noexecCheckBox.setVisible(isFixingStats());
            _go.scriptFileLabel.setVisible(isFixingStats());
            _go.scriptFileEditor.setVisible(isFixingStats());

            boolean nextEnabled, finishEnabled;

            // If the no-exec option is not selected, always enable...
            enabled = _go.noexecCheckBox.isSelected();
            boolean hasScriptFile = _go.scriptFileEditor.getFileName().length() > 0;
            // Example: no-exec unchecked enables Next and Finish; checked with an empty file name
            // disables both until a name is typed.
            finishEnabled = nextEnabled = !enabled || (enabled && hasScriptFile);
            enableNextButton(nextEnabled);
            enableFinishButton(finishEnabled);
        }
    }

    public class FixStatsWizSummaryPage extends SummaryWizBOPage {
        public FixStatsWizSummaryPage(FixStatsWizard wiz) {
            super(wiz, ASEImages.getDefaultWizardImage());
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        public void enableComponents() {
            clearSummaryItems();
            String action = getParent().getTitle();
            // The title gets an export-only note appended when the options page stored no-exec.
            if (_qso.getFixStatsNoExec()) {
                action += " (" + ASEUtils.getString("FIX_STATS_WIZ_CHKB_EXPORT_ONLY") + ")";
            }
            addSummaryItem(ASEUtils.getString("LABC_ACTION"), action + "\n");
            addSummaryItem(ASEUtils.getString("LABC_THRESHOLD"), _qso.getFixStatsThreshold() + "\n");

            try {
                // Passing true gives the commands to list here; deploy calls the same method with
                // false.
                ArrayList cmds = _qso.fixStats(true, getJDialog());
                for (int i = 0; i < cmds.size(); i++) {
                    addSummaryItem(ASEUtils.getString("LABC_COMMAND"), (String) cmds.get(i) + "\n");
                }
            } catch (Exception ex) {
            }
            setSummaryInfo(getSummary());
            // Wrapping is set after the text so long command lines stay readable in the summary
            // box.
            _go.summaryTextEditor.setLineWrap(true);
            _go.summaryTextEditor.setWrapStyleWord(true);
        }
    }

    public boolean deploy() {
        try {
            // Each returned command becomes one line of the report that is written to the log
            // editor.
            ArrayList cmds = _qso.fixStats(false, getJDialog());
            StringBuffer report = new StringBuffer();
            for (int i = 0; i < cmds.size(); i++) {
                report.append((String) cmds.get(i) + "\n");
            }
            String fullTitle = Support.getFullTitle(ASEUtils.getString("QPTUNE_EDITOR_TITLE"),
                    getConnection());
            // The editor is labelled with the connection's display name followed by " QPTune".
            String connName = getConnection().getDisplayName() + " QPTune";
            Support.writeToExtendedLogFileEditor(fullTitle, ASEImages.getTuningTaskSmallImage(),
                    report.toString(), getConnection(), null, connName);
            return true;
        } catch (Exception ex) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex
                    .getMessage(), ex);
            return false;
        }
    }

}
