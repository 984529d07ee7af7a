/*
 * Provides the "Add Subscription" row for MessageSubscriptionsCtrBO. Each activation starts a
 * MessageSubscriptionWizard over a new SO, using the base class's connection and parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.MessageSubscriptionWizard;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

import javax.swing.ImageIcon;

class MessageSubscriptionWizTemplateBO extends AddWizTemplateBO2
{
    public MessageSubscriptionWizTemplateBO(MessageSubscriptionSO so, MessageSubscriptionsCtrBO messageSubscriptionsCtr)
    {
        super(so, messageSubscriptionsCtr, MessageText.getString("MSG_ADD_MESSAGE_SUBSCRIPTION"), new ImageIcon(ASEImages.getAddMessagingSubscriptionImage()));
    }


    public ASEBaseWizardDialog2 getWizardDialog()
    {
        MessageSubscriptionSO so;
        // It keeps no fields and reads the connection and parent from the base class; a new SO on
        // each call means each wizard starts empty.
        so = new MessageSubscriptionSO(getConnection());
        return new MessageSubscriptionWizard(so, getParent());
    }
}
