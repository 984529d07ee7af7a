/*
 * Drives a three-page dialog that adds a jar to the server through a JavaJarSO. The name page
 * picks the jar file and a name, the install page picks the external install utility, and the
 * summary page shows the command that will run. getPages creates the pages and keeps them in
 * fields that setSummaryPageInfo and onWizardFinish read later, so those methods need getPages to
 * have run first. On finish the SO starts the utility as a separate Process, and handleResults
 * drains its stdout and stderr into _sOut and _sErr. Any meaningful text left in either buffer
 * turns the finish into an error dialog.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JavaWizGOInstallJavaPage;
import com.sybase.aseplugin.go.wiz.JavaWizGONamePage;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

public class JavaWizard extends ASEBaseWizardDialog2 {

    private JavaWizNamePage _namePage;
    private JavaWizSummaryPage _summaryPage;
    private JavaWizInstallJavaPage _instjPage;
    /**
     * The SO is read back through getSO() and cast. Its name is reset from the name page before
     * every command is built or run.
     */
    private JavaJarSO _jso;
    /**
     * Collects the non-empty stdout lines of the install process, each ending in a newline. It
     * keeps growing across finishes and is emptied only after it has been reported.
     */
    private String _sOut = "";
    /**
     * Collects the non-empty stderr lines the same way, and is likewise emptied only after it has
     * been shown.
     */
    private String _sErr = "";

    public JavaWizard(JavaJarSO so, SCContainer2 container) {
        super(so, container, MessageText.getString("MSG_ADD_JAR"));
        // Cast once so the inner pages can ask for install commands, jar lookups and install paths
        // without casting each time.
        _jso = (JavaJarSO)getSO();
    }

    @Override
    public SCPageController[] getPages() {
        // Each call makes new page objects and replaces the stored ones. The install page
        // constructor reads _jso, so _jso must already be set when this runs.
        _namePage = new JavaWizNamePage(this);
        _instjPage = new JavaWizInstallJavaPage(this);
        _summaryPage = new JavaWizSummaryPage(this, this);
        // The order of the array is the page order: jar file and name, then install utility, then
        // summary.
        return new SCPageController[]{_namePage, _instjPage, _summaryPage};
    }

    /**
     * Take care of any output buffers that the process may have produced.
     */
    private int handleResults(Process proc)
        throws IOException, InterruptedException {
        // -1 means the process is still running. A real exit code from exitValue ends the method.
        int ii = -1;

        // grab the input stream from the process
        InputStream ins = proc.getInputStream();
        // Both streams are wrapped with the platform default charset, because no charset is given.
        InputStream ers = proc.getErrorStream();

        InputStreamReader is = new InputStreamReader(ins);
        InputStreamReader es = new InputStreamReader(ers);

        BufferedReader ib = new BufferedReader(is);
        BufferedReader eb = new BufferedReader(es);

        // as long as the process is running take the buffered data away
        while (ii == -1) {
            String line = null;

            // ready() keeps one stream from blocking while the other fills. After each line the
            // loop restarts, so stdout is drained before stderr is read, and blank lines are
            // dropped.
            if (ib.ready()) {
                line = ib.readLine();
                if (line != null && line.length() > 0)
                _sOut = _sOut + line + "\n";
                continue;
            }

            // stderr is read only when stdout has nothing ready, one line per pass.
            if (eb.ready()) {
                line = eb.readLine();
                if (line != null && line.length() > 0)
                _sErr = _sErr + line + "\n";
                continue;
            }

            // when no more buffered data is ready we can check if the
            // process has ended its work and if so, we can leave the loop
            try {
                // Process.exitValue throws IllegalThreadStateException while the process is still
                // running, and that is used as the running test. Once the process has exited, its
                // code is returned at once and no further lines are read.
                ii = proc.exitValue();
                return ii;
            }
            catch (IllegalThreadStateException ignored) {
                // @todo is there a better way to do this?
                // if the process hasn't ended just wait a little bit
                Thread.sleep(500);
            }
        }

        return ii;
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // Summary info methods.
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Fills in the summary page content.
     */
    public void setSummaryPageInfo() {
	// The summary is the jar file label and path, then the jar name label and name, then the
	// command label and the exact command that finish will run, each value on a tab-indented line.
	final String jarMsg = MessageText.getString("MSG_JAR_FILE_NAME");
	final String nameMsg = MessageText.getString("MSG_JAR_NAME");
	final String comMsg = MessageText.getString("DISP_COMMAND_TEXT");

	String summaryInfo = "";

	summaryInfo += jarMsg + "\n\t" + _namePage.getFileName() + "\n";
	summaryInfo += nameMsg + "\n\t" + _namePage.getJarName() + "\n";
	summaryInfo += comMsg + "\n\t";

        // The name is set first, as onWizardFinish also does before install, so the summary
        // command and the real run are made from the same SO state.
        _jso.setName(_namePage.getJarName());
        try {
            // The arguments match the install call in onWizardFinish (install utility path, jar
            // file path, replace flag), so the summary shows what finish runs.
            String command = _jso.getInstallCommand(
                _instjPage.getFileName(), _namePage.getFileName(),
                _namePage.doUpdate());

	    summaryInfo += command;
            _summaryPage.setSummaryInfo(summaryInfo);
        }
        // @todo proper exception handling
        catch (IOException ioe) {
            // If building the command fails, the summary page keeps its previous text.
            Support.showDetailsError(
                getClass(), getJDialog(), ioe.getMessage(), ioe);
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // Wizard specific handlers.
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Called when the user clicks finish.
     */
    @Override
    public boolean onWizardFinish() {
        // The method returns false, keeping the dialog open, on an I/O error or on captured
        // process output. It returns true only when the process printed nothing beyond a password
        // prompt.
        try {
            _jso.setName(_namePage.getJarName());
            Process proc = _jso.install(_instjPage.getFileName(),
                                        _namePage.getFileName(),
                                        _namePage.doUpdate());
            // A null Process skips output handling, but the parent view is still refreshed.
            if (proc != null)
                handleResults(proc);

            // refresh the parent container's view
            ((ASEBaseContainer2)getParent()).refresh();
        }
        // @todo proper exception handling
        catch (IOException ioe) {
            Support.showDetailsError(
                getClass(), getJDialog(), ioe.getMessage(), ioe);
            return false;
        }
        catch (InterruptedException ine) {
        }

        // stderr is checked first. It is cleared after display so a retried finish starts empty,
        // while _sOut is left unchanged in this branch.
        if (_sErr.length() > 0) {
            Support.showDetailsError(
                getClass(), getJDialog(), _sErr, new ASEException(_sErr));
            _sErr = "";
            return false;
        }

        // Any stdout text past the utility's password prompt is also reported as an error and
        // blocks finishing. It is only checked when stderr was empty.
        if (_sOut.replaceFirst("^Password:", "").trim().length() > 0) {
            Support.showDetailsError(
                getClass(), getJDialog(), _sOut, new ASEException(_sOut));
            _sOut = "";
            return false;
        }

        return true;
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // JavaWizNamePage
    //
    ////////////////////////////////////////////////////////////////////////////

    class JavaWizNamePage extends ASEBaseWizDocPage {

        /**
         * This flag says whether an existing jar of the same name should be replaced. It is set in
         * onWizardNext and passed to both the install command and install.
         */
        private JavaWizGONamePage _go;
        private boolean _update = false;

        public JavaWizNamePage(JavaWizard parent) {
            super(parent, new JavaWizGONamePage(),
                  MessageText.getString("MSG_JAR_FILE_LOCATION"));

            this._go = (JavaWizGONamePage)getJPanel();
        }

        /*
         * @see SCPageController#init()
         */
        @Override
        public void init() {
            // The file chooser starts at the path from ASEProvider.getSybasePath. If that lookup
            // fails, an error is shown and the rest of init still runs.
            try {
                String sybPath = ASEProvider.getSybasePath();
                this._go.jarFileNameEditor.setInitFilePath(sybPath);
            }
            // @todo proper exception handling
            catch (IOException ioe) {
                Support.showDetailsError(
                    getClass(), getJDialog(), ioe.getMessage(), ioe);
            }

            this._go.jarFileNameEditor.setDialogSupport(
                Support.createDialogSupport(getJDialog()));

            // Both fields report edits to textValueChanged, which tells them apart by their
            // document.
            this._go.nameTextField.getDocument().addDocumentListener(this);
            this._go.jarFileNameEditor.addDocumentListener(this);
        }

        /*
         * @see SCPage#onSetActive()
         */
        @Override
        public boolean onSetActive() {
            enableComponents();
            return true;
        }

        /**
         * Derives the jar name from the chosen file name and updates the
         * buttons.
         */
        @Override
        public void textValueChanged(DocumentEvent evt) {
            // Only an edit to the file path rewrites the jar name. Edits to the name field just
            // re-check the buttons, and the setText below re-enters this method through that path.
            if (evt.getDocument() == _go.jarFileNameEditor.getTextField().getDocument()) {
                String fn = new File(getFileName()).getName();
                String id, lcfn = fn.toLowerCase();
                // The name stops at the first ".jar" found case-insensitively before it goes to
                // getIdFromFileName, so "/lib/MyLib.JAR" gives "MyLib" and "a.jar.bak" gives "a".
                // With no match, the whole file name is passed.
                int idx = lcfn.indexOf(".jar");
                if (idx == -1)
                    id = Support.getIdFromFileName(fn);
                else
                    id = Support.getIdFromFileName(fn.substring(0, idx));
                _go.nameTextField.setText(id);
            }

            enableComponents();
        }

        /**
         * Control availability of components.
         */
        public void enableComponents() {
            // Next and Finish need both a non-blank path and a non-blank name. Because of trim,
            // text made only of spaces counts as empty.
            boolean havefn = getFileName().trim().length() > 0;
            boolean havejn = getJarName().trim().length() > 0;
            boolean enable = havefn && havejn;
            enableNextButton(enable);
            enableFinishButton(enable);
            setPageModified(enable);
        }

        /**
         * Handle the next button.
         *
         * @return 0 if successful, -1 otherwise.
         */
        @Override
        public int onWizardNext() {
            try {
                File f = new File(getFileName());

                // A missing path or a directory is refused, and the path text is selected so it
                // can be retyped.
                if (!f.exists() || !f.isFile()) {
                    MessageText mt = new MessageText(
                        MessageText.getString("ERR_FILE_NOT_EXIST"),
                        getFileName());
                    Support.showError(
                        getClass(), getJDialog(), mt.toString());
                    _go.jarFileNameEditor.selectAll();
                    return -1;
                }

                // The name is set on the SO before verifyObjectName, which is handed that same SO.
                _jso.setName(getJarName());
                if (!Support.verifyObjectName(_jso, getJDialog(), _go.nameTextField))
                    return -1;

                // If a jar of this name is already in the database, only Yes continues and turns
                // replace on. No or Cancel stays on the page with replace off.
                if (_jso.isJarInDB(getJarName())) {
                    MessageText mt = new MessageText(
                        MessageText.getString("MSG_JAR_EXIST"), getJarName());
                    int ans = Support.showQuestionYesNoCancel(
                        getJDialog(), mt.toString());
                    if (ans != JOptionPane.YES_OPTION) {
                        _update = false;
                        return -1;
                    }
                    _update = true;
                }

                // don't forget to prepare the summary data
                ((JavaWizard)getParent()).setSummaryPageInfo();
            }
            // @todo: proper exception handling
            catch (SQLException sqle) {
                // A database error during the jar lookup keeps the user on this page.
                Support.showDetailsError(
                    getClass(), getJDialog(), sqle.getMessage(), sqle);
                return -1;
            }

            return 0;
        }

        public boolean doUpdate() {
            return _update;
        }

        public String getFileName() {
            return _go.jarFileNameEditor.getFileName();
        }

        public String getJarName() {
            return _go.nameTextField.getText();
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // JavaWizInstallJavaPage
    //
    ////////////////////////////////////////////////////////////////////////////

    class JavaWizInstallJavaPage extends ASEBaseWizDocPage {

        private JavaWizGOInstallJavaPage _go;

        public JavaWizInstallJavaPage(JavaWizard parent) {
            // The title and the "no utility" label both insert the install command name from _jso,
            // so this page can only be built after _jso is assigned.
            super(parent, new JavaWizGOInstallJavaPage(),
                  new MessageText(
                      MessageText.getString("INDICATE_LOCATION"),
                      _jso.getInstallJavaCommand()).toString());

            this._go = (JavaWizGOInstallJavaPage)getJPanel();

            MessageText mt = new MessageText(
                MessageText.getString("ERR_NO_JAVA_UTIL"),
                _jso.getInstallJavaCommand());

            this._go.noInstJavaMultiLineLabel.setText(mt.toString());
        }

        /*
         * @see SCPageController#init()
         */
        @Override
        public void init() {
            try {
                String sybPath = ASEProvider.getSybasePath();
                this._go.instJavaFileNameEditor.setInitFilePath(sybPath);
            }
            // @todo proper exception handling
            catch (IOException ioe) {
                Support.showDetailsError(
                    getClass(), getJDialog(), ioe.getMessage(), ioe);
            }

            this._go.instJavaFileNameEditor.setDialogSupport(
                Support.createDialogSupport(getJDialog()));

            this._go.instJavaFileNameEditor.addDocumentListener(this);
        }

        /**
         * Returns true when the SO reports a non-empty path for the install utility. An
         * IOException is shown and counts as not found.
         */
        private boolean installJavaExists() {
            try {
                return _jso.getInstallJavaPath().length() > 0;
            }
            catch (IOException ioe) {
                Support.showDetailsError(
                    getClass(), getJDialog(), ioe.getMessage(), ioe);
            }

            return false;
        }

        /*
         * @see SCPage#onSetActive()
         */
        @Override
        public boolean onSetActive() {
            enableComponents();
            // The buttons are set first. The result is the opposite of installJavaExists, so it is
            // true only when no utility path could be found.
            return !installJavaExists();
        }

        /**
         * Updates the buttons when the file name changes.
         */
        @Override
        public void textValueChanged(DocumentEvent evt) {
            enableComponents();
        }

        /**
         * Control availability of components.
         */
        public void enableComponents() {
            String s = getFileName();
            // Next needs a non-empty path whose text ends with the install command's name, for
            // example a full path to that program. Finish is not touched here.
            enableNextButton(s.length() > 0 &&
                             s.endsWith(_jso.getInstallJavaCommand()));
        }

        public String getFileName() {
            return _go.instJavaFileNameEditor.getFileName();
        }

        /**
         * Handle the next button.
         *
         * @return 0 if successful, -1 otherwise.
         */
        @Override
        public int onWizardNext() {
            File f = new File(getFileName());

            // This is the same existence and regular-file check as on the name page. Apart from
            // the name suffix checked in enableComponents, the utility path is not validated
            // further.
            if (!f.exists() || !f.isFile()) {
                MessageText mt = new MessageText(
                    MessageText.getString("ERR_FILE_NOT_EXIST"),
                    getFileName());
                Support.showError(
                    getClass(), getJDialog(), mt.toString());
                _go.instJavaFileNameEditor.selectAll();
                return -1;
            }

            return 0;
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // JavaWizSummaryPage
    //
    ////////////////////////////////////////////////////////////////////////////

    static class JavaWizSummaryPage extends SummaryWizBOPage {

        private final JavaWizard wizard;

        public JavaWizSummaryPage(JavaWizard wizard,
                                  JavaWizard parent) {

            super(parent, ASEImages.getJavaWizardImage());
            this.wizard = wizard;
        }

        /*
         * @see SCPage#onSetActive()
         */
        @Override
        public boolean onSetActive() {
            ((JavaWizard)getParent()).setSummaryPageInfo();
            return true;
        }
    }
}
