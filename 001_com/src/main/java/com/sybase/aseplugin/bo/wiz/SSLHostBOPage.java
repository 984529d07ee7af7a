/*
 * Wizard page for the SSL certificate host and port of the web services configuration. init fills
 * both fields from the SO's saved values, the load default button replaces them with the SO's
 * defaults, and deploy writes the current text to the SO's current values. The page is active only
 * while the parent wizard is not skipping SSL.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOSSLHostPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SSLHostBOPage extends ASEBaseWizardPage2
        implements ActionListener {
    private WebServicesConfigurationWizGOSSLHostPage _go;
    private WebServicesConfigurationSO _so;
    private WebServicesConfigurationWizard _parent;

    public SSLHostBOPage(WebServicesConfigurationWizard p) {
        super(p, new WebServicesConfigurationWizGOSSLHostPage(),
                MessageText.getString("WS_CONFIG_WIZ_SSL_HOST_PAGE_TITLE"));
        _parent = p;
        _go = (WebServicesConfigurationWizGOSSLHostPage) getJPanel();
        _so = (WebServicesConfigurationSO) getSO();
    }

    public void init() throws Exception {
        // The port field gets a NumericsOnlyDocument built with 0 and 65535, the span of TCP port
        // numbers. It is set before the saved port is written, so that text goes into this
        // document.
        _go.portNumberTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 65535.0F));
        _go.hostNameTextField.setText(_so.getSavedCertificateHost());
        _go.portNumberTextField.setText(_so.getSavedSSLPort());

        _go.loadDefaultButton.addActionListener(this);
    }

    public boolean deploy() {
        _so.setCurrentCertificateHost(_go.hostNameTextField.getText());
        // The port is handed on as text, not parsed to a number.
        _so.setCurrentSSLPort(_go.portNumberTextField.getText());
        return true;
    }

    /**
     * Only the load default button is registered here, so any action restores both defaults
     * without checking its source.
     */
    public void actionPerformed(ActionEvent ae) {
        _go.hostNameTextField.setText(_so.getDefaultCertificateHost());
        _go.portNumberTextField.setText(_so.getDefaultSSLPort());
    }

    public boolean onSetActive() {
        return !_parent.skipSSL();
    }
}
