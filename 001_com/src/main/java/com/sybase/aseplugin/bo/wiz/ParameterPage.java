package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EncryptionKeyWizGOParametersPage;
import com.sybase.aseplugin.so.EncryptionKeySO;

/**
 * Wizard panel to choose the init vector and padding of the encryption key.
 * 
 * @see EncryptionKeyWizard
 * @see EncryptionKeyWizGOParametersPage
 * @see EncryptionKeySO
 */
class ParameterPage extends ASEBaseWizardPage2 {

    /**
     * The server object this panel fills in.
     */
    private EncryptionKeySO _so;

    /**
     * Reference to the visual object related to this object.
     */
    private EncryptionKeyWizGOParametersPage _go;

    public ParameterPage(EncryptionKeyWizard parent) {
        super(parent, new EncryptionKeyWizGOParametersPage(), MessageText
                .getString("MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE"));
        _so = (EncryptionKeySO) getSO();
        _go = (EncryptionKeyWizGOParametersPage) getJPanel();
        // The key value label, field and checkbox are not used on this page and stay hidden.
        _go.keyValueLabel.setVisible(false);
        _go.keyValueTextField.setVisible(false);
        _go.keyValueCheckBox.setVisible(false);
    }

    public boolean onSetActive() {
        enableFinishButton(true);
        return true;
    }

    /**
     * Deploy the data.
     */
    public boolean deploy() {
        // Both settings are stored as the literal words "null" or "random"; anything other than
        // the null option selected gives "random".
        if (_go.initNull.isSelected())
            _so.setInitVector("null");
        else
            _so.setInitVector("random");
        if (_go.padNull.isSelected())
            _so.setPad("null");
        else
            _so.setPad("random");
        return true;
    }

}
