/*
 * Runs a multi-page wizard that builds a new scalar or table-valued function, with every page
 * reading and writing the one FunctionSO kept in _fso. getPages puts together the page sequence
 * and adds the return-type page only when the object's type is "SF". The return-type and recompile
 * pages set _eventAlt from their deploy methods. That flag makes the SQL page regenerate a
 * skeleton "create function" statement from the current choices instead of showing the stored SQL
 * text. On finish, deploy either opens a code editor seeded with the template text, when the name
 * page chose a template, or defers to the base dialog's deploy.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseCodeContainer;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.FunctionBO;
import com.sybase.aseplugin.bo.FunctionsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableFunctionBO;
import com.sybase.aseplugin.go.wiz.StoredProcedureWizGORecompilePage;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.FunctionSO;
import com.sybase.aseplugin.so.TableFunctionSO;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FunctionWizard extends ASEBaseWizardDialog2 {

    /**
     * Raised by the return-type and recompile pages and cleared by the SQL page's setWizardText
     * once it has rebuilt the statement text; it can be reached directly as well as through
     * getEventAlt and setEventAlt.
     */
    public boolean _eventAlt;

    /**
     * Assigned only in getPages, and deploy dereferences it, so getPages must have run before
     * deploy is called.
     */
    private FunctionWizNamePage _namePage;

    private FunctionSO _fso;

    /**
     * Constructor.
     * 
     * @param so
     *        FunctionSO
     * @param parent
     *        FunctionsCtrBO
     */
    public FunctionWizard(FunctionSO so, FunctionsCtrBO parent) {
        // The title is chosen from the type before the superclass runs, so so must be non-null
        // here; "SF" gives the scalar title and any other type gives the table title.
        super(so, parent, so.getType().equals("SF")
                ? ASEUtils.getString("MSG_ADD_SCALAR_FUNCTION")
                : ASEUtils.getString("MSG_ADD_TABLE_FUNCTION"));
        // The inner page classes read and write this outer field rather than keeping their own
        // copy of the object.
        _fso = so;
    }

    private boolean isScalarFunction() {
        // Only the exact type "SF" counts as scalar; every other type takes the table-function
        // path in getPages, deploy and getWizardText.
        return _fso.getType().equals("SF");
    }

    /**
     * Get all the pages of the wizard.
     * 
     * @return SCPageController[]
     */
    public SCPageController[] getPages() {
        // Page order is name, optional return type, recompile, SQL, summary, so a scalar function
        // gets five pages and a table function gets four.
        ArrayList pages = new ArrayList();
        // Kept in a field so deploy can later ask whether a template was chosen.
        _namePage = new FunctionWizNamePage(this);
        pages.add(_namePage);
        if (isScalarFunction()) {
            pages.add(new FunctionWizReturnTypePage(this));
        }
        pages.add(new FunctionWizRecompilePage(this));
        pages.add(new FunctionWizSQLPage(this));
        pages.add(new FunctionWizSummaryPage(this));
        return (SCPageController[]) pages
                .toArray(new SCPageController[pages.size()]);
    }

    /**
     * Represents the flag to indicate another event.
     * 
     * @return boolean
     * 
     */
    public boolean getEventAlt() {
        return _eventAlt;
    }

    /**
     * Set the flag to indicate another event.
     * 
     * @param bValue
     *        boolean
     */
    public void setEventAlt(boolean bValue) {
        _eventAlt = bValue;
    }

    /**
     * Deploy the wizard component.
     * 
     * @return boolean
     */
    public boolean deploy() {
        // Template path: the template text becomes the SQL text and is opened in a code editor,
        // and the base deploy is skipped entirely.
        if (_namePage.usingTemplate()) {
            _fso.setSQLText(_fso.getTemplateText());

            ASEBaseCodeContainer sproc;
            if (isScalarFunction()) {
                // A scalar function gets a FunctionBO. Otherwise _fso is cast to TableFunctionSO,
                // so a non-scalar wizard must have been given a TableFunctionSO or this cast
                // throws.
                sproc = new FunctionBO(_fso, (FunctionsCtrBO) getParent());
            }
            else {
                sproc = new TableFunctionBO((TableFunctionSO) _fso,
                        (ASEBaseContainer2) getParent());
            }

            // Returning true here finishes the wizard with the editor left open for the user.
            sproc.openEditor(false);
            return true;
        }

        return super.deploy();
    }

    /**
     * Release the resources used by the wizard.
     */
    public void releaseResources() {
        _namePage = null;
        _fso = null;

        super.releaseResources();
    }

    class FunctionWizNamePage extends NameOwnerTemplateWizPage {

        public FunctionWizNamePage(FunctionWizard wiz) {
            super(wiz, ASEImages.getEspWizardImage(), isScalarFunction()
                    ? ASEUtils.getString("FUNCTION_WIZ_SENT_WELCOME_SCALAR_FUNC")
                    : ASEUtils.getString("FUNCTION_WIZ_SENT_WELCOME_TABLE_FUNC"), ASEUtils
                    .getString("FUNCTION_WIZ_SENT_INTRO"), ASEUtils
                    .getString("FUNCTION_WIZ_SENT_NAME"), ASEUtils
                    .getString("FUNCTION_WIZ_SENT_OWNER"), _fso);
        }

        public List<String[]> getOwnerList() throws SQLException {
            // Before handing back the owner choices, the database's current user is set as the
            // default owner.
            setDefaultOwner(_fso.getDatabaseSO().getCurrentUser());
            return _fso.getOwnerList();
        }
    }

    class FunctionWizReturnTypePage extends FuncWizReturnTypePage {
        public FunctionWizReturnTypePage(FunctionWizard wiz) {
            super(wiz);
        }

        /**
         * @see com.sybase.aseplugin.bo.wiz.FuncWizReturnTypePage#getDatabaseName()
         */
        protected String getDatabaseName() {
            return _fso.getDatabaseName();
        }

        /**
         * @see com.sybase.aseplugin.bo.wiz.FuncWizReturnTypePage#setComboBoxContext()
         */
        protected void setComboBoxContext() {
            try {
                // The datatype source is cached in the inherited _baseTypes. All of the database's
                // domain types are then offered except timestamp, image, text and unitext, which
                // the empty if-branch skips.
                _baseTypes = _fso.getConnection().getDomainDatatypes();
                Vector domainDataAll = _baseTypes.getAllDomainTypes(getDatabaseName());
                for (int i = 0; i < domainDataAll.size(); i++) {
                    Object tmpobj = domainDataAll.elementAt(i);
                    if (tmpobj.equals("timestamp") || tmpobj.equals("image") || tmpobj.equals("text")
                            || tmpobj.equals("unitext"))
                        ;
                    else {
                        _go.dataTypeComboBox.addItem(tmpobj);
                    }
                }
            }
            catch (SQLException se) {
                // On a query failure the error is shown in a details dialog and the combo box
                // keeps whatever items were added before the exception.
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), se
                        .getMessage(), se);
            }
        }

        public boolean deploy() {
            // Stores the chosen return type and raises the flag so the SQL page regenerates its
            // "returns" clause on its next display.
            _fso.setReturnType(getReturnValue());
            setEventAlt(true);
            return true;
        }
    }

    class FunctionWizRecompilePage extends ASEBaseWizardPage2 {
        /**
         * Field initializers run after the superclass constructor, so getJPanel already returns
         * the recompile panel passed to super below.
         */
        private StoredProcedureWizGORecompilePage _go = (StoredProcedureWizGORecompilePage) getJPanel();

        public FunctionWizRecompilePage(FunctionWizard wiz) {
            super(wiz, new StoredProcedureWizGORecompilePage(false), ASEUtils
                    .getString("MSG_PROCEDURE_WIZ_PAGE2"));
        }

        public boolean deploy() {
            // Copies the check box into the object; getWizardText reads it to decide whether to
            // emit "with recompile".
            _fso.setRecompile(_go.recompileCheckBox.isSelected());
            setEventAlt(true);
            return true;
        }

        public void releaseResources() {
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    class FunctionWizSQLPage extends ASEBaseWizardPage2 implements ActionListener, EditorListener
    {

        /**
         * Set after the superclass constructor, so this is the editor panel created in the super
         * call.
         */
        private WizEditorGOPage _go = (WizEditorGOPage) getJPanel();

        FunctionBO _bo;

        public FunctionWizSQLPage(FunctionWizard wiz) {
            super(wiz, new WizEditorGOPage(ASEImages.getEspWizardImage()), ASEUtils
                    .getString("MSG_EDITOR_WIZ_PAGE"));

            // Overwrites the outer wizard's _fso with this page's SO, so the two refer to the same
            // object from here on.
            _fso = (FunctionSO) getSO();
            // A FunctionBO is built whatever the function type, with the grandparent container as
            // its parent. It backs the external SQL editor that actionPerformed opens.
            _bo = new FunctionBO(_fso, (FunctionsCtrBO) getParent().getParent());

            _bo.setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_SQL"), Support
                    .getMnemonic("EDIT_MNEM_SAVE_SQL"), ASEUtils.getString("EDIT_TTIP_SAVE_SQL"),
                    FunctionSO.TMPL_DEFAULT_NAME);

            // Both listeners are removed again in releaseResources.
            _go.sqlEditorButton.addActionListener(this);
            _go.loadButton.addActionListener(this);
        }

        public void enableComponents() {
            // The intro label is filled with the function's name each time the page is enabled.
            ASEMessageText text = new ASEMessageText(ASEUtils.getString("LABC_PROVIDE_SQL"),
                    _fso.getName());
            _go.introLabel.setText(text.toString());
            // Loads the editor text before Next and Finish are enabled, so the page can always be
            // passed.
            setWizardText();
            enableNextButton(true);
            enableFinishButton(true);
        }

        private void setWizardText() {
            // When the flag is set, the editor text is rebuilt from the new choices and the flag
            // is cleared, so later visits without another change keep the user's edits from the
            // stored SQL text.
            if (getEventAlt()) {
                _go.sqlEditor.setText(getWizardText());
                setEventAlt(false);
            }
            else {
                _go.sqlEditor.setText(_fso.getSQLText());
            }
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == _go.sqlEditorButton) {
                // The object gets the page's current text first, so the external editor opens on
                // what the user has typed.
                _fso.setSQLText(_go.sqlEditor.getText());

                // The button toggles. With no editor open, it disables the page and opens one,
                // listening for its close and save events; otherwise it re-enables the page and
                // closes the editor.
                if (_bo.getEditor() == null) {
                    setComponentsEnabled(false);

                    _bo.openEditor(false);
                    _bo.getEditor().addEditorListener(this);
                }
                else {
                    setComponentsEnabled(true);
                    ((SCEditorFrame) _bo.getEditor()).exitActionPerformed();
                }
            }
            else { // load button
                // Load path: the browse dialog starts at the Sybase directory and filters for SQL
                // files. A null result means the user cancelled, and the editor is then left
                // unchanged.
                String fileName = null;
                try {
                    fileName = Support.browseForFile(Support.getViewerFrame(), ASEProvider
                            .getSybaseOrSybrootDir(), null, ASEFileFilter.SQL_FILES);

                    if (fileName != null) { // was a file selected?
                        // load the file's contents into the editor
                        _go.sqlEditor.setText(Support.readSQLFile(fileName));
                    }
                }
                catch (IOException ioe) {
                    Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ioe
                            .getMessage(), ioe);
                }
            }
        }

        /**
         * Keeps everything after the first "as" keyword, then rebuilds the header from the
         * object's current owner, name, return type and recompile setting.
         */
        private String getWizardText() {
            String sql = _go.sqlEditor.getText();
            String body;

            // Finds the first case-insensitive "as" that is surrounded by whitespace or slashes,
            // so a keyword inside a name such as "alias" does not match.
            Pattern pattern = Pattern.compile("[/\\s]+[aA][sS][/\\s]+");
            Matcher matcher = pattern.matcher(sql);

            if (matcher.find()) {
                body = (sql.charAt(matcher.end() - 1) == '/' ? "/" : "") + sql.substring(matcher.end());
            }
            else {
                // no "as" keyword found: use an empty body
                body = "begin\n\nend";
            }

            // The header always has an empty parameter list; only the body survives from the
            // previous text.
            String text = "create function " + _fso.getTemplateOwnerDotName() + "( )\n";

            if (isScalarFunction()) {
                text += "returns " + _fso.getReturnType() + "\n";
            }
            else {
                text += "returns table\n";
            }

            // add the recompile clause if appropriate.
            if (_fso.getRecompile()) {
                text += "with recompile\n";
            }

            text += "as\n";
            text += body;

            return text;
        }

        /**
         * When the external editor closes, the page controls come back and the event is passed on
         * to the business object.
         */
        public void editorClosed(EditorEvent evt) {
            setComponentsEnabled(true);
            _bo.editorClosed(evt);
        }

        /**
         * A save in the external editor copies its text back into the page, and
         * setSaveObject(false) is passed to the business object.
         */
        public void editorSaveRequested(EditorEvent evt) {
            _go.sqlEditor.setText(evt.getEditor().getText());
            setComponentsEnabled(true);
            _bo.setSaveObject(false);
        }

        /**
         * deploy
         * 
         * @return boolean
         */
        public boolean deploy() {
            // Whatever is in the page editor at this point becomes the object's SQL text for the
            // summary and for creation.
            _fso.setSQLText(_go.sqlEditor.getText());
            return true;
        }

        /**
         * Releases resources.
         */
        public void releaseResources() {
            // An open external editor has its changed flag cleared and is then exited, before this
            // page's listeners and panel are released.
            if (_bo.getEditor() != null) {
                ((SCEditorFrame) _bo.getEditor()).setChanged(false);
                ((SCEditorFrame) _bo.getEditor()).exitActionPerformed();
            }

            _go.sqlEditorButton.removeActionListener(this);
            _go.loadButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }

        /**
         * With true, the button is labelled as "open editor" and the page controls are enabled.
         * With false, it is relabelled to close and everything else, including Back, Next and
         * Finish, is disabled, so the user must close the external editor before moving on. The
         * toggle button itself stays enabled.
         */
        private void setComponentsEnabled(boolean bool) {
            if (bool) {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
            }
            else {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));
            }

            _go.sqlEditor.setEnabled(bool);
            _go.loadButton.setEnabled(bool);
            _go.setEnabledPreviewButton(bool);
            _go.setEnabledScheduleButton(bool);
            enableBackButton(bool);
            enableNextButton(bool);
            enableFinishButton(bool);
        }
    }

    class FunctionWizSummaryPage extends SummaryWizBOPage {

        public FunctionWizSummaryPage(FunctionWizard wiz) {
            super(wiz, ASEImages.getEspWizardImage());
        }

        public void enableComponents() {
            // The items are rebuilt on every display, so they reflect choices changed on earlier
            // pages.
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _fso.getName());
            addSummaryItem(ASEUtils.getString("DISP_RETURN_TYPE"), _fso.getReturnType());
            addSummaryItem();
            // A leading newline is added before the SQL text.
            addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"), "\n" + _fso.getSQLText());
            setSummaryInfo(getSummary());
        }
    }
}
