/*
 * Defines the add-message-subscription wizard: the base dialog receives the subscription SO, its
 * parent container and a localized title, and getPages supplies the steps in display order, each
 * built with this wizard so it can reach the shared subscription SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.central.SCPageController;

public class MessageSubscriptionWizard extends ASEBaseWizardDialog2 {

    /**
     * Constructor. 
     * @param so Message subscription SO.
     * @param parentContainer Parent container.
     */
    public MessageSubscriptionWizard(MessageSubscriptionSO so, ASEBaseContainer2 parentContainer) {
        super(so, parentContainer, MessageText.getString("MSG_ADD_MESSAGE_SUBSCRIPTION"));
    }

    /**
     * Get pages for wizard.
     */
    public SCPageController[] getPages() {
        // Each call builds fresh page objects, and the array order is the order the six steps
        // appear, ending with the summary.
        return new SCPageController[] {
                new MessageSubscriptionWizNamePage(this),
                new MessageSubscriptionWizServicePointPage(this),
                new MessageSubscriptionWizDestinationPage(this),
                new MessageSubscriptionWizFilterPage(this),
                new MessageSubscriptionWizClientIDPage(this),
                new MessageSubscriptionWizSummaryPage(this) };
    }
}
