/*
 * A tree item for one messaging service provider, shown with the remote-server small image, with a
 * properties dialog built from its MessagingProviderSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.MessagingProviderProperties;
import com.sybase.aseplugin.so.MessagingProviderSO;

import javax.swing.ImageIcon;

public class MessagingProviderBO extends ASEBaseItem2 {

    public static ImageIcon MESSAGING_SERVICE_ICON = 
        new ImageIcon(ASEImages.getRemoteServerSmallImage());

    public MessagingProviderBO(MessagingProviderSO messagingProviderSO, ASEBaseContainer2 messagingProvidersCtrBO) {
        super(messagingProviderSO, messagingProvidersCtrBO, MESSAGING_SERVICE_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new MessagingProviderProperties((MessagingProviderSO)getSO(), getParent());
    }
    
    /**
     * Deletion is offered for every provider except one whose name is exactly SYB_RTMS; the
     * comparison is case-sensitive.
     */
    public boolean includeDelete(){
        
        // the SYB_RTMS provider cannot be deleted
        return !getSO().getName().equals("SYB_RTMS");
    }
}
