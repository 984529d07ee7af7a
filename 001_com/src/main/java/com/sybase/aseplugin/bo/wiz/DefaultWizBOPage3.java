/*
 * The Default wizard's summary page; each time it is shown it rebuilds its text from pages one and
 * two through setSummaryPageInfo.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

class DefaultWizBOPage3 extends SummaryWizBOPage {

    public DefaultWizBOPage3(DefaultWizard wizard) {
        super(wizard, ASEImages.getDefaultWizardImage());
    }

    public boolean onSetActive() {
        ((DefaultWizard) getParent()).setSummaryPageInfo();
        return true;
    }
}
