/*
 * Final page of the index wizard; each activation refreshes its text from the wizard's
 * getSummaryPageInfo.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;

class IndexWizSummaryPage extends SummaryWizBOPage
{	
	public IndexWizSummaryPage(IndexWizard proxyWiz)
	{
		super(proxyWiz, ASEImages.getIndexWizardImage());
	}
	public boolean onSetActive() {
		setSummaryInfo(((IndexWizard)getParent()).getSummaryPageInfo());
		return true;
	}
}
