/*
 * Captures an optional message filter and the delivery option. Next and Finish stay enabled
 * whatever is typed, and deploy stores the filter text and maps the delivery check box onto one of
 * two strings in the shared MessageSubscriptionSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGOFilterPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

import javax.swing.event.DocumentEvent;

class MessageSubscriptionWizFilterPage extends ASEBaseWizDocPage {

    private MessageSubscriptionSO _so;

    private MessageSubscriptionWizGOFilterPage _go;

    /**
     * Constructor. 
     * @param wizard Wizard hosting this page.
     */
    public MessageSubscriptionWizFilterPage(MessageSubscriptionWizard wizard) {
        super(wizard, new MessageSubscriptionWizGOFilterPage(), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_SELECTOR_TITLE"));
        _so = (MessageSubscriptionSO) getSO();
        _go = (MessageSubscriptionWizGOFilterPage) getJPanel();
        // Preselected, so unless the user clears it deploy stores "local"; cleared, it stores
        // "nolocal".
        _go.deliveryCheckBox.setSelected(true); // default to true
        _go.filterTextField.getDocument().addDocumentListener(this);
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
        // The filter listener still calls this on every change, but the result never depends on
        // the text, so an empty filter is accepted.
        boolean isEnabled = true; // always enabled.
        enableNextButton(isEnabled);
        enableFinishButton(isEnabled);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#deploy()
     */
    public boolean deploy() {
        // An empty filter is stored as an empty string.
        _so.setFilter(_go.filterTextField.getText());
        _so.setDeliveryOption(_go.deliveryCheckBox.isSelected() ? "local"
                : "nolocal");
        return true;
    }
}
