package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

/**
 * Business Object representing sdc cluster protocol page in upgrade wizard.
 * 
 */
class UpgradeWizBOProtocolPage extends SDCClusterWizBOProtocolPage
{

    /**
     * Constructor
     * 
     * @param parent parent wizard.
     */
    public UpgradeWizBOProtocolPage(SDCClusterWizard parent)
    {
        super(parent);
        // _go is set by the superclass constructor; only the image differs here.
        _go.setImage(ASEImages.getUpgradeWizardImage());
    }
}
