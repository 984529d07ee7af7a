/*
 * Summary page of the segment wizard. Each time the page becomes active it asks the wizard to
 * rebuild the summary, so the text reflects the current name and device.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

class SegmentWizSummaryPage extends SummaryWizBOPage {
    public SegmentWizSummaryPage(SegmentWizard parentWiz) {
        super(parentWiz, ASEImages.getSegmentWizardImage());
    }

    public boolean onSetActive() {
        //set the content of SegmentWizardSummaryPanel
        SegmentWizard tmpWizardDialog = (SegmentWizard)getParent();
        tmpWizardDialog.setSummaryPageInfo();
        return true;
    }
}
