package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage5;
import com.sybase.aseplugin.so.TempDBSO;

/*
 * UI pageController for page 5:
 *                    
 *    Allows enabling database for group access into tempdb 
 */
class DatabaseWizBOPage5 extends ASEBaseWizardPage2 {
    private DatabaseWizGOPage5 _go;
    
    private TempDBSO _so;
    
    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DatabaseWizBOPage5(DatabaseWizard wizard) {
        super(wizard, new DatabaseWizGOPage5(),
                MessageText.getString("MSG_DB_WIZ_TEMP_DB")); //$NON-NLS-1$ 

        // This page works only when the wizard's SO is a TempDBSO.
        _so = (TempDBSO) getSO();
        _go = (DatabaseWizGOPage5) getJPanel();
        
        // Choices are added once, at construction, so showing the page again never adds duplicate
        // entries.
        setAvailableGroups();
    }

    /**
     * This is invoked when this page of the wizard is show on the screen.
     */
    public boolean onSetActive() {
        // Finish button is always enabled
        enableFinishButton(true);

        return true;
    }

    /**
     * Set the group membership combo box choices.
     */
    private void setAvailableGroups() {
        
        // The first entry is the no-group marker that deploy compares against.
        String[] value = {"None", "default"};
        
        for (int i=0; i < value.length; i++) {
            _go.groupComboBox.addItem(value[i]);
        }
    }

    /**
     * Update the change to SO.
     */
    public boolean deploy() {

        String currentSelectedValue = (String)_go.groupComboBox.getSelectedItem();
        
        // Choosing "None", or having no selection, leaves the SO's group name as it was rather
        // than clearing it.
        if ( currentSelectedValue != null && ( ! currentSelectedValue.equals("None")  ) ) {
            _so.setGroupName(currentSelectedValue);
        }
        
        return true;
    }
}
