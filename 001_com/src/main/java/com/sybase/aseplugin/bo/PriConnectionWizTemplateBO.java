/*
 * The add-publication entry under a ConnectionBO. It stores the data object and parent so that
 * getWizardDialog can open the publication wizard on them.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.PublicationWizard;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/**
 * ASE Publication Connection Wizard Template object.
 */
class PriConnectionWizTemplateBO extends AddWizTemplateBO2
{
    private SOItemInterface _so;
    private ConnectionBO _parent;
    
    /**
     * Constructor, that connects with the Wizard.
     * @param so the publication's data object.
     */
    public PriConnectionWizTemplateBO(SOItemInterface so, ConnectionBO parent)
    {
        super(so, 
              parent, 
              MessageText.getString("MSG_ADD_PUBLICATION"), 
              new ImageIcon(RLImages.getAddPublicationImage()));
      _so = so;
      _parent = parent;
      
    }

    public ASEBaseWizardDialog2 getWizardDialog() 
    {        
        // The stored object must be a PublicationSO or the cast throws, even though the
        // constructor accepts any SOItemInterface. Every wizard opened from this entry shares that
        // one object.
        return new PublicationWizard((PublicationSO) _so, _parent);
    }

}
