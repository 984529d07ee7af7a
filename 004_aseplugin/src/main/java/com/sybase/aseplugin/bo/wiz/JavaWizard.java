/*
 * Runs an external install utility to add a Java jar file to the connected server, collecting its
 * inputs through a three-page wizard. The name page takes the jar file path and the jar name,
 * fills in the name from the file name, and blocks progress while the server name cannot be used
 * by the utility. The utility page asks where the install utility lives and is shown only when the
 * jar object has no install path of its own. The summary page and deploy both read the pages
 * through the wizard's fields, so getPages must have run before either, and releaseResources
 * clears those fields.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JavaWizGOInstallJavaPage;
import com.sybase.aseplugin.go.wiz.JavaWizGONamePage;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.util.ds.Utils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

public class JavaWizard extends ASEBaseWizardDialog2 {

    private JavaWizNamePage _namePage;
    private JavaWizSummaryPage _summaryPage;
    private JavaWizInstallJavaPage _instjPage;

    private JavaJarSO _jso;

    public JavaWizard(JavaJarSO so, SCContainer2 container) {

        super(so, container, ASEUtils.getString("MSG_ADD_JAR"));
        // The jar object comes from getSO() cast to JavaJarSO, not from the constructor argument
        // directly; every page and deploy reach it through this field.
        this._jso = (JavaJarSO) getSO();
    }

    public SCPageController[] getPages() {

        this._namePage = new JavaWizNamePage(this);
        // The utility page's instruction text embeds the utility's command name, so that name is
        // read here while the page is built.
        this._instjPage = new JavaWizInstallJavaPage(this, this._jso
                .getInstallJavaCommand().toString());
        this._summaryPage = new JavaWizSummaryPage(this);

        return new SCPageController[] { this._namePage, this._instjPage,
                this._summaryPage };
    }

    /**
     * Any text the utility writes counts as failure, on either stream, past its password prompt on
     * standard output. The container is refreshed before the buffers are checked, so it also
     * refreshes when errors follow. If install returns no process, nothing is read and the method
     * returns true.
     */
    public boolean deploy() {

        StringBuffer outputBuffer = new StringBuffer();
        StringBuffer errorBuffer = new StringBuffer();

        try {
            // call the install jar utility to add this Java object
            this._jso.setName(this._namePage.getJarName());

            // The three arguments are the utility path from the utility page, the jar file path
            // from the name page, and the update flag that the name page sets only after the user
            // confirms replacing an existing jar.
            Process process = this._jso.install(this._instjPage.getFileName(),
                    this._namePage.getFileName(), this._namePage.doUpdate());

            if (process != null) {
                ASEUtils.handleProcess(process, outputBuffer, errorBuffer);
            }

            ((ASEBaseContainer2) getParent()).refresh();

        } catch (IOException ie) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ie
                    .getMessage(), ie);
            return false;
        }

        // The error stream is tested first, so when both buffers hold text the error stream's text
        // is the one shown.
        if (errorBuffer.toString().length() > 0) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(),
                    errorBuffer.toString(), new ASEException(errorBuffer
                            .toString()));
            return false;
        }

        // Standard output past the password prompt fails the deploy too; only a run otherwise
        // silent is success.
        if (outputBuffer.toString().replaceFirst("^Password:", "").trim().length() > 0) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(),
                    outputBuffer.toString(), new ASEException(outputBuffer
                            .toString()));
            return false;
        }

        return true;

    }

    /**
     * After this the outer fields are null, so any page method that still reads them through the
     * wizard would throw a NullPointerException; the superclass release runs last.
     */
    public void releaseResources() {
        this._namePage = null;
        this._summaryPage = null;
        this._instjPage = null;
        this._jso = null;

        super.releaseResources();
    }

    class JavaWizNamePage extends ASEBaseWizDocPage {
        private JavaWizGONamePage _go;
        /**
         * Starts false and only onWizardNext changes it; deploy and the summary read it through
         * doUpdate.
         */
        private boolean _update;

        public JavaWizNamePage(JavaWizard wizard) {
            super(wizard, new JavaWizGONamePage(), ASEUtils
                    .getString("MSG_JAR_FILE_LOCATION"));
            this._update = false;
            this._go = (JavaWizGONamePage) getJPanel();
            this.getGO().setDisplayPreviewButton(false);
            this.getGO().setDisplayScheduleButton(false);
        }

        /**
         * Shows the message and greys out the welcome text, the name and the file inputs.
         */
        private void showErrorMessage(String msg) {
            this._go.messagePanel.setVisible(true);
            this._go.messageMultiLineLabel.setText(msg);

            this._go.jarFileNameLabel.setEnabled(false);
            this._go.jarFileNameEditor.setEnabled(false);
            this._go.nameMultiLineLabel.setEnabled(false);
            this._go.nameTextField.setEnabled(false);
            this._go.welcomeTextMultiLineLabel.setEnabled(false);
        }

        /**
         * The server name counts as usable only when the connection does not report an ad hoc
         * server name.
         */
        private boolean isServerNameValid() {
            if (JavaWizard.this._jso.getConnection().hasAdHocServerName()) {
                return false;
            } else {
                return true;
            }

        }

        public void init() {

            this._go.jarFileNameEditor.setParentWindow(getJDialog());

            // register listener
            this._go.nameTextField.getDocument().addDocumentListener(this);
            // Both the name field and the file editor report to textValueChanged, which tells them
            // apart by document.
            this._go.jarFileNameEditor.addDocumentListener(this);
        }

        public void textValueChanged(DocumentEvent event) {

            // Only edits to the file path rewrite the jar name; edits to the name field just
            // re-run enableComponents. For "C:\lib\Util.JAR" the lower-cased name has ".jar" at
            // index 4, so "Util" goes to getIdFromFileName. Because indexOf finds the first match,
            // "a.jar.bak" becomes "a". Setting the name field's text fires its own document
            // listener, so enableComponents runs again.
            if (event.getDocument() == this._go.jarFileNameEditor
                    .getTextField().getDocument()) {

                File file = new File(getFileName());
                String jarName = file.getName();
                String id = null;
                int i = jarName.toLowerCase().indexOf(".jar");

                if (i == -1) {
                    id = Support.getIdFromFileName(jarName);
                }

                else {
                    jarName = jarName.substring(0, i);
                    id = Support.getIdFromFileName(jarName);
                }

                this._go.nameTextField.setText(id);

            }

            enableComponents();
        }

        public void enableComponents() {

            // check the preconditions for installing Java objects
            this._go.messagePanel.setVisible(false);

            if (ASEProvider.getSybasePath() == null) {
                String msg = new ASEMessageText(ASEUtils
                        .getString("MSG_ENV_REQUIRED_FOR_EXTERNAL_UTILITY"),
                        "SYBASE", JavaWizard.this._jso
                                .getInstallJavaCommand()).toString();
                showErrorMessage(msg);

            }

            else if (!isServerNameValid()) {
                String msg = new ASEMessageText(
                        ASEUtils
                                .getString("MSG_NOT_VALID_SERVER_NAME_FOR_EXTERNAL_UTILITY"),
                        JavaWizard.this._jso.getConnection().getServerName(),
                        JavaWizard.this._jso.getInstallJavaCommand()).toString();

                // The hint about defining a server entry is appended on every platform except Mac
                // OS X.
                if (!ASEUtils.OS_MAC_OS_X) {
                    msg = msg
                            + ASEUtils.getString("MSG_DEFINE_SERVER_ENTRY");
                }
                showErrorMessage(msg);
            }

            // enable/disable buttons
            boolean a = getFileName().trim().length() > 0;
            boolean b = getJarName().trim().length() > 0;

            boolean pass = a && b && isServerNameValid();

            enableNextButton(pass);
            enableFinishButton(pass);
            setPageModified(pass);
        }

        /**
         * Checks run in order: the file must exist and be a regular file, the name must pass
         * verifyObjectName, then the database is asked whether the jar exists. Each rejection
         * returns -1; 0 is returned when no such jar exists or the user agrees to replace it. A
         * SQLException is shown and also gives -1.
         */
        public int onWizardNext() {

            try {

                File file = new File(getFileName());

                if (!(file.exists() && file.isFile())) {

                    ASEMessageText err = new ASEMessageText(ASEUtils
                            .getString("ERR_FILE_NOT_EXIST"), getFileName());
                    Support.showError(getConnection(), this.getClass(),
                            getJDialog(), err.toString());

                    this._go.jarFileNameEditor.selectAll();

                    return -1;
                }

                // The name is set on the jar object before verifyObjectName, which receives that
                // object.
                JavaWizard.this._jso.setName(getJarName());

                if (!(Support.verifyObjectName(JavaWizard.this._jso,
                        getJDialog(), this._go.nameTextField))) {
                    return -1;
                }

                if (!(JavaWizard.this._jso.isJarInDB(getJarName()))) {
                    return 0;
                }

                // ask for confirmation for update specified jar
                ASEMessageText text = new ASEMessageText(ASEUtils
                        .getString("MSG_JAR_EXIST"), getJarName());
                int confirm = Support.showQuestionYesNoCancel(getJDialog(),
                        text.toString());
                // Only Yes proceeds, in update mode; No and Cancel both fall through to -1, so an
                // existing jar cannot be added except as an update.
                if (confirm == JOptionPane.YES_OPTION) {
                    this._update = true;
                    return 0;
                }
                // Reset so that a Yes given on an earlier pass does not carry over.
                this._update = false;

                return -1;

            } catch (SQLException se) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(),
                        se.getMessage(), se);
                return -1;
            }
        }

        public boolean doUpdate() {
            return this._update;
        }

        public String getFileName() {
            return this._go.jarFileNameEditor.getFileName();
        }

        public String getJarName() {
            return this._go.nameTextField.getText();
        }

        public void releaseResources() {

            this._go.releaseResources();
            this._go = null;

            super.releaseResources();

        }
    }

    class JavaWizInstallJavaPage extends ASEBaseWizDocPage {

        private JavaWizGOInstallJavaPage _go;
        /**
         * Holds the "utility not found" text built in init, which enableComponents restores
         * whenever the entered path fails its check.
         */
        private String _errorMsg;

        public JavaWizInstallJavaPage(JavaWizard wizard, String text) {

            super(wizard, new JavaWizGOInstallJavaPage(),
                    new ASEMessageText(ASEUtils.getString("INDICATE_LOCATION"),
                            text).toString());

            this._go = (JavaWizGOInstallJavaPage) this.getJPanel();
            this.getGO().setDisplayPreviewButton(false);
            this.getGO().setDisplayScheduleButton(false);
        }

        public void init() {

            String sybasepath = ASEProvider.getSybasePath();

            this._go.utilFileNameEditor.setParentWindow(getJDialog());
            // register listener
            this._go.utilFileNameEditor.addDocumentListener(this);

            ASEMessageText text = new ASEMessageText(ASEUtils
                    .getString("MSG_INSTJAVA_NOT_FOUND"));

            // SYBASE_OCS may be unset; then the last argument is null itself rather than a quoted
            // string.
            String sybase_ocs = Utils.getEnVariable("SYBASE_OCS");
            // Arguments, in order: the utility command name, its bin directory and the SYBASE and
            // SYBASE_OCS variable names in Windows or Unix syntax, and the current SYBASE path and
            // SYBASE_OCS value in quotes.
            text.setArguments(new Object[] {
                    JavaWizard.this._jso.getInstallJavaCommand(),
                    ASEUtils.OS_WINDOWS ? "%SYBASE%\\%SYBASE_OCS%\\bin"
                            : "$SYBASE/$SYBASE_OCS/bin",
                    ASEUtils.OS_WINDOWS ? "%SYBASE%" : "$SYBASE",
                    "'" + sybasepath + "'",

                    ASEUtils.OS_WINDOWS ? "%SYBASE_OCS%" : "$SYBASE_OCS",

                    sybase_ocs == null ? sybase_ocs : "'" + sybase_ocs + "'" });
            this._go.messageMultiLineLabel.setText(text.toString());
            // Read back from the label, so the text restored later is exactly what the label
            // displayed.
            this._errorMsg = this._go.messageMultiLineLabel.getText();

            ASEMessageText text1 = new ASEMessageText(ASEUtils
                    .getString("MSG_SPECIFY_LOCATION"),
                    JavaWizard.this._jso.getInstallJavaCommand());
            this._go.locationMultiLineLabel.setText(text1.toString());
        }

        private boolean installJavaExists() {

            String path = JavaWizard.this._jso.getInstallJavaPath();

            if (path != null && path.length() > 0) {
                return true;
            }

            return false;
        }

        /**
         * Shown only when the jar object reports no install path or an empty one.
         */
        public boolean showPage() {
            return !installJavaExists();
        }

        public void textValueChanged(DocumentEvent event) {
            enableComponents();
        }

        public void enableComponents() {
            String fileName = this.getFileName();
            // The path passes only if it ends with the command name; with a command named "X",
            // "/opt/bin/X" passes but "/opt/bin" does not. Only the Next button depends on this;
            // existence is checked in onWizardNext.
            boolean pass = fileName.length() > 0
                    && fileName
                            .endsWith(JavaWizard.this._jso.getInstallJavaCommand());
            this._go.iconLabel.setVisible(!pass);

            String strMsg = pass ? ASEUtils
                    .getString("MSG_UTILITY_TO_BE_USED") : this._errorMsg;
            this._go.messageMultiLineLabel.setText(strMsg);
            enableNextButton(pass);
        }

        public String getFileName() {
            return this._go.utilFileNameEditor.getFileName();
        }

        /**
         * Existence and regular-file status are tested only here, since enableComponents looks
         * only at the path's suffix.
         */
        public int onWizardNext() {

            File file = new File(getFileName());

            if (!file.exists() || !file.isFile()) {
                ASEMessageText err = new ASEMessageText(ASEUtils
                        .getString("ERR_FILE_NOT_EXIST"), getFileName());
                Support.showError(getConnection(), this.getClass(), getJDialog(),
                        err.toString());

                this._go.utilFileNameEditor.selectAll();

                return -1;
            }

            return 0;
        }

        public void releaseResources() {

            // The listener is removed while _go is still set, before the panel is released and the
            // field cleared.
            this._go.utilFileNameEditor.removeDocumentListener(this);

            this._go.releaseResources();
            this._go = null;

            super.releaseResources();
        }
    }

    class JavaWizSummaryPage extends SummaryWizBOPage {

        public JavaWizSummaryPage(JavaWizard wizard) {

            super(wizard, ASEImages.getJavaWizardImage());
            this.getGO().setDisplayPreviewButton(false);
            this.getGO().setDisplayScheduleButton(false);
        }

        public void enableComponents() {

            clearSummaryItems();

            addSummaryItem(ASEUtils.getString("MSG_JAR_FILE_NAME"),
                    JavaWizard.this._namePage.getFileName());
            addSummaryItem(ASEUtils.getString("MSG_JAR_NAME"),
                    JavaWizard.this._namePage.getJarName());
            // Built from the same three values that deploy passes to install: utility path, jar
            // file path and update flag.
            addSummaryItem(ASEUtils.getString("DISP_COMMAND_TEXT"),
                    JavaWizard.this._jso.getInstallCommand(
                            JavaWizard.this._instjPage.getFileName(),
                            JavaWizard.this._namePage.getFileName(),
                            JavaWizard.this._namePage.doUpdate()));

            setSummaryInfo(getSummary());

        }
    }

}
