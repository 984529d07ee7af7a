package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

/**
 * Business Object representing sdc cluster quorum page in upgrade wizard.
 */
class UpgradeWizBOQuorumPage extends SDCClusterWizBOQuorumPage
{
    /**
     * @param parent parent wizard.
     */
    public UpgradeWizBOQuorumPage(SDCClusterWizard parent)
    {
        super(parent);
        _go.setImage(ASEImages.getUpgradeWizardImage());
    }

    // a local install continues with the protocol page
    @Override
    int getNextPageForLocalInstall()
    {
        // The upgrade wizard's protocol page index, used in place of the cluster wizard's.
        return UpgradeWizard.WIZ_PROTOCAL_PAGE_INDEX;
    }
}
