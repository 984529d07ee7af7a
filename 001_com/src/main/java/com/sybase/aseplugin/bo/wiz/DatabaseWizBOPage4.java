package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage4;
import com.sybase.aseplugin.so.DatabaseSO;

/*
 * UI pageController for page 4 (Only use one of 'GuestAccount' and
 * 'GuestGroup' which depends on different type of database.)of Database
 * Wizard.
 */
class DatabaseWizBOPage4 extends ASEBaseWizardPage2 {
    private DatabaseWizGOPage4 _go;

    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DatabaseWizBOPage4(DatabaseWizard wizard) {
        super(wizard, new DatabaseWizGOPage4(),
                MessageText.getString("MSG_DB_WIZ_PAGE4")); //$NON-NLS-1$ 

        _go = (DatabaseWizGOPage4) getJPanel();
    }

    /**
     * This is invoked when this page of the wizard is show on the screen.
     */
    public boolean onSetActive() {
        // Refreshed on each activation so the label matches the SO's current database name.
        _go.currentDatabaseLabel.setText(((DatabaseSO) getSO()).getName());

        // Finish is always available from this page.
        enableFinishButton(true);

        return true;
    }

    /**
     * Implements the method in OK button.
     */
    public boolean deploy() {
        // Only the guest account box is read. Its state, checked or not, always overwrites the SO
        // value.
        boolean guestAccountChecked = _go.guestAccountCheckBox.isSelected();
        ((DatabaseSO) getSO()).setGuestAccount(guestAccountChecked);
        
        return true;
    }
}
