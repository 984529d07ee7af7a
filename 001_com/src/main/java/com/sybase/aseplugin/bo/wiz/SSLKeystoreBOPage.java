/*
 * Wizard page for the SSL keystore file and the certificate and keystore passwords. init loads the
 * saved location and passwords from the SO, putting each saved password into both its field and
 * its confirmation field. textValueChanged then enables Next only while each password matches its
 * confirmation. deploy copies the location and both passwords to the SO's current values, and the
 * page is active only when the parent wizard is not skipping SSL.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSSLKeystorePage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import javax.swing.event.DocumentEvent;

class SSLKeystoreBOPage extends ASEBaseWizDocPage {
    private WebServicesConfigurationWizGOSSLKeystorePage _go;
    private WebServicesConfigurationSO _so;
    private WebServicesConfigurationWizard _parent;

    public SSLKeystoreBOPage(WebServicesConfigurationWizard parent) {
        super(parent, new WebServicesConfigurationWizGOSSLKeystorePage(),
                MessageText.getString("WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_TITLE"));
        _parent = parent;
        _go = (WebServicesConfigurationWizGOSSLKeystorePage) getJPanel();
        _so = (WebServicesConfigurationSO) getSO();
    }

    public void init() throws Exception {
        _go.keystoreFileNameEditor.setParentWindow(getJDialog());
        _go.keystoreFileNameEditor.getTextField().setText(_so.getSavedKeystoreLocation());
        _go.certificatePasswordField.setText(_so.getSavedCertificatePassword());
        _go.confirmCertificatePasswordField.setText(_so.getSavedCertificatePassword());
        _go.keystorePasswordField.setText(_so.getSavedKeystorePassword());
        _go.confirmKeystorePasswordField.setText(_so.getSavedKeystorePassword());
        // Listeners are added after the fields are filled, so loading the saved values does not
        // trigger textValueChanged.
        _go.certificatePasswordField.getDocument().addDocumentListener(this);
        _go.confirmCertificatePasswordField.getDocument().addDocumentListener(this);
        _go.keystorePasswordField.getDocument().addDocumentListener(this);
        _go.confirmKeystorePasswordField.getDocument().addDocumentListener(this);
    }

    /**
     * The confirmation fields are not read here; their match is checked only in textValueChanged.
     * The keystore location is copied as typed.
     */
    public boolean deploy() {
        _so.setCurrentKeystoreLocation(_go.keystoreFileNameEditor.getTextField().getText());
        _so.setCurrentCertificatePassword(new String(_go.certificatePasswordField.getPassword()));
        _so.setCurrentKeystorePassword(new String(_go.keystorePasswordField.getPassword()));
        return true;
    }

    /**
     * Example: certificate password a confirmed as a, with keystore password k and an empty
     * confirmation, disables Next; typing k into that confirmation enables it. Two empty pairs
     * count as matching, and the keystore location plays no part.
     */
    public void textValueChanged(DocumentEvent e) {
        String cp = new String(_go.certificatePasswordField.getPassword());
        String ccp = new String(_go.confirmCertificatePasswordField.getPassword());
        String kp = new String(_go.keystorePasswordField.getPassword());
        String ckp = new String(_go.confirmKeystorePasswordField.getPassword());
        boolean enableNext = cp.equals(ccp) && kp.equals(ckp);
        enableNextButton(enableNext);
    }

    public boolean onSetActive() {
        return !_parent.skipSSL();
    }
}
