/*
 * Builds a create-view wizard from a name/owner page, an SQL page and a summary page, all sharing
 * the `ViewSO` in `_vso`. The name page's deploy raises `_eventAlt`, which makes the SQL page's
 * `init` replace the editor text with a template built from the chosen owner and name. Without
 * that flag, `init` restores the SQL text already stored on `_vso`. The SQL page can hand editing
 * to a separate editor window through its own `ViewBO`; while that window is open, the page's
 * inputs and navigation buttons stay disabled. Saving or closing that window enables them again.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.bo.ViewsCtrBO;
import com.sybase.aseplugin.go.wiz.WizEditorGOPage;
import com.sybase.aseplugin.so.ASEBaseCodeItemSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class ViewWizard extends ASECodeWizardDialog
{
    /**
     * This is the view being defined: the name page sets its name and owner, the SQL page its SQL
     * text, and the summary reads all three.
     */
    private ViewSO  _vso;
    /**
     * Raised by the name page's deploy and cleared by the SQL page once the template has been
     * inserted.
     */
    private boolean _eventAlt;

    public ViewWizard(ViewSO so, ViewsCtrBO parent)
    {
        // The base class gets a new `ViewBO`; the SQL page creates a separate one for the editor
        // window.
        super(so, parent, ASEUtils.getString("MSG_ADD_VIEW"), new ViewBO(so, parent));
        _vso = so;
    }

    protected NameOwnerTemplateWizPage getNamePage()
    {
        return (new ViewWizNamePage(this));
    }

    protected SCPageController[] getOtherPages()
    {
        // These pages follow the name page: SQL entry, then the summary.
        return new SCPageController[]
            { new ViewWizSQLPage(this), new ViewWizSummaryPage(this),    };
    }

    public void releaseResources()
    {
        _vso = null;

        super.releaseResources();
    }
    class ViewWizNamePage extends NameOwnerTemplateWizPage
    {
        public ViewWizNamePage(ViewWizard parent)
        {
            super(parent, ASEImages.getViewWizardImage(),
                  ASEUtils.getString("VIEW_WIZ_SENT_WELCOME"),
                  ASEUtils.getString("VIEW_WIZ_SENT_INTRO"),
                  ASEUtils.getString("VIEW_WIZ_QUES_NAME"),
                  ASEUtils.getString("VIEW_WIZ_QUES_CREATOR"),
                  _vso);
        }

        /**
         * Sets the default owner to the database's current user before returning the owner list.
         */
        public List<String[]> getOwnerList() throws SQLException
        {
        	setDefaultOwner(_vso.getDatabaseSO().getCurrentUser());
        	return _vso.getDatabaseSO().getOwnerList();
        }       

        public boolean deploy()
        {
            // Raising the flag makes the next SQL page `init` regenerate the template from the
            // name and owner chosen here.
            _eventAlt = true;

            return (super.deploy());
        }
    }

    class ViewWizSQLPage extends ASEBaseWizardPage2 implements ActionListener,
    														   EditorListener
    {
        private WizEditorGOPage _go = (WizEditorGOPage) getJPanel();
        ViewBO                  _bo;

        public ViewWizSQLPage(ViewWizard parent)
        {
            super(parent, new WizEditorGOPage(ASEImages.getViewWizardImage()),
                           ASEUtils.getString("MSG_EDITOR_WIZ_PAGE")
                 );
            // Rebinds the outer `_vso` to the page's own SO.
            _vso = (ViewSO) getSO();
            // This `ViewBO` is bound to the wizard's parent container and owns the external editor
            // window used by this page.
            _bo = new ViewBO(_vso, (ViewsCtrBO) ((ViewWizard) getParent()).getParent());
            _bo.setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_SQL"),
            	Support.getMnemonic("EDIT_MNEM_SAVE_SQL"),
            	ASEUtils.getString("EDIT_TTIP_SAVE_SQL"), 
            	ASEBaseCodeItemSO.TMPL_DEFAULT_NAME);
            
        }

        public void init()
        {
        	// Loads the editor text before the button listeners are attached.
        	setWizardText();
            _go.sqlEditorButton.addActionListener(this);
            _go.loadButton.addActionListener(this);
        }

        public void enableComponents()
        {
        	// The intro label names the view, taken from `_vso` each time the page is enabled.
        	ASEMessageText msgTxt = new ASEMessageText(ASEUtils.getString("LABC_PROVIDE_SQL"), _vso.getName());
            _go.introLabel.setText(msgTxt.toString());
            enableNextButton(true);
            enableFinishButton(true);
        }

        private void setWizardText()
        {
            // The template is used once per name-page deploy. For example, owner "dbo" and name
            // "v1" give the first line "create view dbo.v1", followed by three syntax placeholder
            // lines.
            if (_eventAlt)
            {
                _go.sqlEditor.setText(getWizardText());
                _eventAlt = false;
            }
            else
            {
                // When the flag is not raised, the text stored by the last deploy or editor toggle
                // is restored, so earlier edits survive going back.
                _go.sqlEditor.setText(_vso.getSQLText());
            }
        }

        public void actionPerformed(ActionEvent event)
        {
            // The button toggles the external editor: it opens one when none exists and exits the
            // current one otherwise.
            if (event.getSource() == _go.sqlEditorButton)
            {
                // Copies the inline text into `_vso` before the editor is opened or closed.
                _vso.setSQLText(_go.sqlEditor.getText());
                if (_bo.getEditor() == null)
                {
                	// While the external editor is open, the inline editor, Load and the
                	// navigation buttons are disabled, and the button is relabelled to close the
                	// editor.
                	setComponentsEnabled(false);
                    _bo.openEditor(false);                   
                    // `editorClosed` and `editorSaveRequested` enable the page again when the
                    // window is saved or closed.
                    _bo.getEditor().addEditorListener(this); // listen for the sql editor being saved or closed

                }
                else {
                	setComponentsEnabled(true);
                	((SCEditorFrame)_bo.getEditor()).exitActionPerformed();
                }
            }
            else // load from file
            {
                try
                {
                	// Browses for SQL files only. A null result leaves the editor unchanged;
                	// otherwise the file's contents replace the inline text. An `IOException` is
                	// shown in a details error dialog.
                	String fileName=Support.browseForFile(Support.getViewerFrame(), ASEProvider.getSybaseOrSybrootDir(), null,  ASEFileFilter.SQL_FILES);
                    if(fileName!=null){
                    	String text = Support.readSQLFile(fileName);
                    	_go.sqlEditor.setText(text);
                    }
                }
                catch (IOException e)
                {
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
                }
            }
        }

        private String getWizardText()
        {
            // The owner and name come from `_vso`, so this runs only after the name page has set
            // them.
            StringBuffer buff = new StringBuffer();

            buff.append("create view " + _vso.getOwner() + "." + _vso.getName());
            buff.append("\n");
            buff.append("[(column_name [,column_name]...)]");
            buff.append("\n");
            buff.append("as select [distinct] select_statement");
            buff.append("\n");
            buff.append("[with check option]");

            return (buff.toString());
        }

        public void editorClosed(EditorEvent evt)
        {
            // Enables the inline controls again, then lets the `ViewBO` handle the closed editor.
            setComponentsEnabled(true);
            _bo.editorClosed(evt);
        }

        public void editorSaveRequested(EditorEvent evt)
        {
            // Saving in the external window copies its text into the inline editor and enables the
            // page again, instead of saving the view object.
            _go.sqlEditor.setText(evt.getEditor().getText());
            setComponentsEnabled(true);
            _bo.setSaveObject(false);
        }
        
        public boolean deploy()
        {
            // The inline editor text becomes the view's SQL, which the summary then shows.
            _vso.setSQLText(_go.sqlEditor.getText());

            return (true);
        }

        public void releaseResources()
        {
        	// An editor window still open at release has its changed flag cleared before it is
        	// exited.
        	if(_bo.getEditor()!=null){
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
         * `true` puts the page in its editor-closed state and `false` in its editor-open state,
         * covering the button label, the page controls and the Back, Next and Finish buttons.
         */
        private void setComponentsEnabled(boolean flag) {
            // set the button text
            if (flag) {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SQL_EDITOR"));                    
            } else {
                _go.sqlEditorButton.setText(ASEUtils.getString("BTTN_CLOSE_SQL_EDITOR"));
                _go.sqlEditorButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLOSE_SQL_EDITOR"));                    
            }
                
            _go.sqlEditor.setEnabled(flag);            
            _go.loadButton.setEnabled(flag);
            _go.setEnabledPreviewButton(flag);
            _go.setEnabledScheduleButton(flag);
            // enable or disable the Back, Next and Finish Buttons
            enableBackButton(flag);
            enableNextButton(flag);
            enableFinishButton(flag);
        }     
    }

    class ViewWizSummaryPage extends SummaryWizBOPage
    {
        public ViewWizSummaryPage(ViewWizard parent)
        {
            super(parent, ASEImages.getViewWizardImage());
        }

        public void enableComponents()
        {
            clearSummaryItems();

            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _vso.getName());
            addSummaryItem(ASEUtils.getString("MSG_OWNER"), _vso.getOwner());
            // Adds an item with no label or value, separating the name and owner lines from the
            // SQL.
            addSummaryItem();
            // The leading newline starts the SQL text on its own line.
            addSummaryItem(ASEUtils.getString("LOG_SQL_EDIT_TITLE"), '\n' + _vso.getSQLText());

            setSummaryInfo(getSummary());
        }
    }
}
