/*
 * Final page of the messaging provider wizard; each enableComponents call clears its list and
 * rebuilds it from the name, URL and class name that earlier pages deployed into the shared
 * object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.MessagingProviderSO;

class MessagingProviderWizSummaryPage extends SummaryWizBOPage
{

	public MessagingProviderWizSummaryPage(MessagingProviderWizard wiz)
	{
		super(wiz, ASEImages.getRemoteServerWizardImage());
	}

	public void enableComponents()
	{
		clearSummaryItems();

		MessagingProviderSO so = (MessagingProviderSO) getSO();

		addSummaryItem(ASEUtils.getString("MSG_MESSAGING_SERVICE_PROVIDER"), so.getName());
		addSummaryItem(ASEUtils.getString("DISP_URL_TEXT"), so.getURL());
		addSummaryItem(ASEUtils.getString("LABC_SERVER_CLASS"), so.getClassName());

		setSummaryInfo(getSummary());
	}
}
