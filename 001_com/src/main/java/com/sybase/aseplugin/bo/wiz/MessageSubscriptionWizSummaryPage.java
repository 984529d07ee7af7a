/*
 * Shows the message subscription settings gathered by the earlier pages as label and value pairs
 * before the wizard finishes. Each activation rebuilds the item list from the shared
 * MessageSubscriptionSO and passes the assembled text to setSummaryInfo.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

class MessageSubscriptionWizSummaryPage extends SummaryWizBOPage {

    /**
     * Constructor.
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public MessageSubscriptionWizSummaryPage(MessageSubscriptionWizard wizard) {
        super(wizard, ASEImages.getMessagingSubscriptionWizardImage());
    }

    /**
     * Prepare summary after the page is set active.
     */
    public boolean onSetActive() {
        // Clearing first keeps repeated visits to this page from listing each setting twice.
        clearSummaryItems();
        MessageSubscriptionSO so = (MessageSubscriptionSO) getSO();
        addSummaryItem(MessageText.getString("MSG_MESSAGE_SUBSCRIPTION"), so.getName());
        addSummaryItem(MessageText.getString("DISP_SERVICE_POINT_TEXT"), so.getURI(true));
        addSummaryItem(
                MessageText.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER"),
                so.getFilter());
        addSummaryItem(MessageText
                .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DELIVERY_OPTION"),
                so.getDeliveryOption());
        addSummaryItem(MessageText
                .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DURABLE_NAME"),
                so.getDurableName());
        addSummaryItem(MessageText
                .getString("MESSAGE_SUBSCRIPTION_PROP_LABC_CLIENT_ID"),
                so.getClientID());
        // getSummary is read only after the last addSummaryItem call, so the text includes all six
        // items.
        setSummaryInfo(getSummary());
        return true;
    }
}
