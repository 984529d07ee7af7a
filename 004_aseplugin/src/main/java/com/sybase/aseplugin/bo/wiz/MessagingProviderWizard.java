/*
 * Three-page wizard that adds a messaging provider: name and class, then URL and channel, then a
 * summary. All pages share the MessagingProviderSO passed to the constructor and reach it through
 * getSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.central.SCPageController;

public class MessagingProviderWizard extends ASEBaseWizardDialog2
{

	public MessagingProviderWizard(MessagingProviderSO so, ASEBaseContainer2 bo)
	{
		super(so, bo, ASEUtils.getString("MSG_ADD_MESSAGING_SERVICE_PROVIDER"));
	}

	public SCPageController[] getPages()
	{
		return (new SCPageController[] { 
			new MessagingProviderWizNamePage(this),
			new MessagingProviderWizURLPage(this),
			new MessagingProviderWizSummaryPage(this) 
		});
	}	
}
