/*
 * Collects the subscription's destination, whether it is a queue or a topic, and optional user
 * credentials. Next and Finish depend only on the destination field being non-empty; clicking
 * either radio button moves focus to that field, and deploy writes the destination type, the
 * destination and, when a user name is given, the credentials into the shared
 * MessageSubscriptionSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGODestinationPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;

class MessageSubscriptionWizDestinationPage extends
        ASEBaseWizDocPage implements ActionListener {

    private MessageSubscriptionSO _so;

    private MessageSubscriptionWizGODestinationPage _go;

    /**
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public MessageSubscriptionWizDestinationPage(MessageSubscriptionWizard wizard) {
        super(wizard, new MessageSubscriptionWizGODestinationPage(), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE"));
        _so = (MessageSubscriptionSO) getSO();
        _go = (MessageSubscriptionWizGODestinationPage) getJPanel();
        _go.destinationTextField.getDocument().addDocumentListener(this);
        _go.queueRadioButton.addActionListener(this);
        _go.topicRadioButton.addActionListener(this);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#onSetActive()
     */
    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    /**
     * An action event has occurred on a radio button.
     * 
     * @param evt
     *            Action event.
     * @implements java.awt.event.ActionListener#actionPerformed()
     */
    public void actionPerformed(ActionEvent evt) {
        // Selecting the existing text after a radio click lets the user type a new destination
        // straight over it.
        _go.destinationTextField.requestFocus();
        _go.destinationTextField.selectAll();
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
        // No trim here, so a destination of only spaces still enables the buttons.
        boolean isDestinationEntered = _go.destinationTextField.getText()
                .length() > 0;
        boolean isEnabled = isDestinationEntered;

        enableNextButton(isEnabled);
        enableFinishButton(isEnabled);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#deploy()
     */
    public boolean deploy() {
        if (_go.queueRadioButton.isSelected()) {
            // The type is stored as a prefix string ending in "=": "queue=" when the queue button
            // is selected, otherwise "topic=", so the else branch also covers neither button being
            // selected.
            _so.setDestinationType("queue=");
        } else {
            _so.setDestinationType("topic=");
        }

        _so.setDestination(_go.destinationTextField.getText());

        String userName = _go.userNameTextField.getText();

        // Credentials are stored only with a non-empty user name; a password typed with a blank
        // user name is dropped and the SO keeps whatever user name and password it held.
        if (userName.length() > 0) {
            _so.setUserName(userName);
            _so.setPassword(new String(_go.passwordField.getPassword()));
        }

        return true;
    }
}
