/*
 * Collects an optional durable subscription name and client ID for the message subscription. Next
 * and Finish are enabled only while both fields are filled or both are empty, and deploy copies
 * both texts into the shared MessageSubscriptionSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGOClientIDPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

import javax.swing.event.DocumentEvent;

class MessageSubscriptionWizClientIDPage extends
        ASEBaseWizDocPage {

    private MessageSubscriptionSO _so;

    private MessageSubscriptionWizGOClientIDPage _go;

    /**
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public MessageSubscriptionWizClientIDPage(MessageSubscriptionWizard wizard) {
        super(wizard, new MessageSubscriptionWizGOClientIDPage(), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_DURABLE_SUBSCRIPTION_TITLE"));
        _so = (MessageSubscriptionSO) getSO();
        _go = (MessageSubscriptionWizGOClientIDPage) getJPanel();
        // Listening on both documents re-runs the check after every change in either field.
        _go.clientIDTextField.getDocument().addDocumentListener(this);
        _go.durableNameTextField.getDocument().addDocumentListener(this);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#onSetActive()
     */
    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    /**
     * Documents in listened upon text fields have changed
     * 
     * @param evt
     *            Document event.
     */
    public void textValueChanged(DocumentEvent evt) {
        enableComponents();
    }

    /** Enable components that are required. */
    public void enableComponents() {
        boolean isDurableNameEntered = _go.durableNameTextField.getText()
                .length() > 0;
        boolean isClientIDEntered = _go.clientIDTextField.getText().length() > 0;
        // Example: durable name "sub1" with an empty client ID gives false, while both empty or
        // both filled give true. Lengths are not trimmed, so a lone space counts as entered.
        boolean isEnabled = (!isDurableNameEntered && !isClientIDEntered)
                || (isDurableNameEntered && isClientIDEntered);

        enableNextButton(isEnabled);
        enableFinishButton(isEnabled);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#deploy()
     */
    public boolean deploy() {
        // Both values are stored as typed, so an empty field sets an empty string rather than
        // leaving the SO value untouched.
        _so.setDurableName(_go.durableNameTextField.getText());
        _so.setClientID(_go.clientIDTextField.getText());
        return true;
    }
}
