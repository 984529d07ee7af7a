package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

/**
 * Business Object representing sdc cluster temporary database device page in upgrade wizard.
 */
class UpgradeWizBOTempDBDevicePage extends SDCClusterWizBOTempDBDevicePage
{

    /**
     * @param parent parent wizard.
     */
    public UpgradeWizBOTempDBDevicePage(SDCClusterWizard parent)
    {
        super(parent);
        // _go is set by the superclass constructor; only the image differs here.
        _go.setImage(ASEImages.getUpgradeWizardImage());
    }
}
