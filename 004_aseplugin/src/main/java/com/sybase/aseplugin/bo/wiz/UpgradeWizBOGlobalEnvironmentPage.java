package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

/**
 * Business Object representing sdc cluster global environment page in upgrade
 * wizard.
 * 
 */
class UpgradeWizBOGlobalEnvironmentPage extends SDCClusterWizBOGlobalEnvironmentPage
{
    /**
     * Constructor
     * 
     * @param parent the parent wizard.
     */
    public UpgradeWizBOGlobalEnvironmentPage(SDCClusterWizard parent)
    {
        super(parent);
        // _go is set by the superclass constructor; this page only replaces the image.
        _go.setImage(ASEImages.getUpgradeWizardImage());
    }
}
