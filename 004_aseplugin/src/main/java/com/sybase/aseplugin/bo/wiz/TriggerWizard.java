package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.go.wiz.TriggerWizGOTypePage;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * <b>Summary</b><br>
 * This concrete subclass of the ASE code wizard dialog provides a way for the
 * user to create a new trigger using the wizard interface.
 */
public class TriggerWizard extends ASECodeWizardDialog {
    private TriggerSO _tso;
    /**
     * Set by the type page's deploy when no template is used. It is read once by the SQL page,
     * which regenerates the statement from the chosen events and then clears the flag.
     */
    public boolean _eventAlt;  // to decide on SQL text

    public TriggerWizard(TriggerSO so, TriggersCtrBO bo) {
        super(so, bo, ASEUtils.getString("MSG_ADD_TRIGGER"), new TriggerBO(so, bo));
        _tso = so;
    }

    /**
     * Returns the name page for the base class to display.
     */
    NameOwnerTemplateWizPage getNamePage() {
        return new TriggerWizNamePage(this);
    }

    /**
     * Returns the other pages of the wizard.
     */
    SCPageController[] getOtherPages() {
        return new SCPageController[] { new TriggerWizTypePage(this),
                new TriggerWizSQLPage(this), new TriggerWizSummaryPage(this) };
    }

    /**
     * Release the resources.
     */
    public void releaseResources() {
        // remove references created in this class.
        _tso = null;
        super.releaseResources();
    }

    //  ------------------- TriggerWizNamePage ----------------------
    class TriggerWizNamePage extends NameOwnerTemplateWizPage {
        public TriggerWizNamePage(TriggerWizard tridziard) {
            super( tridziard, ASEImages.getTriggerWizardImage(), ASEUtils.getString(
                    "TRIGGER_WIZ_SENT_WELCOME"), ASEUtils.getString("TRIGGER_WIZ_SENT_INTRO"),
                    ASEUtils.getString( "TRIGGER_WIZ_QUES_NAME"), 
                    ASEUtils.getString("TRIGGER_WIZ_QUES_CREATOR"), 
                    _tso );
        }

        /**
         * Gets called if a owners get loaded from a provider.
         */
        public List<String[]> getOwnerList() throws SQLException {
            // The current database user becomes the default owner before the owner list is
            // returned.
            setDefaultOwner(_tso.getDatabaseSO().getCurrentUser());
            return _tso.getOwnerList();
        }

    }

    // ------------------------ TriggerWizTypePage --------------------------
    class TriggerWizTypePage extends ASEBaseWizardPage2 implements ActionListener, ItemListener,
            ASAListCheckListener {
        private TriggerWizGOTypePage _go = (TriggerWizGOTypePage) getJPanel();
        /**
         * Cleared on every change in enableComponents. Any change to the chosen events therefore
         * asks about overwriting again.
         */
        private boolean _asked;  // whether user already ok'd overwrite

        public TriggerWizTypePage(TriggerWizard wizard) {
            super(wizard, new TriggerWizGOTypePage(), ASEUtils.getString("MSG_TRIG_WIZ_PAGE2"));

            _go.insertCheckBox.addItemListener(this);
            _go.deleteCheckBox.addItemListener(this);
            _go.updateCheckBox.addItemListener(this);
            _go.updateOfColumnsCheckBox.addItemListener(this);
            _go.columnsMultiCheckList.addListCheckListener(this);
            _go.selectAllButton.addActionListener(this);
            _go.clearAllButton.addActionListener(this);
            _asked = false;
            initColumns();
        }

        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();
            if (source == _go.selectAllButton) {
                selectAllColumns();
            } else if (source == _go.clearAllButton) {
                clearAllColumns();
            }
        }

        public void itemStateChanged(ItemEvent ie) {
            enableComponents();
        }

        public void valueChanged(ASAListCheckEvent alce) {
            enableComponents();
        }

        private void initColumns() {
            // Get list of columns to put in list
            ColumnsCtrSO ccso = new ColumnsCtrSO(_tso.getConnection(), _tso.getTable());
            try {
                // If open fails, the error is shown and the column list stays as it was.
                List cList = ccso.open(1);
                _go.columnsMultiCheckList.clear();
                for (Iterator i = cList.iterator(); i.hasNext();) {
                    ColumnSO col = (ColumnSO)i.next();
                    String name = col.getName();
                    ASAIconTextData row = new ASAIconTextData(ColumnBO.getIcon(col), name);
                    _go.columnsMultiCheckList.addRow(new Object[]{row});
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(), 
                        getJDialog(), e.getMessage(), e);
            }
        }

        /**
         * Checks all the rows so that all the columns on the list are now
         * checked.
         */
        private void selectAllColumns() {
            _go.columnsMultiCheckList.checkAllRows();
            enableComponents();
        }

