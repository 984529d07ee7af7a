/*
 * Shows one messaging provider with the remote-server icon and opens MessagingProviderProperties
 * over its SO. DDL generation is turned off, and the provider named "SYB_RTMS" cannot be deleted.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.MessagingProviderProperties;
import com.sybase.aseplugin.so.MessagingProviderSO;

import javax.swing.ImageIcon;

public class MessagingProviderBO extends ASEBaseItem2
{
    /**
     * This icon is public, static and not final, and reuses the remote-server image.
     */
    public static ImageIcon MESSAGING_SERVICE_ICON
                = new ImageIcon(ASEImages.getRemoteServerSmallImage());



    public MessagingProviderBO(MessagingProviderSO so,
            ASEBaseContainer2 bo)
    {
        super(so, bo, MESSAGING_SERVICE_ICON);
    }

   public ASEBasePropertiesDialog2 getPropertiesDialog()
   {
      MessagingProviderSO     so = (MessagingProviderSO)getSO();
      return new MessagingProviderProperties(so, getParent() );
   }


   public boolean includeDelete()
   {
       String name = getSO().getName();
       // The match is exact: "SYB_RTMS" returns false and any other name returns true. A null name
       // would throw NullPointerException.
       return !name.equals("SYB_RTMS");
   }

   public boolean includeDDLGen()
   {
       return false;
   }

   

    
}
