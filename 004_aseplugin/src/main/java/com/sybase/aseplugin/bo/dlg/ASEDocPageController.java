package com.sybase.aseplugin.bo.dlg;

import com.sybase.central.SCDialogSupport;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * An ASE PageControler with a text field that has a DocumentListener attached
 * to it. Implement the <code>textValueChanged</code> method in the sub-class to
 * update the UI whenever the text value has changed.
 * 
 */
public abstract class ASEDocPageController extends ASEPageController implements DocumentListener {

    /**
     * Construct a new ASE PageControler.
     * 
     * @param ds
     *            The dialog support of this pagecontroller
     * @param jpc
     *            PageController
     */
    public ASEDocPageController(SCDialogSupport ds, JPanel jpc) {
        // This class does not register itself with any document; subclasses must add it as a
        // listener to their text fields for textValueChanged to fire.
        super(ds, jpc);

    }

    /**
     * Construct a new ASE PageControler.
     * 
     * @param ds
     *            The dialog support of this pagecontroller
     * @param jpc
     *            PageController
     * @param title
     *            title of page
     */
    public ASEDocPageController(SCDialogSupport ds, JPanel jpc, String title) {
        super(ds, jpc, title);
    }

    /**
     * The insert action for a document.
     * 
     * @param e
     *            the document event to be inserted
     */
    public void insertUpdate(DocumentEvent e) {
        // Insert, remove and attribute changes all go to the one textValueChanged hook, so
        // subclasses need not tell them apart.
        textValueChanged(e);
    }

    /**
     * The change action for a document.
     * 
     * @param e
     *            the document event to be changed
     */
    public void changedUpdate(DocumentEvent e) {
        textValueChanged(e);
    }

    /**
     * The remove action for a document.
     * 
     * @param e
     *            the document event to be removed
     */
    public void removeUpdate(DocumentEvent e) {
        textValueChanged(e);
    }

    /**
     * This method must be implemented to update the UI whenever the source
     * text's value has changed.
     * 
     * @param e
     *            the document event that has received a value changed
     */
    public abstract void textValueChanged(DocumentEvent e);
}