        /**
         * Unchecks all the columns so that none of the columns in the list
         * will be checked.
         */
        private void clearAllColumns() {
            _go.columnsMultiCheckList.uncheckAllRows();
            enableComponents();
        }

        /** Updates the enabled states and the Next button from the chosen trigger events. */
        public void enableComponents() {
            boolean insert = _go.insertCheckBox.isSelected();
            boolean delete = _go.deleteCheckBox.isSelected();
            boolean update = _go.updateCheckBox.isSelected();
            boolean updateOf = _go.updateOfColumnsCheckBox.isSelected();
            // Update of columns excludes insert, delete and update. Checking it disables the other
            // three, and checking any of them disables it. This only changes which boxes are
            // enabled, not which are checked.
            _go.insertCheckBox.setEnabled(!updateOf);
            _go.deleteCheckBox.setEnabled(!updateOf);
            _go.updateCheckBox.setEnabled(!updateOf);
            _go.updateOfColumnsCheckBox.setEnabled(!(insert || delete || update));
            _go.columnsMultiCheckList.setEnabled(updateOf);
            _go.selectAllButton.setEnabled(updateOf);
            _go.clearAllButton.setEnabled(updateOf);
            // Next needs at least one plain event, or update of columns with at least one column
            // checked.
            enableNextButton(insert || delete || update
                    || (updateOf && _go.columnsMultiCheckList.getCheckedRowCount() > 0));
            _asked = false;
        }

        /**
         * Sets up the specified trigger for when it gets deployed to generate
         * the appropriate SQL.
         */
        public boolean deploy() {
            // A template already supplies the full text, so no event type or overwrite check is
            // needed.
            if (_namePage.usingTemplate()) {
                return true; // no need for query
            }
            _eventAlt = true;
            try {
                // Get the event type
                boolean insert = _go.insertCheckBox.isSelected();
                boolean delete = _go.deleteCheckBox.isSelected();
                boolean update = _go.updateCheckBox.isSelected();
                boolean updateOf = _go.updateOfColumnsCheckBox.isSelected();
                // Update of columns stores the checked column names in row order and uses type 8.
                // Otherwise the type is a bit set: insert 1, update 2, delete 4. For example,
                // insert plus delete gives 5.
                if (updateOf) {
                    int[] rows = _go.columnsMultiCheckList.getCheckedRows();
                    int length = rows.length;
                    String[] columns = new String[length];
                    for (int i = 0; i < length; i++) {
                        columns[i] = _go.columnsMultiCheckList.getStringAt(rows[i], 0);
                    }
                    _tso.setColumns(columns);
                    _tso.setTriggerType(8);
                } else {
                    int type = 0;
                    if (insert) {
                        type |= 1;
                    }
                    if (delete) {
                        type |= 4;
                    }
                    if (update) {
                        type |= 2;
                    }
                    _tso.setTriggerType(type);
                }

                // see if trigger of this type already exists
                if (_tso.typeExists() && !_asked) {
                    String msg = ASEUtils.getString("ERR_OVERWRITE_TRIGGER");
                    _asked = Support.showQuestionYesNo(getJDialog(), msg) == JOptionPane.YES_OPTION;
                    return _asked;

                }
                return true;

            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
            }
            // Reached only after a SQLException, so the page does not advance.
            return false;
        }

