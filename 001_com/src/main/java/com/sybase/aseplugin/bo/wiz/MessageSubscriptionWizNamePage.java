/*
 * Supplies the first page of the message subscription wizard, handing NameWizBOPage the
 * subscription image and the localized welcome, intro and name-question texts; this class adds no
 * behavior of its own.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

class MessageSubscriptionWizNamePage extends NameWizBOPage {

    /**
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public MessageSubscriptionWizNamePage(MessageSubscriptionWizard wizard) {
        super(wizard, ASEImages.getMessagingSubscriptionWizardImage(), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_WELCOME"), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_INTRO"), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_NAME"));
    }
}
