/*
 * The providers folder under the messaging services node lists providers loaded through a
 * MessagingProvidersCtrSO on the server connection and wraps each one as a MessagingProviderBO. It
 * offers one create command as a menu item and as a toolbar button. Both carry command id 3085,
 * which onCommand handles by opening the provider wizard on a new provider object that holds only
 * the connection.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.MessagingProviderWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.MessagingProvidersCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class MessagingProvidersCtrBO extends ASEBaseContainer2 {
    public MessagingProvidersCtrBO(MessagingServicesCtrBO messagingServicesCtrBO) {
        super(ASEUtils.getString("DNAME_PROVIDERS"), messagingServicesCtrBO);
        setCtrSO(new MessagingProvidersCtrSO(getConnection()));
    }

    /**
     * Three columns: name at width 170, URL at 280 and class at 170; the second argument is the
     * column index.
     */
    public ASEBaseHeader[] getHeadings() {
        final ASEBaseHeader heading;
        final ASEBaseHeader heading2;
        final ASEBaseHeader heading3;
        
        heading=new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),0,170);
        heading2=new ASEBaseHeader(ASEUtils.getString("DISP_URL_TEXT"),1,280);
        heading3=new ASEBaseHeader(ASEUtils.getString("DISP_CLASS_TEXT"),2,170);
        return new ASEBaseHeader[]{heading, heading2, heading3};
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO itemSO) {
        return new MessagingProviderBO((MessagingProviderSO)itemSO, this);
    }
    
    public ASEMenuItem[] getCreationMenuItems(){
        final ASEMenuItem menuItem;
        final String mess;
        final String hint;

        mess = ASEUtils.getString("MSG_MESSAGING_SERVICE_PROVIDER");
        hint = ASEUtils.getString("CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER");

        // The id 3085 ties this menu item, the toolbar button below and the branch in onCommand
        // together, so all three must change as one.
        menuItem = new ASEMenuItem(3085,
                mess, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_MESSAGING_SERVICE_PROVIDER"),
                MessagingProviderBO.MESSAGING_SERVICE_ICON);

        return new ASEMenuItem[]{menuItem};
    }


    public ASEToolBarButton[] getCreationButtons(){
        final ASEToolBarButton toolBarButton;
        final String mess;
        final String hint;

        mess = ASEUtils.getString("MSG_MESSAGING_SERVICE_PROVIDER");
        hint = ASEUtils.getString("CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER");

        // The toolbar button reuses the remote server's new-item icon, while the menu item uses
        // the provider's small icon.
        toolBarButton = new ASEToolBarButton(3085,
                RemoteServerBO.NEW_REMOTE_SERVER_ICON, mess, hint);

        return new ASEToolBarButton[]{toolBarButton};
    }

    /**
     * Processes commands from context menu.
     * 
     * @param cmd
     *            context menu command to process.
     */

    public void onCommand(JFrame frame, int cmd, Enumeration mixedList, int source) {

        // Only 3085 is handled here; every other command is passed to the base container
        // unchanged.
        if (cmd == 3085) {
            MessagingProviderSO newItem = new MessagingProviderSO(getConnection());

            ASEBaseDialog2.showDialog(frame, new MessagingProviderWizard(newItem, this));
        } else super.onCommand(frame, cmd, mixedList, source);
    }
}
