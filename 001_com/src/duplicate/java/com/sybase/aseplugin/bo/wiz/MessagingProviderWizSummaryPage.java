/*
 * Rebuilds the wizard's summary each time the page becomes active, from the name, channel, URL and
 * class that the name and URL pages copied into the shared service object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.MessagingProviderSO;

/**
 * Summary Page of Messaging Provider Wizard.
 */
class MessagingProviderWizSummaryPage extends SummaryWizBOPage {

    public MessagingProviderWizSummaryPage(MessagingProviderWizard parent) {
        super(parent, ASEImages.getRemoteServerWizardImage());
    }

    /*
     *  Show summary upon becoming active.
     */
    public boolean onSetActive() {
        // Clearing first means each visit starts from an empty list rather than adding to the last
        // visit's items.
        clearSummaryItems();

        MessagingProviderSO mpSO = (MessagingProviderSO)getSO();

        addSummaryItem(MessageText.getString("MSG_MESSAGING_SERVICE_PROVIDER"),
            mpSO.getName());
        // The channel row appears only when a channel name was entered; the URL page hides that
        // field for TIBCO_JMS.
        if (!mpSO.getChannelName().equals("")) {
            addSummaryItem(MessageText.getString("DISP_CHANNEL_TEXT"),
                    mpSO.getChannelName());
        }
        addSummaryItem(MessageText.getString("DISP_URL_TEXT"),
                mpSO.getURL());

        addSummaryItem(MessageText.getString("LABC_SERVER_CLASS"),
            mpSO.getClassName());

        setSummaryInfo(getSummary());

        return true;
    }
}