        public void releaseResources() {
            // remove references created in this class.
            _go.insertCheckBox.removeItemListener(this);
            _go.deleteCheckBox.removeItemListener(this);
            _go.updateCheckBox.removeItemListener(this);
            _go.updateOfColumnsCheckBox.removeItemListener(this);
            _go.columnsMultiCheckList.removeListCheckListener(this);
            _go.selectAllButton.removeActionListener(this);
            _go.clearAllButton.removeActionListener(this);
            // Listeners are detached before the panel is released and dropped.
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /*
     * ----------- SQL page: provide ability to use SQL Editor/Load SQL File
     */
    class TriggerWizSQLPage extends ASEBaseWizardPage2 implements ActionListener,
            EditorListener {

        private WizEditorGOPage _go = (WizEditorGOPage) getJPanel();
        TriggerBO _bo;

        public TriggerWizSQLPage(TriggerWizard wizard) {
            super(wizard, new WizEditorGOPage(ASEImages.getTriggerWizardImage()), 
                    ASEUtils.getString("MSG_EDITOR_WIZ_PAGE"));
            // This page keeps its own TriggerBO for the SQL editor. Its container BO is taken from
            // the wizard's parent.
            _bo = new TriggerBO(_tso,(TriggersCtrBO)((TriggerWizard)getParent()).getParent());
            _bo.setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_SQL"),
                    Support.getMnemonic("EDIT_MNEM_SAVE_SQL"),
                    ASEUtils.getString("EDIT_TTIP_SAVE_SQL"), TriggerSO.TMPL_DEFAULT_NAME);
        }

        /**
         * Initializes this page.
         */
        public void init() {
            // add appropriate listeners to the property sheet
            _go.sqlEditorButton.addActionListener(this);
            _go.loadButton.addActionListener(this);
        }

        /**
         * This is the state management method that gets called to enable all
         * the components on the page.
         */
        public void enableComponents() {
            ASEMessageText msg = new ASEMessageText(
                    ASEUtils.getString("LABC_PROVIDE_SQL"), 
                    _so.getName());
            _go.introLabel.setText(msg.toString());
            setWizardText();
            enableNextButton(true);
            enableFinishButton(true);
        }

        /**
         * Sets the text for the trigger
         */
        private void setWizardText() {
            // On the first display after the type page's deploy, the statement is rebuilt from the
            // chosen events. Later displays reload the text last stored in the trigger object.
            if (_eventAlt) {
                // set init text and restore texts
                _go.sqlEditor.setText(getWizardText());
                _eventAlt = false;
            } else {
                // refresh SQL text
                _go.sqlEditor.setText(_tso.getSQLText());
            }
        }

        /**
         * Called when one of the buttons on this page are clicked.
         * 
         * @param e
         *            The ActionEvent object representing what happened.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.sqlEditorButton) {
                // The current text is stored in the trigger object before the editor is opened or
                // closed.
                _tso.setSQLText(_go.sqlEditor.getText());
                // With no editor open, the button opens one and locks the page until the editor is
                // closed or saved. With an editor open, the same button closes it.
                if( _bo.getEditor() == null ) {
                    setComponentsEnabled(false);
                    _bo.openEditor(false);
                    _bo.getEditor().addEditorListener(this);
                }
                else {
                    setComponentsEnabled(true);
                    // if editor open then this must be close editor button
                    ((SCEditorFrame)_bo.getEditor()).exitActionPerformed();
                }
            } else { // load button
                String fileName;

                try {
                    fileName = Support.browseForFile(Support.getViewerFrame(),
                            ASEProvider.getSybaseOrSybrootDir(), null, ASEFileFilter.SQL_FILES);

                    // A null file name leaves the current text unchanged.
                    if (fileName != null) {
                        _go.sqlEditor.setText(Support.readSQLFile(fileName));
                    }
                } catch (IOException e1) {
                    Support.showDetailsError(getConnection(), this.getClass(), getJDialog(),
                            e1.getMessage(), e1);
                }
            }
        }

        /**
         * Generates the default create trigger statement for this wizard page,
         * keeping the body of the current editor text where possible.
         * 
         * @return A String representing the default SQL trigger statement.
         */
        private String getWizardText() {
            String single = _go.sqlEditor.getText();
            String[] split = null;
            String[] columns = _tso.getColumns();
            if( columns != null && columns.length>0 )
                split = new String[columns.length];
            String begin, statement;
            
            // See if an "as" clause exists and get the expr after it
            Pattern as_pattern = Pattern.compile("[/\\s]+as[/\\s]+", Pattern.CASE_INSENSITIVE);
            Matcher as_match = as_pattern.matcher(single);
            if (as_match.find()) {
                String sep = single.charAt(as_match.end()-1)=='/' ? "/" : "";
                begin = sep + single.substring(as_match.end());
                // The body is split on "if update", and each piece that contains "(column)" is
                // reused for that column; the first match wins. For example, with columns a and c
                // and the body "if update (a) begin x end", a keeps " (a) begin x end" and c gets
                // a new empty block.
                if (_tso.isUpdateOfTrigger()) {
                    // set up array of bodies for the IF UPDATE clauses 
                    Pattern update_pattern = Pattern.compile("if[\\s]+update", Pattern.CASE_INSENSITIVE);
                    String[] all_update = update_pattern.split(begin);
                    for (int i=0; i<columns.length; i++) {
                        for (int j=0; j<all_update.length; j++) {
                            String pat = "[(][\\s]*" + columns[i] + "[\\s]*[)]";
                            Pattern col_pattern = Pattern.compile(pat, Pattern.CASE_INSENSITIVE);
                            Matcher col_match = col_pattern.matcher(all_update[j]);
                            if (col_match.find()) {
                                split[i] = all_update[j];
                                break;
                            }
                            
                        }
                    }
                } else {
                    // When the trigger is no longer update of columns, a body with leftover "if
                    // update" clauses is replaced by an empty block.
                    Pattern update_pattern = Pattern.compile("if[\\s]+update", Pattern.CASE_INSENSITIVE);
                    Matcher update_match = update_pattern.matcher(begin);
                    if (update_match.find()) {
                        begin = "begin\n    \nend";
                    }
                }
            } else {
                // Without an "as" clause there is no body to keep, so an empty block is used.
                begin = "begin\n    \nend";
            }
            
            // Create a statement top-down piecwise for display
            String create = "create trigger " + _tso.getOwner() +
                    "." + _so.getName() + " on " +
                    _tso.getTable().getOwner() + "." + _tso.getTableName();
            // Events are listed as insert, delete, update. Update of columns also yields "update".
            // For example, insert plus update gives "for insert, update as".
            String type = "";
            if( _tso.isInsertTrigger() )
                type += "insert";
            if( _tso.isDeleteTrigger() ) {
                if( type.length() != 0 )
                    type += ", ";
                type += "delete";
            }
            if( _tso.isUpdateTrigger() || _tso.isUpdateOfTrigger() ) {
                if( type.length() != 0 )
                    type += ", ";
                type += "update";
            }
            type += " as";
            String ifStmts = "";
            if (_tso.isUpdateOfTrigger()) { // if more text with IF UPDATE conditions
                for (int i=0 ; i<columns.length; i++) {
                    // Columns without a reused piece get a new empty "if update" block. Reused
                    // pieces start just after "if update", so the keyword is added back.
                    if (split[i] == null) {
                        ifStmts += "if update (" + columns[i] + ")" +"\n";
                        ifStmts += ("begin" +"\n"+
                                "    " +"\n"+ 
                                "end" + "\n\n");
                    } else {
                        ifStmts += ("if update" + split[i]);
                    }
                }
            } else
                ifStmts += begin;
            // The result is the create line, then the "for" line, then the body or the "if update"
            // blocks.
            statement = create + "\n" +
                        "for " + type + "\n" +
                        ifStmts;
            return statement;
        }
        
        /**
         * Called when the SQL Editor Frame launched from the wizard is closed.
         */
        public void editorClosed( EditorEvent e ) {
            // Unlocks the page and passes the close on to the BO.
            setComponentsEnabled(true);
            _bo.editorClosed(e);
        }

        /**
         * A save in the editor copies its text back into this page and unlocks it, without saving
         * the trigger object itself.
         */
        public void editorSaveRequested(EditorEvent e) {
            _go.sqlEditor.setText(e.getEditor().getText());
            setComponentsEnabled(true);
            _bo.setSaveObject(false);
        }
        
        /**
         * Sets all the values specified by this page and stores them inside the
         * specified TriggerSO.
         */
        public boolean deploy() {
            _tso.setSQLText(_go.sqlEditor.getText());
            return true;
        }

        /** Release the resources */
        public void releaseResources() {
            // An editor still open at release has its changed flag cleared before it exits, so
            // closing it does not treat its text as an unsaved change.
            if( _bo.getEditor() != null ) {
                ((SCEditorFrame)_bo.getEditor()).setChanged(false);
                ((SCEditorFrame)_bo.getEditor()).exitActionPerformed();
            }
            _go.sqlEditorButton.removeActionListener(this);
            _go.loadButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

        /**
         * Either disables or enables the components on this page depending
         * whether the SQL Editor is being used. While it is being used, the
         * text area, the Load, Preview, Schedule, Back, Next and Finish buttons
         * are disabled and the editor button turns into a close button.
         * 
         * @param state
         *            true to enabled the components, false to disable
         */
        private void setComponentsEnabled(boolean state) {
            // While the editor is open, the editor button becomes a close button and every other
            // control here is disabled.
            if (state == true) {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));
            } else {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));
            }
            _go.sqlEditor.setEnabled(state);
            _go.loadButton.setEnabled(state);
            _go.setEnabledPreviewButton(state);
            _go.setEnabledScheduleButton(state);
            enableBackButton(state); // enable or disable "Back" button
            enableNextButton(state);
            enableFinishButton(state);
        }
    }

    // ------------------------ TriggerWizSummaryPage --------------------------
    class TriggerWizSummaryPage extends SummaryWizBOPage {
        public TriggerWizSummaryPage( TriggerWizard wizard ) {
            super( wizard, ASEImages.getTriggerWizardImage() );
        }

        public void enableComponents() {
            clearSummaryItems();

            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _tso.getName());
            
            // The summary lists events in a fixed order, Delete, Insert, Update, Update Columns.
            // This differs from the order in the generated SQL.
            ArrayList list = new ArrayList();
            if (_tso.isDeleteTrigger())
                list.add("Delete");
            if (_tso.isInsertTrigger())
                list.add("Insert");
            if (_tso.isUpdateTrigger())
                list.add("Update");
            if (_tso.isUpdateOfTrigger())
                list.add("Update Columns");
            addSummaryItem(ASEUtils.getString("MSG_TYPE_OF_TRIGGER"), 
                    Utility.stringArrayToString(list.toArray(), ", "));

            addSummaryItem();
            addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"),
                    "\n" + _tso.getSQLText());
            setSummaryInfo(getSummary());
        }
    }
}
