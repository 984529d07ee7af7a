package com.sybase.aseplugin.bo.prop;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A parent class for ASE dialog which implements Document Listener instead of individual listeners.
 */
public abstract class ASEBasePropDocPage extends ASEBasePropertiesPage2 implements DocumentListener {	

    /**
     * Creates new ASEBasePropDocPage.
     */
    public ASEBasePropDocPage(ASEBasePropertiesDialog2 parent, String title, String helpID) {
        super(parent, title, helpID);
    }
    
    /**
     * Creates new ASEBasePropDocPage.
     */
    public ASEBasePropDocPage(ASEBasePropertiesDialog2 parent, JPanel panel, String helpID) {
        super(parent, panel, helpID);
    }
    
    /**
     * handle the insert update
     * @param e the DocumentEvent
     */
    public void insertUpdate(DocumentEvent e) {
        // All three document callbacks go to textValueChanged, so subclasses override only that
        // one method.
        textValueChanged();
    }
    
    /**
     * handle the change update
     * @param e the DocumentEvent
     */
    public void changedUpdate(DocumentEvent e) {
        textValueChanged();
    }
    
    /**
     * handle the remove update
     * @param e the DocumentEvent
     */
    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }
    
    /**
     * set apply button when textfieldChanged
     */
    public void textValueChanged() {
        // enableApplyButton also marks the page modified, which is what makes the dialog's apply
        // deploy this page.
        enableApplyButton(true);
    }

}
