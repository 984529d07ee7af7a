package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBPackageWizGOPage1;
import com.sybase.aseplugin.so.EJBPackageSO;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *  Wizard page 1 controller for Create EJB Package.
 *  This page is used to set the package name and description.
 */
class EJBPackageWizBOPage1 extends ASEBaseWizardPage2 implements
        DocumentListener {

    private EJBPackageWizGOPage1 _go;

    // JTextAreas for description within a JScrollPane
    private JTextArea _texta_description;
    private EJBPackageSO _so;

    public EJBPackageWizBOPage1(EJBPackageWizard master) {
        // call super
        super(
                master,
                new EJBPackageWizGOPage1(),
                MessageText.getString("MSG_EJB_PACK_WIZ_PAGE1"));

        // reference the graphics object
        _go = (EJBPackageWizGOPage1) getJPanel();
        _so = (EJBPackageSO) getSO();

        // The description area is built here and placed into the GO's scroll pane, so its text is
        // read from this field rather than from the GO.
        _texta_description = new JTextArea();
        _go.descriptionScrollPane.getViewport().setView(_texta_description);

        // add document listeners
        _go.nameTextField.getDocument().addDocumentListener(this);

        // Long descriptions wrap at word boundaries instead of scrolling sideways.
        _texta_description.setLineWrap(true);
        _texta_description.setWrapStyleWord(true);
    }

    // IWizardPageContoller impl
    public void init() {
        // Both focus requests target the name field so typing can start there at once.
        _go.nameTextField.requestFocus();
        _go.nameTextField.requestDefaultFocus();
    }

    /**
     * Other pages can change the buttons, so their state is recomputed from the name field each
     * time this page becomes active.
     */
    public boolean onSetActive() {
        // re-evaluate the buttons when the page becomes active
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

    // Own methods
    public void textValueChanged() {
        // A name of only whitespace counts as empty. Next and Finish stay disabled until a
        // nonblank name exists. The description is optional and not checked.
        if (_go.nameTextField.getText().trim().length() == 0) {
            // Disable Next button to prevent user from going to next page
            enableNextButton(false);
            // Disable Finish button in wizard
            enableFinishButton(false);
        } else {
            // Enable Next button
            enableNextButton(true);
            // Enable Finish button in wizard
            enableFinishButton(true);
        }
    }

    /**
     * Copies the package name and description from the page
     * into the <code>EJBPackageSO</code>.
     * @return the result of the action
     */
    public boolean deploy() {
        /* set the view info to the server object */
        _so.setName(_go.nameTextField.getText().trim());
        // Both values are stored trimmed, and an empty description is stored as an empty string.
        _so.setDescription(_texta_description.getText().trim());

        return true;
    }
}
