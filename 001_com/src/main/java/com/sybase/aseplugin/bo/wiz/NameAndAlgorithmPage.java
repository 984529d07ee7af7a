/*
 * Collects an encryption key's length and default flag and copies them into the key wizard's
 * shared service object on deploy. The panel is built from the key's phase and the database's
 * minimum password length.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EncryptionKeyWizGONameAndAlgPage;
import com.sybase.aseplugin.so.EncryptionKeySO;

class NameAndAlgorithmPage extends ASEBaseWizardPage2 {
    
    // The SO.
    private EncryptionKeySO _so;

    // The graphical object.
    private EncryptionKeyWizGONameAndAlgPage _go;

    /**
     *  Constructor.
     * @param parent The parent dialog.
     */
    public NameAndAlgorithmPage(EncryptionKeyWizard  parent) {
        // The super arguments cannot call this page's own getSO, so both values are read through
        // the parent wizard's service object.
        super(parent,
                new EncryptionKeyWizGONameAndAlgPage(((EncryptionKeySO) parent.getSO()).getPhase(),
                        ((EncryptionKeySO) parent.getSO()).getDatabaseSO().getMinPasswordLength()),
                MessageText.getString(
                        "MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE"));
        _so = (EncryptionKeySO)getSO();
        _go = (EncryptionKeyWizGONameAndAlgPage)getJPanel();
    }

    public boolean onSetActive() {
        // Finish is enabled as soon as the page shows, so the wizard can end here with the current
        // selections.
        enableFinishButton(true);
        return true;
    }

    /**
     * commit the changes.
     * @return true.
     */
    public boolean deploy() {
        // Anything other than 128 or 192 falls through to 256, including no selection at all.
        if (_go.keyLength128.isSelected()) {
            _so.setKeyLength("128"); //$NON-NLS-1$
        } else if (_go.keyLength192.isSelected()) {
            _so.setKeyLength("192"); //$NON-NLS-1$
        } else {
            _so.setKeyLength("256"); //$NON-NLS-1$
        } 
        _so.setDefault(new Boolean(_go.defaultCheckBox.isSelected()));
        return true;
    }
}
