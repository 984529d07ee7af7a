package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ProxyDBWizDefaultLocationGOPage;
import com.sybase.aseplugin.so.DatabaseSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Handler class for the Proxy database wizard.
 */
class ProxyDBWizBODefaultLocPage extends ASEBaseWizardPage2 implements
        ActionListener, DocumentListener {

    private ProxyDBWizDefaultLocationGOPage _go;

    private ProxyDatabaseWizard _parent;

    /**
     * Constructor for this wizard panel.
     * 
     * @param parent
     *                the parent wizard that we are part of.
     */
    public ProxyDBWizBODefaultLocPage(ProxyDatabaseWizard parent) {
        super(parent, new ProxyDBWizDefaultLocationGOPage(), MessageText
                .getString("MSG_DB_WIZ_PAGE3"));

        // Setup action handlers
        _go = (ProxyDBWizDefaultLocationGOPage) getJPanel();
        _go.buildListRadioButton.addActionListener(this);
        _go.specifyManuallyRadioButton.addActionListener(this);
        _go.storageLocationTextField.getDocument().addDocumentListener(this);
        _parent = parent;
    }

    /**
     * Disable the next button until a choice is made.
     */
    public void init() {
        // Next stays off until one of the two location options is chosen.
        enableNextButton(false);
    }

    /**
     * When the page becomes active.
     */
    public boolean onSetActive() {
        // Update next if required
        textChanged();
        // The buttons are recomputed only in manual mode; in build-list mode they keep their
        // current state.
        return true;
    }

    /**
     * Copy wizard data into the server object.
     */
    public boolean deploy() {
       // The location text is stored only in manual mode, while the manual flag is set in both
       // cases.
       if (_go.specifyManuallyRadioButton.isSelected()) {
         ((DatabaseSO)getSO()).setDefaultRemoteLocation(_go.storageLocationTextField
               .getText());
         _parent.setManualMode(true);
       } else
         _parent.setManualMode(false);
      return true;
    }

    /**
     * Handle all the action events.
     * 
     * @param e
     *                the event from one of the radio buttons
     */
    public void actionPerformed(ActionEvent e) {
        // Any source other than the build-list button is treated as the manual button.
        if (e.getSource().equals(_go.buildListRadioButton))
            buildListRadioButtonClicked();
        else
            specifyManuallyRadioButtonClicked();
    }

    private void buildListRadioButtonClicked() {
        _go.buildListRadioButton.setSelected(true);
        _go.storageLocationTextField.setEnabled(false);
        enableNextButton(true);
        // Build-list mode allows Next but not Finish.
        enableFinishButton(false);
    }

    private void specifyManuallyRadioButtonClicked() {
        _go.specifyManuallyRadioButton.setSelected(true);
        _go.storageLocationTextField.setEnabled(true);
        textChanged();
    }

    private void textChanged() {
        if (_go.specifyManuallyRadioButton.isSelected()) {
            // Only enable if there is something typed
            enableNextButton(_go.storageLocationTextField.getText().length() > 0);
            enableFinishButton(_go.storageLocationTextField.getText().length() > 0);
        }
    }

    public void changedUpdate(DocumentEvent e) {
        // All three document events run the same check.
        textChanged();
    }

    public void insertUpdate(DocumentEvent e) {
        textChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textChanged();
    }

    /**
     * Before moving on, check that proxy servers exist; if there are none,
     * show an error and stay on this page.
     */
    public int onWizardNext() {
        try {
            // With no proxy servers the page shows an error, built from two message strings, and
            // returns -1 to stay.
            if (((DatabaseSO) getSO()).getProxyServerNames().length == 0) {
                Support
                        .showError(
                                null, this.getClass(),
                                getJDialog(),
                                MessageText
                                        .getString("PROXY_SERVERS_NOTFOUND")
                                        + MessageText
                                                .getString("DNAME_DATABASES"));
                return -1;
            }
            // The data is deployed only after the proxy server check passes.
            deploy();
            return 0;
        } catch (SQLException throwable) {
            // A failed lookup also keeps the wizard on this page.
            Support.showDetailsError(null, this.getClass(), getJDialog(),
                    throwable.getMessage(), throwable);
            return -1;
        }
    }
}
