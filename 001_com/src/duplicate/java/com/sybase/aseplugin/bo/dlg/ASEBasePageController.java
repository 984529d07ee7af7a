package com.sybase.aseplugin.bo.dlg;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDialogSupport2;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A page controller for ASE.
 */
public class ASEBasePageController
    extends DefaultSCPageController
    implements DocumentListener {
    // Begin button id constants.
    protected final static int BACK = 0x10;

    protected final static int NEXT = 0x20;

    protected final static int FINISH = 16777280;

    protected final static int CANCEL = 2;

    protected final static int OK = 1;

    protected final static int APPLY = 4;

    protected final static int HELP = 8;

    // End button id constants.
    private ASEBaseDialogController _dialogController = null;

    /**
     * Constructs a new page controller from the given dialog support and
     * JPanel.
     */
    public ASEBasePageController(SCDialogSupport dialogSupport, JPanel jPanel) {
        super(dialogSupport, jPanel);
    }

    /**
     * Constructs a new page controller from the given dialog support,
     * JPanel, and page name.
     */
    public ASEBasePageController(SCDialogSupport dialogSupport, JPanel jPanel,
        String pageName) {
        super(dialogSupport, jPanel, pageName);
    }

    /**
     * Sets the Ok button enabled status.
     */
    public void setOkButtonEnabled(boolean isEnabled) {
        // The dialog must have a standard OK button, because the returned button is used without a
        // null check.
        _dialogSupport.getStandardButtonById(OK).setEnabled(isEnabled);
    }

    public void enableComponents() {
    }

    /**
     * Sets the state of the components on the page.  To be overridden
     * if necessary in derived classes.
     *
     * @see com.sybase.central.SCPageController#onSetActive
     */
    public boolean onSetActive() {

        // Components are enabled before the base activation runs, so subclasses set their state
        // even when activation is then refused.
        enableComponents();

        if (_dialogController ==null) {
            // The controller is looked up lazily on first activation. The cast requires the dialog
            // support to be an SCDialogSupport2 whose controller is an ASEBaseDialogController.
            _dialogController = (ASEBaseDialogController)(((SCDialogSupport2)(_dialogSupport)).getDialogController());
        }

        if (!super.onSetActive()) {
            return false;
        }
        // The dialog is only marked as showing when the base class accepted the activation.
        _dialogController.setShowing(true);

        return true;
    }

    /**
     * update document value changed event.
     */
    public void changedUpdate(DocumentEvent e) {
        // All three document callbacks end up in textValueChanged, so subclasses override that
        // single hook instead of three methods.
        textValueChanged();
    }

    /**
     * insert document value event.
     */
    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * remove document value event.
     */
    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * Does nothing by default. Pages that listen to text fields override it to re-check their
     * input.
     */
    public void textValueChanged() {
    }
}
