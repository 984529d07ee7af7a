/*
 * Intro page that lets the user skip consumer setup. While it is shown, the wizard's Finish button
 * is renamed to Skip and the skip level is set to 2. Back and Next restore the name, and Back also
 * clears the producer skip.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOConsumerIntroPage;

class ConsumerIntroBOPage extends ASEBaseWizardPage2
{

	WebServicesConfigurationWizard _parent;

	public ConsumerIntroBOPage(WebServicesConfigurationWizard parent)
	{
		super(
			parent,
			new WebServicesConfigurationWizGOConsumerIntroPage(),
			MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_TITLE")
        	);

		_parent = parent;
	}

	public boolean onSetActive()
	{
		_parent.renameFinishToSkip();

		_parent.setSkipLevel(2);

		return true;
	}

	public boolean onWizardBack()
	{
		_parent.skipProducer(false);
		_parent.renameSkipToFinish();
		return true;
	}

	public int onWizardNext()
	{
		_parent.renameSkipToFinish();
		return 0;
	}

	public boolean onWizardFinish()
	{
		// At skip level 2, Finish acts as Skip: the consumer is marked skipped, the wizard moves
		// on, and false is returned. At any other level the result is true.
		if (_parent.getSkipLevel() == 2) {
			_parent.skipConsumer(true);
			_parent.onWizardNext();
		} else
		{
			return true;
		}
		return false;
	}
}
