/*
 * The add-package entry in an EJB packages folder. It keeps its own references to the data object
 * and parent so that getWizardDialog can open the package wizard on them.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.EJBPackageWizard;
import com.sybase.aseplugin.so.EJBPackageSO;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/**
 * EJB Package Wizard Template object.
 */
class PackageWizTemplateBO extends AddWizTemplateBO2
{
    private SOItemInterface _so;
    private EJBPackagesCtrBO _parent;
    
    /**
     * Constructor, that connects with the Wizard.
     * @param so the package's data object.
     */
    public PackageWizTemplateBO(SOItemInterface so, EJBPackagesCtrBO parent)
    {
        super(so, 
              parent, 
              MessageText.getString("ADD_PACKAGE"), 
              new ImageIcon(ASEImages.getAddExecutionClassImage()));
      _so = so;
      _parent = parent;
    }

    public ASEBaseWizardDialog2 getWizardDialog() 
    {        
        // The constructor accepts any SOItemInterface, but here it must be an EJBPackageSO or the
        // cast throws. The same object is handed to every wizard opened from this entry.
        return new EJBPackageWizard((EJBPackageSO) _so, _parent);
    }

}
