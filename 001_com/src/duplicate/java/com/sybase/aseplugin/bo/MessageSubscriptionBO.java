/*
 * Shows one message subscription as an item and opens MessageSubscriptionProperties over its SO.
 * DDL generation is turned off for it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.MessageSubscriptionProperties;
import com.sybase.aseplugin.so.MessageSubscriptionSO;

import javax.swing.ImageIcon;

public class MessageSubscriptionBO extends ASEBaseItem2
{
    /**
     * This icon is public, static and not final; MessageSubscriptionsCtrBO uses it for its New
     * Subscription menu item.
     */
    public static ImageIcon MESSAGE_SUBSCRIPTION_ICON
                = new ImageIcon(ASEImages.getMessagingSubscriptionSmallImage());



    public MessageSubscriptionBO(MessageSubscriptionSO so,
            ASEBaseContainer2 bo)
    {
        super(so, bo, MESSAGE_SUBSCRIPTION_ICON);
    }

   public ASEBasePropertiesDialog2 getPropertiesDialog()
   {
      MessageSubscriptionSO     so = (MessageSubscriptionSO)getSO();
      return new MessageSubscriptionProperties(so, getParent() );
   }

   /**
    * Returning false removes the DDL-generation action for subscriptions.
    */
   public boolean includeDDLGen()
   {
       return false;
   }
    
}
