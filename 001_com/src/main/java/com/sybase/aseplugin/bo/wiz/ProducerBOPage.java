package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOProducerPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handler for producer branch information
 */
class ProducerBOPage extends ASEBaseWizardPage2 implements ActionListener {
    //
    // Private data members
    //
    /**
     * WebServicesConfigurationWizGOProducerPage
     */
    private WebServicesConfigurationWizGOProducerPage _go;

    /**
     * Handler for the web services configuration wizard
     */
    private WebServicesConfigurationWizard _parent;

    /**
     * Server object holding the web services configuration
     */
    private WebServicesConfigurationSO _so;

    /**
     * Construct the panel
     * 
     * @param parent
     *                the wizard object
     */
    public ProducerBOPage(WebServicesConfigurationWizard parent) {
        super(parent, new WebServicesConfigurationWizGOProducerPage(),
                MessageText.getString("WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE"));

        // Save reference to wizard.
        _parent = parent;
        // Save reference to local visual object.
        _go = (WebServicesConfigurationWizGOProducerPage) getJPanel();
        // Save reference to the server object.
        _so = (WebServicesConfigurationSO) getSO();
    }

    //
    // Methods
    //
    public void init() throws Exception {

        // init FileComponent
        _go.httpLogFileNameEditor.setParentWindow(getJDialog());

        // The file editors and the 0-65535 numeric-only port document are set up before any text
        // is written, so the saved port goes through that document.
        _go.logFileNameEditor.setParentWindow(getJDialog());

        // initialize listeners
        _go.loadDefaultButton.addActionListener(this);

        // init a document to this field
        _go.portNumberTextField.setDocument(new NumericsOnlyDocument(true, 0.0F,
                65535.0F));

        // init fields with values of the producer
        _go.portNumberTextField.setText(_so.getSavedProducerPort());
        // The fields start with the saved producer values, not the defaults.
        _go.logFileNameEditor.getTextField().setText(_so.getSavedProducerLog());
        _go.httpLogFileNameEditor.getTextField().setText(
                _so.getSavedProducerHTTPLog());
    }

    /**
     * Overriding method for event handling
     */
    public void actionPerformed(ActionEvent evt) {
        // load default Button
        _go.portNumberTextField.setText(_so.getDefaultProducerPort());
        // This listener is registered only on the load-default button, so no source check is made;
        // the port and both log paths revert together.
        _go.logFileNameEditor.getTextField()
                .setText(_so.getDefaultProducerLog());
        _go.httpLogFileNameEditor.getTextField().setText(
                _so.getDefaultProducerHTTPLog());

    }

    /**
     * copy data from dialog into server object member variables.
     */
    public boolean deploy() {
        // All three values are stored as text; the port is digits only because of the field's
        // document.
        _so.setCurrentProducerPort(_go.portNumberTextField.getText());
        _so.setCurrentProducerLog(_go.logFileNameEditor.getTextField()
                .getText());
        _so.setCurrentProducerHTTPLog(_go.httpLogFileNameEditor.getTextField()
                .getText());

        return true;
    }

    /**
     * recognized if next button is pressed for this panel
     */
    public int onWizardNext() {
        // do not skip the SSL page when the producer is configured
        _parent.skipSSL(false);

        // store wizard data into producer
        deploy();
        // Returning 0 lets the wizard advance; this page never blocks, unlike the proxy page,
        // which returns -1 to stay.
        return 0;
    }

    /**
     * Determine whether the producer configuration panel
     * is part of the wizard.
     * 
     * @return boolean indicating whether the panel
     * should display or not
     */
    public boolean onSetActive() {
        // do we show the producer panel?
        return !_parent.skipProducer();
    }

}
