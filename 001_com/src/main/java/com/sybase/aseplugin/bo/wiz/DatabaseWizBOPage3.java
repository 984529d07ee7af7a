package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage3;
import com.sybase.aseplugin.so.DatabaseSO;

/*
 * UI pageController for page 3 ("For Load Database" Page) of Database
 * Wizard.
 */
class DatabaseWizBOPage3 extends ASEBaseWizardPage2 {
    private DatabaseWizGOPage3 _go;

    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DatabaseWizBOPage3(DatabaseWizard wizard) {
        super(wizard, new DatabaseWizGOPage3(),
                MessageText.getString("MSG_DB_WIZ_PAGE3")); //$NON-NLS-1$ 

        _go = (DatabaseWizGOPage3) getJPanel();
    }

    /**
     * This is invoked when this page of the wizard is show on the screen.
     */
    public boolean onSetActive() {
        // Read on each activation so the label shows whatever name the SO holds at that moment.
        _go.currentDatabaseLabel.setText(((DatabaseSO) getSO()).getName());

        // Finish is enabled unconditionally here, unlike page 2, where it depends on device
        // availability.
        enableFinishButton(true);

        return true;
    }

    /**
     * Implements the method in OK button.
     */
    public boolean deploy() {
        ((DatabaseSO) getSO()).setForLoad(_go.forLoadCheckBox.isSelected());

        ((DatabaseSO) getSO())
                .setWithOverride(_go.overrideCheckBox.isSelected());
        
        // Both checkbox states have been written to the SO, changed or not. True lets the wizard
        // continue.
        return true;
    }
}
