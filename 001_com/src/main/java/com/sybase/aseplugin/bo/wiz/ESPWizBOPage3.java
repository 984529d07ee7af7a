/*
 * Summary page for the extended stored procedure wizard, refreshed from the earlier pages each
 * time it opens.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

class ESPWizBOPage3 extends SummaryWizBOPage {

    public ESPWizBOPage3
	( ESPWizard wiz )
    {
	super( wiz, ASEImages.getEspWizardImage() );
    }

    /**
     * Asks the wizard to rebuild the summary so that it reflects any edits made on earlier pages.
     */
    public boolean onSetActive()
    {
	ESPWizard parent = (ESPWizard) getParent();
	parent.setSummaryPageInfo();
	return true;
    }
}
