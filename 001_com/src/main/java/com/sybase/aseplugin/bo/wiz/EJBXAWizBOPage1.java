package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBXAWizGOPage1;
import com.sybase.aseplugin.so.EJBXASO;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *  Wizard page 1 controller for Create External - jdbc XA.
 *  This page is used to set the resource name, driver name and description.
 */
class EJBXAWizBOPage1 extends ASEBaseWizardPage2 implements
        DocumentListener {
    // Constants
    public static final String DEFAULT_DRIVER_NAME = "com.sybase.jdbc2.jdbc.SybDriver";

    // GUI Components
    private EJBXAWizGOPage1 _go;

    // JTextAreas for description within a JScrollPane
    private JTextArea _texta_description;
    private EJBXASO _so;

    public EJBXAWizBOPage1(EJBXAWizard master) {
        // call super
        super(
                master,
                new EJBXAWizGOPage1(),
                MessageText.getString("MSG_EJB_XA_WIZ_PAGE1"));

        // reference the graphics object
        _go = (EJBXAWizGOPage1) getJPanel();
        _so = (EJBXASO) getSO();

        _texta_description = new JTextArea();
        _go.descriptionScrollPane.getViewport().setView(_texta_description);

        // add document listeners
        _go.nameTextField.getDocument().addDocumentListener(this);

        _texta_description.setLineWrap(true);
        _texta_description.setWrapStyleWord(true);
        // Pre-fills the driver field with DEFAULT_DRIVER_NAME. The user may overwrite it, and
        // onWizardNext stores whatever text remains, trimmed.
        _go.DLLTextField.setText(DEFAULT_DRIVER_NAME);
    }

    // IWizardPageContoller impl
    public void init() {
        _go.nameTextField.requestFocus();
        _go.nameTextField.requestDefaultFocus();
    }

    public boolean onSetActive() {
        textValueChanged();
        return true;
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
     * Checks the name field and enables the Next button
     * only when a name has been entered.
     */
    public void textValueChanged() {
        // Only Next is toggled. This page never calls enableFinishButton, so Finish depends on the
        // later pages. A whitespace-only name counts as empty.
        if (_go.nameTextField.getText().trim().length() == 0) {
            // Disable Next button to prevent user from going to next page
            enableNextButton(false);
        } else {
            // Enable Next button
            enableNextButton(true);
        }
    }


    /**
     * Copies the name, driver name and description from the page
     * into the <code>EJBXASO</code> before moving to the next page.
     * @return 0 to proceed to the next page
     */
    public int onWizardNext() {
        /* set the view info to the server object */
        _so.setName(_go.nameTextField.getText().trim());
        // Values are copied on Next rather than in deploy, so they are in the SO before later
        // pages and the summary read them.
        _so.setDLLName(_go.DLLTextField.getText().trim());
        _so.setDescription(_texta_description.getText().trim());
        // Returning 0 lets the wizard advance. Apart from the nonblank name that gates Next,
        // nothing is checked.
        return 0;
    }
}
