/*
 * A tree item for one message subscription, drawn with the shared subscription icon, whose
 * properties dialog is built from its MessageSubscriptionSO and parent container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.MessageSubscriptionProperties;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

import javax.swing.ImageIcon;

public class MessageSubscriptionBO extends ASEBaseItem2 {

    public static ImageIcon MESSAGE_SUBSCRIPTION_ICON = 
        new ImageIcon(ASEImages.getMessagingSubscriptionSmallImage());

    public static ImageIcon NEW_MESSAGE_SUBSCRIPTION_ICON =
        new ImageIcon(ASEImages.getNewMessagingSubscriptionImage());

    public MessageSubscriptionBO(MessageSubscriptionSO messageSubscriptionSO, ASEBaseContainer2 messageSubscriptionsCtrBO) {
        super(messageSubscriptionSO, messageSubscriptionsCtrBO, MESSAGE_SUBSCRIPTION_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        // getSO() is cast back to MessageSubscriptionSO, so this item must be built with that kind
        // of object, as the constructor requires.
        return new MessageSubscriptionProperties((MessageSubscriptionSO)getSO(), getParent());
    }
}
