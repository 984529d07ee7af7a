/*
 * Collects a user-defined utility over four pages (name and description, command and options,
 * type, summary) and writes it into a profile sub-profile in the wizard's deploy. Each page's
 * deploy copies its widget values into the outer wizard's `_util*` fields. The summary page and
 * the wizard-level deploy read those fields back. The type page is also kept in `_utilWizType`, so
 * the wizard's deploy can pass its table rows to the parent details object. `getPages` must run
 * before `deploy`, because `deploy` dereferences that field.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UtilItemBO;
import com.sybase.aseplugin.bo.UtilitiesDetailsBO;
import com.sybase.aseplugin.go.wiz.UtilityWizGOCommandPage;
import com.sybase.aseplugin.go.wiz.UtilityWizGOGeneralPage;
import com.sybase.aseplugin.go.wiz.UtilityWizGOTypePage;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

public class UtilityWizard extends ASEBaseWizardDialog2 
{
    /**
     * These fields are shared by the inner pages: each page's deploy fills its own fields, and the
     * summary page lists all five.
     */
    String                   _utilName     = "";
    String                   _utilDesc     = "";
    String                   _utilComm     = "";
    String                   _utilOpt      = "";
    /**
     * This is the fallback type, looked up by the same key as the row that the type page selects
     * in `init` and uses in `deploy` when nothing is selected.
     */
    String                   _utilType     = ASEUtils.getString("MSG_USER_DEFINED");
    /**
     * Supplies command IDs for the reserved-name check and the types added in earlier runs, and
     * receives the type rows in `deploy`. It is nulled in `releaseResources`.
     */
    UtilitiesDetailsBO       _parent;
    /**
     * Set only by `getPages`; `deploy` reads the table data through it.
     */
    UtilityWizBOTypePage     _utilWizType;


    public UtilityWizard(SOItemInterface so, UtilitiesDetailsBO parent)
    {
        super(so, parent, ASEUtils.getString("MSG_ADD_NEW_UTILITY"));

        _parent = parent;
    }

    public SCPageController[] getPages()
    {
        // The page is stored in a field as well as in the array, so `deploy` can reach its data
        // vector later.
        _utilWizType = new UtilityWizBOTypePage(this);

        return new SCPageController[]{
                                                new UtilityWizBOGeneralPage(this),
                                                new UtilityWizBOCommandPage(this),
                                                _utilWizType,
                                                new UtilityWizBOSummaryPage(this)
                                            };
    }

    public boolean deploy()
    {
        // The sub-profile name is built from the stored name, so a utility named "dbcheck" is
        // written under "PROF_UTILITY_dbcheck".
        SCProfile profile = ProfileHelper.getProfile().openSubProfile("PROF_UTILITY_" + _utilName);
        profile.writeString("UTILITY_NAME", _utilName);
        profile.writeString("UTILITY_DESCRIPTION", _utilDesc);
        profile.writeString("UTILITY_COMMANDS", _utilComm);
        profile.writeString("UTILITY_OPTIONS", _utilOpt);
        profile.writeString("UTILITY_TYPE", _utilType);

        // Hands the parent a shallow clone of the type table's row vector, including types added
        // in this run. The parent keeps a vector separate from the table, but the row vectors
        // inside it are shared. `init` reads these rows back on a later run.
        _parent.setNewTypeV((Vector) ((_utilWizType.getDataVector()).clone()));
        return true;
    }


    public void releaseResources()
    {
        // Drops the parent reference before the base class releases its own resources.
        _parent = null;
        super.releaseResources();
    }

    class UtilityWizBOGeneralPage extends ASEBaseWizDocPage
    {
        /**
         * The field initializer runs after the super constructor returns, so `getJPanel` already
         * yields the panel passed to super, and `_go` is set before the constructor body uses it.
         */
        private UtilityWizGOGeneralPage _go = (UtilityWizGOGeneralPage) getJPanel();

        public UtilityWizBOGeneralPage(UtilityWizard parent)
        {
            super(parent, new UtilityWizGOGeneralPage(), ASEUtils.getString("MSG_UTILITY_WIZ_GENERAL"));
            
            getGO().setDisplayScheduleButton(false);
            getGO().setDisplayPreviewButton(false);
            // Registers this page for edits to the name, so the Next button can follow whether the
            // name is blank.
            _go.nameTextField.getDocument().addDocumentListener(this);
             
        }

        public void enableComponents()
        {
            // Next is enabled only for a name with non-space text; a name of "  " trims to length
            // 0 and keeps Next disabled.
            enableNextButton(_go.nameTextField.getText().trim().length() != 0);
        }

       
        public boolean deploy()
        {
        	// Looks up the command ID of the trimmed name and rejects it if that ID belongs to a
        	// built-in utility. In that case it returns false without storing the name or
        	// description.
        	if(UtilItemBO.isPartofSybaseUtil(_parent.getCommandID(_go.nameTextField.getText().trim()))){
        		Support.showError(getConnection(), getClass(),getJDialog(), ASEUtils.getString("ERR_RESERVE_UTILITY_NAME"));
        		return false;
        	}
            _utilName = _go.nameTextField.getText().trim();
            // Unlike the name, the description is stored untrimmed.
            _utilDesc = _go.descriptionTextArea.getText();
            return true;
        }

        /**
         * Applies the same non-blank rule as `enableComponents` on every edit of the name field.
         */
        public void textValueChanged(DocumentEvent e)
        {
            enableNextButton(_go.nameTextField.getText().trim().length() != 0);
        }
        
        public void releaseResources()
        {
            // Removes this page as a document listener before the panel is released and `_go` is
            // nulled.
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class UtilityWizBOCommandPage extends ASEBaseWizardPage2 implements ActionListener
    {
        private UtilityWizGOCommandPage _go = (UtilityWizGOCommandPage) getJPanel();

        public UtilityWizBOCommandPage(UtilityWizard parent)
        {
            super(parent, new UtilityWizGOCommandPage(), ASEUtils.getString("MSG_UTILITY_WIZ_COMMAND"));
            // The browse button fills the command area through `actionPerformed`.
            _go.browseButton.addActionListener(this);
           
            getGO().setDisplayScheduleButton(false);
            getGO().setDisplayPreviewButton(false);
        }

        public void enableComponents()
        {
            // Finish is always enabled here, so the command and options may be left empty.
            enableFinishButton(true);
        }

       
        public boolean deploy()
        {
            // The command and options are copied verbatim, without trimming.
            _utilComm = _go.commandTextArea.getText();
            _utilOpt = _go.optionsTextArea.getText();
            return true;
        }
        
        public void actionPerformed(ActionEvent e)
        {
        	// Opens a file browser rooted at the Sybase directory. A null result leaves the
        	// command text unchanged; otherwise the chosen path replaces the whole command text
        	// rather than being appended.
        	String fileName=Support.browseForFile(Support.getViewerFrame(), ASEProvider.getSybaseOrSybrootDir(), null,  0);
  
             if(fileName!=null){
            	 _go.commandTextArea.setText(fileName);
             }
       }

        public void releaseResources()
        {
            _go.browseButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class UtilityWizBOTypePage extends ASEBaseWizardPage2 implements ActionListener
    {
        private UtilityWizGOTypePage _go = (UtilityWizGOTypePage) getJPanel();

        public UtilityWizBOTypePage(UtilityWizard parent)
        {
            super(parent, new UtilityWizGOTypePage(), ASEUtils.getString("DISP_TYPE_TEXT"));
            _go.addTypeButton.addActionListener(this);
            _go.removeTypeButton.addActionListener(this);
        
            getGO().setDisplayScheduleButton(false);
            getGO().setDisplayPreviewButton(false);        
            
            // Default types can never be removed. Any other type can be removed only when `typeH`
            // lists no utilities for it; otherwise the label names the utilities that use it.
            TableSelectionListener tableAdapter = new TableSelectionListener() {               
               
				public void selectAction() {
               	
                   // Reads the type name from column 0 of the selected row.
                   String str = _go.typeMultiList.getStringAt(_go.typeMultiList.getSelectedRow(), 0);
                   if (UtilItemBO.isDefaultType(str)) // default Type
                   {
                       _go.removeTypeButton.setEnabled(false);
                       ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_DEL_DEFAULT_TYPE"),str);
                       _go.usebyUtilsLabel.setText(msg.toString());
                   }
                   else {
                       // `typeH` maps a type name to a Vector of utility names. A missing entry,
                       // such as a type added in this wizard, counts as unused just like an empty
                       // vector.
                       Object ob = UtilitiesDetailsBO.typeH.get(str);
                       if (ob == null || ((Vector) ob).size() == 0) 
                       {
                           _go.removeTypeButton.setEnabled(true);
                           _go.usebyUtilsLabel.setText("");
                       }
                       else // ob is not null and it is a vector of utilities
                       {
                           _go.removeTypeButton.setEnabled(false);                           
                           
                           Vector utilnames = (Vector)ob;
                           String utils = new String("");
                           // Joins the names with ", " and no trailing separator, so ["a", "b",
                           // "c"] becomes "a, b, c".
                           for (int i=0; i < utilnames.size(); i++)
                           {
                               utils += (String) utilnames.elementAt(i);
                               if (i < (utilnames.size()-1))
                                   utils += ", ";
                           }
                           ASEMessageText msg = new ASEMessageText(ASEUtils.getString("ERR_DEL_USED_TYPE"),str, utils);
                           _go.usebyUtilsLabel.setText(msg.toString());                                
                       }
                   }
              }

              // When the selection is cleared, row 0 is reselected if the table has rows, so a row
              // stays selected.
              public void deSelectAction() 
              {
                  if ((_go.typeMultiList).getRowCount() > 0 )
                     (_go.typeMultiList).selectRow(0);
              }
           };
           (_go.typeMultiList).getSelectionModel().addListSelectionListener(tableAdapter);

         }
        
        /**
         * Returns the table's own data vector; the wizard's `deploy` clones it before handing it
         * on.
         */
        public Vector getDataVector(){
        	return _go.typeMultiList.getDataVector();
        }

        public void enableComponents()
        {
            enableFinishButton(true);
        }
        /**
         * Fills the table with the sorted keys of `typeH`, then adds types from earlier runs that
         * `typeH` lacks. It sorts the whole table and selects the user-defined type.
         */
        public void init()
        {
            ASEMessageText msg = new ASEMessageText(ASEUtils.getString("LABC_ASSIGN_UTIL_TYPE"), _utilName);
            _go.typeLabel.setText(msg.toString());

            // Copies the keys into a list so they can be sorted in natural String order.
            ArrayList typeKeys = new ArrayList(UtilitiesDetailsBO.typeH.keySet());
            Collections.sort(typeKeys);
            for (int i = 0; i < typeKeys.size(); i++)
            {
                _go.typeMultiList.addRow(new Object[]
                    { (String) typeKeys.get(i) 
                    });
            }

            // Each element of `newTv` is a row Vector whose element 0 is the type name, the same
            // shape as the rows handed over in the wizard's `deploy`.
            Vector newTv = _parent.getNewTypeV();
            for (int i = 0; i < newTv.size(); i++)
            {
                String te = (String)((Vector)newTv.elementAt(i)).elementAt(0);
                // Skips names already added from `typeH`, so a type does not appear in two rows.
                if (UtilitiesDetailsBO.typeH.get(te) == null) 
                {
                    _go.typeMultiList.addRow(new Object[]
                        { te 
                        });
                }
            }

            _go.typeMultiList.sort();
            // Sorting again merges the added types into order before the default type's row is
            // looked up and selected.
            _go.typeMultiList.selectRow(_go.typeMultiList.findRow(ASEUtils.getString("MSG_USER_DEFINED")));
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // A null result from the input dialog means it was cancelled. Otherwise the new type
            // goes to the top row and is selected.
            if (e.getSource() == _go.addTypeButton) {
                // get new type from input dialog
                String str = JOptionPane.showInputDialog(_go, ASEUtils.getString("LABC_NAME_TYPE_INPUT_DIALOG"), ASEUtils.getString("TITLE_NAME_TYPE_INPUT_DIALOG"),
                        JOptionPane.QUESTION_MESSAGE);
                if (str != null)
                {
                    _go.typeMultiList.insertRow(0, new Object[]
                        { str 
                        });
                    _go.typeMultiList.selectRow(0);
                }
            }
            else if (e.getSource() == _go.removeTypeButton) {
                // Removes the selected row and then selects row 0.
                _go.typeMultiList.removeRow(_go.typeMultiList.getSelectedRow());
                _go.typeMultiList.selectRow(0);
            }
            // This runs after the add or remove above and after any selection change they caused.
            // It enables Remove whenever some row is selected.
            _go.removeTypeButton.setEnabled(_go.typeMultiList.getSelectedRow() != -1);
        }

       
        public boolean deploy()
        {
            try
            {
                // With no selection, `getSelectedRow` gives -1. The lookup then throws
                // `ArrayIndexOutOfBoundsException`, which the catch turns into the user-defined
                // type.
                _utilType = _go.typeMultiList.getStringAt(_go.typeMultiList.getSelectedRow(), 0);
            }
            catch (ArrayIndexOutOfBoundsException e)  // no selection
            {
                _utilType = ASEUtils.getString("MSG_USER_DEFINED");
            }
            return true;
        }
        
        public void releaseResources()
        {
            // Detaches both button listeners before releasing the panel.
            _go.addTypeButton.removeActionListener(this);
            _go.removeTypeButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class UtilityWizBOSummaryPage extends SummaryWizBOPage
    {
        public UtilityWizBOSummaryPage(UtilityWizard parent)
        {
            super(parent, ASEImages.getUtilityWizardImage());
           
            getGO().setDisplayScheduleButton(false);
            getGO().setDisplayPreviewButton(false);
        }

        public void enableComponents()
        {
            // Clears the list first, so showing the page again does not duplicate entries.
            clearSummaryItems();

            // Values come from the outer wizard's fields, as last set by each page's deploy.
            addSummaryItem(ASEUtils.getString("LABC_NAME"), UtilityWizard.this._utilName);

            addSummaryItem(ASEUtils.getString("LABC_DESCRIPTION"), UtilityWizard.this._utilDesc);
            addSummaryItem(ASEUtils.getString("LABC_COMMAND"), UtilityWizard.this._utilComm);
            addSummaryItem(ASEUtils.getString("LABC_OPTIONS"), UtilityWizard.this._utilOpt);
            addSummaryItem(ASEUtils.getString("LABC_TYPE"), UtilityWizard.this._utilType);
            
            setSummaryInfo(getSummary());
        }
    }
}
