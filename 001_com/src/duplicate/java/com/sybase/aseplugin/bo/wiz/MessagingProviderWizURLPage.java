package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.MessagingProviderWizGOURLPage;
import com.sybase.aseplugin.so.MessagingProviderSO;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
* Provide the wizard page to enter the messaging provider URL and
* channel name.
*/
class MessagingProviderWizURLPage extends ASEBaseWizDocPage  {
    /** The service object. */
    private MessagingProviderSO _so = (MessagingProviderSO)getSO();

    /** The Graphical Object. */
    private MessagingProviderWizGOURLPage _go =
                    (MessagingProviderWizGOURLPage)getJPanel();

    /**
     * Construct a URLPage for the Messaging Provider Wizard.
     *
     * @param parent An instance of Messaging Provider Wizard.
     */
    public MessagingProviderWizURLPage(MessagingProviderWizard parent) {
          super(parent,
                        new MessagingProviderWizGOURLPage(),
                        MessageText.getString(
                                        "MESSAGING_SERVICE_WIZ_URL_TITLE"));
          // Both fields are listened to because the channel field also controls Next and Finish
          // when the class is IBM_MQ.
          _go.urlTextField.getDocument().addDocumentListener(this);
          _go.channelNameTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Hides the test connection button.
     */
    public void init() throws SQLException {
        // The button is hidden but keeps its enabled state, which enableComponents() still sets
        // from the URL.
        _go.testConnectionButton.setVisible(false);
    }

    /**
     * Standard onSetActive method.
     *
     * @return true to allow the page to be set active.
     */
    public boolean onSetActive() {
        String strServerClass = _so.getClassName();
        // For TIBCO_JMS the channel prompt and field are hidden and the URL question changes;
        // every other class shows them again, so going back and changing the class keeps the page
        // consistent.
        if (strServerClass.equals("TIBCO_JMS")) {
            _go.channelMultiLineLabel.setVisible(false);
            _go.channelNameTextField.setVisible(false);
            _go.urlMultiLineLabel.setText(MessageText.getString(
                    "MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO"));
        } else {
            _go.channelMultiLineLabel.setVisible(true);
            _go.channelNameTextField.setVisible(true);
            _go.urlMultiLineLabel.setText(MessageText.getString(
                    "MESSAGING_SERVICE_WIZ_QUES_URL_IBM"));
        }
        // This runs after the class check so the buttons reflect the class chosen on the name
        // page.
        enableComponents();
        return true;
    }

    /**
     * Called when a text value has changed on the page - calls enableComponents.
     *
     * @param event The Document Event.
     */
    public void textValueChanged(DocumentEvent event) {
          enableComponents();
    }

    /**
     * Enables/disables the next and finish buttons.
     */
    public void enableComponents() {
        // Trimming means a URL made only of whitespace counts as missing.
        boolean urlPresent = (_go.urlTextField.getText().trim().length() > 0);
        boolean channelNamePresent = true; // not required for all Messaging
                                           // Provider
        if (_so.getClassName().equals("IBM_MQ")) {
            channelNamePresent =
                        (_go.channelNameTextField.getText()
                                        .trim().length() > 0);
        }
        _go.testConnectionButton.setEnabled(urlPresent);

        // Set the enabled state of the next and finish buttons
        enableNextButton(urlPresent && channelNamePresent);
        // Finish follows the same rule as Next, so the wizard cannot end from this page without
        // the required fields.
        enableFinishButton(urlPresent && channelNamePresent);
    }

    /**
     * Standard deploy method.
     *
     * @return true to allow the wizard page to close
     */
    public boolean deploy() {
        _so.setURL(_go.urlTextField.getText());
        // The channel text is stored even when the field is hidden; the summary shows a channel
        // only when this text is not empty.
        _so.setChannelName(_go.channelNameTextField.getText());
        return true;
    }
}
