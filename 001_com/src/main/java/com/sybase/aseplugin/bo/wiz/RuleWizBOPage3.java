package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

/**
 * Last page of the Rule Wizard
 */
class RuleWizBOPage3 extends SummaryWizBOPage {

    /**
     * The summary text is built by RuleWizard.setSummaryPageInfo() each time this page is shown,
     * so it reflects the earlier pages.
     */
    public RuleWizBOPage3(RuleWizard wizard) {
        super(wizard, ASEImages.getDefaultWizardImage());
    }
    
    /**
     * Invoked when the user selects the page in the wizard. Sets summary
     * describing the new rule to be created.
     * 
     * @return true if input is legal, false otherwise.
     */
    public boolean onSetActive() {
        ((RuleWizard)getParent()).setSummaryPageInfo();
	return true;
    }
}
