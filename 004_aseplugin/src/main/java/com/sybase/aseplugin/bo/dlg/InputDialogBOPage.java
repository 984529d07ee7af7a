/*
 * Page behind InputDialog: it puts one ASETextField into a GenericPromptDlgGOPage built from the
 * prompt and enables OK only while the field contains text. Every document insert, remove or
 * attribute change goes through textValueChanged to enableOK, and init runs enableOK once so that
 * OK starts disabled for an empty field. The help ID is supplied by the caller rather than fixed.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.dlg.GenericPromptDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * InputDialogBOPage.java.
 *
 */
class InputDialogBOPage extends ASEPageController
                                implements DocumentListener {
    private ASETextField inputTextField;
    private GenericPromptDlgGOPage page;
    private InputDialog parentWin;
    private String helpID;

    /** Creates a new instance of InputDialogBOPage */
    public InputDialogBOPage(SCDialogSupport dlgSupport, InputDialog parentWin, String prompt,
                            String helpID) {
        super(dlgSupport, new GenericPromptDlgGOPage(prompt));
        this.parentWin = parentWin;
        this.helpID = helpID;
        page = (GenericPromptDlgGOPage)getJPanel();

        inputTextField = new ASETextField();
        // Listening on the document rather than on key events catches pasted and programmatic
        // changes as well as typing.
        inputTextField.getDocument().addDocumentListener(this);
        page.addChoiceComponent(inputTextField, 1, 3, false, true);
    }

    public void init() {
        // The field is empty at this point, so OK starts disabled.
        enableOK();
    }

    /**
     * Re-evaluates the OK button when the choice component fires an action.
     */
    public void actionPerformed(ActionEvent e) {
        // Only events whose source is the page's choice component trigger a re-check; all other
        // sources are ignored.
        if ( e.getSource() == page.getChoiceComponent() ) {
            enableOK();
        }
    }

    // returns help ID of the page
    public String getHelpID() {
        return helpID;
    }

    public String getInput() {
        // The text is trimmed on the way out.
        return inputTextField.getText().trim();
    }

    // Private implementation

    private void enableOK() {
        // Any character counts toward the length here, including spaces.
        boolean enabled = inputTextField.getText().length() > 0;
        enableOkButton(enabled);
    }

    // Implementation of DocumentListener interface

    public void insertUpdate(DocumentEvent e) {
        textValueChanged(e);
    }

    public void changedUpdate(DocumentEvent e) {
        textValueChanged(e);
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged(e);
    }

    public void textValueChanged(DocumentEvent e) {
        enableOK();
    }
}
