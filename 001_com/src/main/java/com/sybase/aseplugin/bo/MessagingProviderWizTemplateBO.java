/*
 * The add-provider entry in the providers list. It shows a localized label and icon, and on
 * request opens the provider wizard.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.MessagingProviderWizard;
import com.sybase.aseplugin.so.MessagingProviderSO;

import javax.swing.ImageIcon;

/**
 * Messaging Service Provider Wizard Template business object.
 */

class MessagingProviderWizTemplateBO extends AddWizTemplateBO2
{
    /**
     * Constructor, that connects with the Wizard.
     * @param so the messaging provider template's SO.
     */
    public MessagingProviderWizTemplateBO(MessagingProviderSO so,
                                          MessagingProvidersCtrBO parent)
    {
        super(so,
              parent, 
              MessageText.getString("MSG_ADD_MESSAGING_SERVICE_PROVIDER"),
              new ImageIcon(ASEImages.getAddRemoteServerImage()));
    }

    public ASEBaseWizardDialog2 getWizardDialog() 
    {
        // Each call builds a new MessagingProviderSO on the current connection instead of reusing
        // the one given to the constructor, so every wizard starts from a fresh object.
        return new MessagingProviderWizard(new MessagingProviderSO(getConnection()), getParent());
    }

}
