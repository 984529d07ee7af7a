package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.wiz.EJBServerWizGOPage1;
import com.sybase.aseplugin.so.EJBServerSO;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard page 1 controller for Create EJB Server
 */
class EJBServerWizBOPage1 extends ASEBaseWizardPage2 implements
        DocumentListener {

    // class variables - GUI and Behavior objects
    private EJBServerWizGOPage1 _go;
    private EJBServerSO _so;

    public EJBServerWizBOPage1(EJBServerWizard master) {
        // call super class
        super(
                master,
                new EJBServerWizGOPage1(),
                MessageText.getString("MSG_ADD_EJB_SERVER_PAGE1"));

        // reference related class variables
        _so = (EJBServerSO) getSO();
        _go = (EJBServerWizGOPage1) getJPanel();

        /*
         * setup listeners
         */
        _go.portTextField.setDocument(new NumericsOnlyDocument(
                true,
                0.0F,
                2147483647F));

        // add document listeners
        _go.nameTextField.getDocument().addDocumentListener(this);
        // The port listener must be attached after the setDocument call above. A listener added to
        // the replaced document would never fire.
        _go.portTextField.getDocument().addDocumentListener(this);
    }

    // IWizardPageController impl
    public boolean onSetActive() {
        // When returning to this page, determine if Finish should be enabled
        textValueChanged();
        return true;
    }

    public void init() {
        _go.nameTextField.requestFocus();
        _go.nameTextField.requestDefaultFocus();
    }

    // Methods to gather info from wizard
    public String getServerName() {
        // Returns the raw field text, untrimmed, unlike deploy.
        return _go.nameTextField.getText();
    }

    public String getServerPortNumber() {
        return _go.portTextField.getText();
    }

    // IWizardPageController Listener Impl
    public void changedUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * Next and Finish need both a nonblank name and a nonblank port. Whitespace-only text in
     * either field counts as empty.
     */
    public void textValueChanged() {
        // If there is Name && PortNo text then enable Finish button
        if (_go.nameTextField.getText().trim().length() == 0
                || _go.portTextField.getText().trim().length() == 0) {
            enableNextButton(false);
            enableFinishButton(false);
        } else {
            enableNextButton(true);
            enableFinishButton(true);
        }
    }

    /**
     * Copies the server name and port number from the page
     * into the <code>EJBServerSO</code>.
     * @return the result of the action
     */
    public boolean deploy() {
        /* set the view info to the server object */
        _so.setName(_go.nameTextField.getText().trim());
        // The port is stored as trimmed text and is not parsed as a number here.
        _so.setPortNumber(_go.portTextField.getText().trim());

        return true;
    }

}
