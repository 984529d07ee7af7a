/*
 * Drives a wizard that creates a SQLJ procedure. A name and owner page, an external-name page, an
 * options page, an SQL text page and a summary page all read and write the one SQLJProcedureSO
 * held in _jso. getWizardText turns the option choices and the external name into a create
 * procedure statement, which the SQL page loads into its text area. The _eventAlt flag links the
 * two pages: the options page sets it on deploy, and the SQL page reads and clears it to choose
 * between regenerating the statement and showing the SQL text already stored on the SO. Pages that
 * attach listeners detach them in releaseResources before dropping their panels.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.SQLJProcedureBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SQLJProcWizGOExternalNamePage;
import com.sybase.aseplugin.go.wiz.SQLJProcWizGOPage2;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.swing.event.DocumentEvent;

public class SQLJProcedureWizard
        extends ASECodeWizardDialog
{

    /**
     * Set true by the options page's deploy, then read and cleared by the SQL page's
     * setWizardText. While it is true, the SQL page replaces its text with a freshly generated
     * statement.
     */
    public boolean _eventAlt;
    /**
     * Kept so getWizardText can read the external name and the option settings. Both fields are
     * assigned only in getOtherPages, so getWizardText depends on that method having run first.
     */
    private SQLJProcedureWizExtNamePage _page1;
    private SQLJProcedureWizOptionPage _page2;
    /**
     * Schema object shared by the inner pages. They copy their input into it on deploy, and the
     * summary page reads it back.
     */
    private SQLJProcedureSO _jso;

    public SQLJProcedureWizard(SQLJProcedureSO jso,
                               ASEBaseContainer2 basecont)
    {
        // Hands the base dialog a BO of its own. The SQL page later builds a second
        // SQLJProcedureBO for its external editor.
        super(
                jso,
                basecont,
                ASEUtils.getString("MSG_ADD_SQLJ_PROCEDURE"),
                new SQLJProcedureBO(
                        jso,
                        basecont)
        );
        _jso = jso;
    }

    @Override
    protected NameOwnerTemplateWizPage getNamePage()
    {
        return new SQLJProcedureWizNamePage(this);
    }

    @Override
    protected SCPageController[] getOtherPages()
    {
        _page1 = new SQLJProcedureWizExtNamePage(this);
        _page2 = new SQLJProcedureWizOptionPage(this);

        return new SCPageController[]{
                _page1,
                _page2,
                new SQLJProcedureWizSQLPage(this),
                new SQLJProcedureWizSummaryPage(this)
        };
    }

    /**
     * Builds the statement from the SO's owner and name plus the external-name and options pages.
     * For example, take owner dbo, name p1, modifies SQL data checked, dynamic result sets checked
     * with 2, deterministic checked with its radio button, and external name Cls.run. These give
     * six lines: create procedure dbo.p1( ), modifies SQL data, dynamic result sets 2,
     * deterministic, language java parameter style java, external name 'Cls.run'.
     */
    public String getWizardText()
    {
        StringBuffer mainBuffer = new StringBuffer(
                "create procedure " + _jso.getOwner() + "." + _jso.getName() + "( )" + "\n");
        if (_page2.isModifiesSQLData())
        {
            mainBuffer.append("modifies SQL data" + "\n");
        }
        if (_page2.isDynResultSet())
        {
            mainBuffer.append("dynamic result sets " + _page2.getResultSet() + "\n");
        }

        // Both deterministic checks require the deterministic checkbox to be selected, so with it
        // cleared neither clause is written.
        if (_page2.isDeterministic())
        {
            mainBuffer.append("deterministic" + "\n");
        }
        if (_page2.isNonDeterministic())
        {
            mainBuffer.append("non deterministic" + "\n");
        }
        mainBuffer.append("language java parameter style java" + "\n");
        // The external name is placed between single quotes exactly as typed.
        mainBuffer.append("external name '" + _page1.getProcedureExternalName() + "'");
        return mainBuffer.toString();
    }

    public boolean getEventAlt()
    {
        return _eventAlt;
    }

    public void setEventAlt(boolean eventAlt)
    {
        this._eventAlt = eventAlt;
    }

     /**
      * Welcome page asking for the procedure name and owner, built on the shared _jso.
      */
     class SQLJProcedureWizNamePage
            extends NameOwnerTemplateWizPage
    {

        public SQLJProcedureWizNamePage(SQLJProcedureWizard wiz)
        {
            super(wiz,
                  ASEImages.getEspWizardImage(),
                  ASEUtils.getString("SQLJP_WIZ_WELCOME"),
                  ASEUtils.getString("SQLJF_WIZ_SENT_INTRO"),
                  ASEUtils.getString("FUNCTION_WIZ_SENT_NAME"),
                  ASEUtils.getString("FUNCTION_WIZ_SENT_OWNER"),
                  _jso);
        }

        @Override
        public List<String[]> getOwnerList()
                throws SQLException
        {
            // The database's current user is set as the default owner before the owner list is
            // returned, so a default exists whenever the list is requested.
            setDefaultOwner(_jso.getDatabaseSO().getCurrentUser());
            return _jso.getOwnerList();
        }
    }

     class SQLJProcedureWizExtNamePage
            extends ASEBaseWizDocPage
    {

        private SQLJProcWizGOExternalNamePage _go;

        public SQLJProcedureWizExtNamePage(SQLJProcedureWizard wiz)
        {
            super(wiz,
                  new SQLJProcWizGOExternalNamePage(),
                  ASEUtils.getString("MSG_ADD_SQLJ_EXTERNAL_NAME")
            );
            _go = (SQLJProcWizGOExternalNamePage) getJPanel();
            // Every edit of the external-name field reaches textValueChanged through this
            // listener; releaseResources removes it again.
            _go.externalNameTextField.getDocument().addDocumentListener(this);
        }

        public void textValueChanged(DocumentEvent evt)
        {
            enableComponents();
        }

        public void enableComponents()
        {
            // Next is enabled and the page marked modified only when the field holds at least one
            // character. Whitespace alone counts as a character here.
            boolean enable = _go.externalNameTextField.getText().length() > 0;
            enableNextButton(enable);
            setPageModified(enable);
        }

        protected String getProcedureExternalName()
        {
            return _go.externalNameTextField.getText();
        }

        @Override
        public boolean deploy()
        {
            // Copies the typed name onto the SO, where the summary page reads it.
            _jso.setExternalName(getProcedureExternalName());
            return true;
        }

        @Override
        public void releaseResources()
        {
            _go.externalNameTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

     /**
      * Options page for the data-access, result-set and determinism clauses that getWizardText
      * emits.
      */
     class SQLJProcedureWizOptionPage
            extends ASEBaseWizardPage2
            implements ActionListener
    {

        private SQLJProcWizGOPage2 _go;

        public SQLJProcedureWizOptionPage(SQLJProcedureWizard wiz)
        {
            super(wiz,
                  new SQLJProcWizGOPage2(),
                  ASEUtils.getString("CONTEXT_MENU_SET_OP_TEXT")
            );
            _go = (SQLJProcWizGOPage2) getJPanel();
        }

        @Override
        public void init()
        {
            // Only the two checkboxes are listened to. The radio buttons and the spinner start
            // disabled and are switched on by actionPerformed.
            _go.deterministicCheckBox.addActionListener(this);
            _go.dynamicResultCheckBox.addActionListener(this);
            _go.deterministicRadioButton.setEnabled(false);
            _go.nonDeterministicRadioButton.setEnabled(false);
            _go.dynamicResultSpinBox.setEnabled(false);
        }

        public void actionPerformed(ActionEvent evt)
        {
            Object actor = evt.getSource();

            // Any source other than the deterministic checkbox is taken to be the dynamic result
            // checkbox, the only other control registered on this page.
            if (actor == _go.deterministicCheckBox)
            {
                if (_go.deterministicCheckBox.isSelected())
                {
                    _go.deterministicRadioButton.setEnabled(true);
                    // Checking the box preselects the deterministic radio button, so checking the
                    // box alone already yields the deterministic clause.
                    _go.deterministicRadioButton.setSelected(true);
                    _go.nonDeterministicRadioButton.setEnabled(true);
                } else
                {
                    // Unchecking the box clears and disables both radio buttons.
                    _go.deterministicRadioButton.setSelected(false);
                    _go.deterministicRadioButton.setEnabled(false);
                    _go.nonDeterministicRadioButton.setSelected(false);
                    _go.nonDeterministicRadioButton.setEnabled(false);
                }
            } else
            {
                if (_go.dynamicResultCheckBox.isSelected())
                {
                    _go.dynamicResultSpinBox.setEnabled(true);
                } else
                {
                    _go.dynamicResultSpinBox.setEnabled(false);
                }
            }
        }

        protected boolean isDeterministic()
        {
            // Requires both the checkbox and the radio button to be selected; a leftover radio
            // selection with the box unchecked counts as false.
            boolean enable = _go.deterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
            return enable;
        }

        protected boolean isNonDeterministic()
        {
            boolean enable = _go.nonDeterministicRadioButton.isSelected() && _go.deterministicCheckBox.isSelected();
            return enable;
        }

        protected boolean isModifiesSQLData()
        {
            boolean enable = _go.modifiesSQLDataCheckBox.isSelected();
            return enable;
        }

        public boolean isDynResultSet()
        {
            boolean enable = _go.dynamicResultCheckBox.isSelected();
            return enable;
        }

        public int getResultSet()
        {
            // Returns the spinner value whether or not the dynamic result checkbox is selected.
            // getWizardText reads it only when isDynResultSet is true.
            int resultSet = _go.dynamicResultSpinBox.getValue();
            return resultSet;
        }

        /**
         * Flags the wizard so the SQL page, on its next init, regenerates the statement from these
         * options instead of showing the stored SQL text.
         */
        public boolean deploy()
        {
            ((SQLJProcedureWizard) getParent()).setEventAlt(true);
            return true;
        }

        public void releaseResources()
        {
            _go.deterministicCheckBox.removeActionListener(this);
            _go.dynamicResultCheckBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

     /**
      * Page holding the editable SQL text, with buttons to load it from a file or edit it in an
      * external SQL editor.
      */
     class SQLJProcedureWizSQLPage
            extends ASEBaseWizardPage2
            implements ActionListener, EditorListener
    {

        private WizEditorGOPage _go;
        SQLJProcedureBO _bo;

        public SQLJProcedureWizSQLPage(SQLJProcedureWizard wiz)
        {
            super(wiz,
                  new WizEditorGOPage(ASEImages.getEspWizardImage()),
                  ASEUtils.getString("MSG_EDITOR_WIZ_PAGE")
            );
            _go = (WizEditorGOPage) getJPanel();
            // A separate BO, built from the wizard's parent container, owns the external editor
            // this page can open; its menu entry is labelled as a save-SQL action.
            _bo = new SQLJProcedureBO(_jso, (ASEBaseContainer2) ((SQLJProcedureWizard) getParent()).getParent());
            _bo.setMenuToolTipText(
                    ASEUtils.getString("EDIT_MENU_SAVE_SQL"),
                    Support.getMnemonic("EDIT_MNEM_SAVE_SQL"),
                    ASEUtils.getString("EDIT_TTIP_SAVE_SQL"),
                    SQLJProcedureSO.TMPL_DEFAULT_NAME);
        }

        @Override
        public void init()
        {
            // The text is filled in before the button listeners are added.
            setWizardText();
            _go.sqlEditorButton.addActionListener(this);
            _go.loadButton.addActionListener(this);
        }

        @Override
        public void enableComponents()
        {
            ASEMessageText message = new ASEMessageText(
                    ASEUtils.getString("LABC_PROVIDE_SQL"), _jso.getName());
            _go.introLabel.setText(message.toString());
            enableNextButton(true);
            enableFinishButton(true);
        }

        /**
         * Uses the generated statement when the options page has just been deployed, and clears
         * the flag so that later inits keep the user's edits. Otherwise it restores the SQL text
         * that deploy or the editor button last stored on the SO.
         */
        private void setWizardText()
        {
            if (((SQLJProcedureWizard) getParent()).getEventAlt() == true)
            {
                _go.sqlEditor.setText(getWizardText());
                ((SQLJProcedureWizard) getParent()).setEventAlt(false);
            } else
            {
                _go.sqlEditor.setText(_jso.getSQLText());
            }
        }

        public void actionPerformed(ActionEvent evt)
        {
            Object actor = evt.getSource();

            if (actor == _go.sqlEditorButton)
            {
                // Stores the current text on the SO before the editor is opened or closed.
                _jso.setSQLText(_go.sqlEditor.getText());
                // The button toggles. With no editor open, it disables this page's controls, opens
                // the editor and listens for its close and save events. With an editor open, it
                // re-enables the controls and exits the editor frame.
                if (_bo.getEditor() == null)
                {
                    setComponentsEnabled(false);
                    _bo.openEditor(false);
                    _bo.getEditor().addEditorListener(this);
                } else
                {
                    setComponentsEnabled(true);
                    ((SCEditorFrame) _bo.getEditor()).exitActionPerformed();
                }
            } else
            {
                try
                {
                    // Any other source is the load button. The file browser starts in the Sybase
                    // or Sybase root directory and is limited to SQL files.
                    String fileName = Support.browseForFile(
                            Support.getViewerFrame(),
                            ASEProvider.getSybaseOrSybrootDir(),
                            null,
                            ASEFileFilter.SQL_FILES);
                    // A null file name leaves the text unchanged.
                    if (fileName != null)
                    {
                        String sql = Support.readSQLFile(fileName);
                        _go.sqlEditor.setText(sql);
                    }
                }
                catch (IOException e)
                {
                    // A read failure is reported in a details error dialog and leaves the text as
                    // it was.
                    Support.showDetailsError(
                            getConnection(),
                            this.getClass(),
                            this.getJDialog(),
                            e.getMessage(),
                            e);
                }
            }
        }

        private String getWizardText()
        {
            return ((SQLJProcedureWizard) getParent()).getWizardText();
        }

        /**
         * Re-enables the page and passes the close event on to the BO.
         */
        public void editorClosed(EditorEvent evt)
        {
            setComponentsEnabled(true);
            _bo.editorClosed(evt);
        }

        public void editorSaveRequested(EditorEvent evt)
        {
            // Copies the editor's text back into the page's text area, re-enables the controls and
            // clears the BO's save-object flag.
            _go.sqlEditor.setText(evt.getEditor().getText());
            setComponentsEnabled(true);
            _bo.setSaveObject(false);
        }

        @Override
        public boolean deploy()
        {
            _jso.setSQLText(_go.sqlEditor.getText());
            return true;
        }

        @Override
        public void releaseResources()
        {
            // An open editor is marked unchanged before it exits, so the exit runs with no pending
            // edits recorded.
            if (_bo.getEditor() != null)
            {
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
         * Called with false while the external editor is open. The button is then relabelled to
         * close the editor, and the text area, load, preview, schedule, Back, Next and Finish are
         * all disabled. Called with true, it restores the open label and enables them all.
         */
        private void setComponentsEnabled(boolean state)
        {
            if (state)
            {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
            } else
            {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));
            }
            _go.sqlEditor.setEnabled(state);
            _go.loadButton.setEnabled(state);
            _go.setEnabledPreviewButton(state);
            _go.setEnabledScheduleButton(state);
            enableBackButton(state);
            enableNextButton(state);
            enableFinishButton(state);
        }
    }

     class SQLJProcedureWizSummaryPage
            extends SummaryWizBOPage
    {

        public SQLJProcedureWizSummaryPage(SQLJProcedureWizard wiz)
        {
            super(wiz, ASEImages.getEspWizardImage());
        }

        public void enableComponents()
        {
            // Clearing first keeps a repeated call from adding duplicate entries.
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _jso.getName());
            addSummaryItem(ASEUtils.getString("MSG_OWNER"), _jso.getOwner());
            addSummaryItem(ASEUtils.getString("DISP_EXTERNAL_NAME"), _jso.getExternalName());
            addSummaryItem();
            // The SQL text is preceded by a newline so it starts below its label.
            addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"), "\n" + _jso.getSQLText());
            setSummaryInfo(getSummary());
        }
    }

    /**
     * Drops the references to the pages and the SO before the base dialog releases its own
     * resources.
     */
    public void releaseResources()
    {
        _page1 = null;
        _page2 = null;
        _jso = null;
        super.releaseResources();
    }

}
