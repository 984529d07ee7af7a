/*
 * The subscriptions folder under the messaging services node loads its entries through a
 * MessageSubscriptionsCtrSO on the server connection and wraps each one as a
 * MessageSubscriptionBO. It offers one create command as both a menu item and a toolbar button.
 * Both carry command id 3084, which onCommand answers by opening the creation wizard on a fresh
 * subscription object.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.MessageSubscriptionWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.aseplugin.so.MessageSubscriptionsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class MessageSubscriptionsCtrBO extends ASEBaseContainer2 {
    public MessageSubscriptionsCtrBO(MessagingServicesCtrBO messagingServicesCtrBO) {
        super(ASEUtils.getString("DNAME_SUBSCRIPTIONS"), messagingServicesCtrBO);
        setCtrSO(new MessageSubscriptionsCtrSO(getConnection()));
    }

    /**
     * Two columns, name and service point, at widths 170 and 280.
     */
    public ASEBaseHeader[] getHeadings() {
        final ASEBaseHeader heading;
        final ASEBaseHeader heading2;
        
        heading=new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),0,170);
        heading2=new ASEBaseHeader(ASEUtils.getString("DISP_SERVICE_POINT_TEXT"),1,280);
        return new ASEBaseHeader[]{heading, heading2};
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO itemSO) {
        return new MessageSubscriptionBO((MessageSubscriptionSO)itemSO, this);
    }
    
    public ASEMenuItem[] getCreationMenuItems(){
        final ASEMenuItem menuItem;
        final String mess;
        final String hint;

        mess = ASEUtils.getString("MSG_MESSAGE_SUBSCRIPTION");
        hint = ASEUtils.getString("CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION");

        // The id 3084 must match the toolbar button and the check in onCommand; the menu shows the
        // plain subscription icon, while the button uses the new-subscription icon.
        menuItem = new ASEMenuItem(3084,
                mess, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_MESSAGE_SUBSCRIPTION"),
                MessageSubscriptionBO.MESSAGE_SUBSCRIPTION_ICON);
        
        return new ASEMenuItem[]{menuItem};
    }

    public ASEToolBarButton[] getCreationButtons(){
        final ASEToolBarButton toolBarButton;
        final String mess;
        final String hint;
        
        mess = ASEUtils.getString("MSG_MESSAGE_SUBSCRIPTION");
        hint = ASEUtils.getString("CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION");

        toolBarButton = new ASEToolBarButton(3084,
                MessageSubscriptionBO.NEW_MESSAGE_SUBSCRIPTION_ICON, mess, hint);
        return new ASEToolBarButton[]{toolBarButton};
    }

    public void onCommand(JFrame frame, int cmd, Enumeration mixedList, int source) {

        // The new object holds only the connection, and the wizard gets this container as its
        // parent; any other command falls through to the base container.
        if (cmd == 3084) {
            MessageSubscriptionSO newItem = new MessageSubscriptionSO(getConnection());

            ASEBaseDialog2.showDialog(frame, new MessageSubscriptionWizard(newItem, this));
        } else
            super.onCommand(frame,cmd, mixedList, source);
    }

  
}
