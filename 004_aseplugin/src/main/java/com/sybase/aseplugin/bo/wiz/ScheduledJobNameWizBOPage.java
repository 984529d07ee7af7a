/*
 * Name page for the scheduled job wizard. Once the base deploy succeeds, it copies the entered
 * name into the page's own SO and into the "job" SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.so.JSBaseSO;

/**
 * Page where user can change job and job schedule name.
 */
class ScheduledJobNameWizBOPage
		extends NameWizBOPage
		implements JSBaseInterface {

	public ScheduledJobNameWizBOPage(ASEBaseWizardDialog2 dialog) {
		super(dialog, ASEImages.getScheduledJobWizardImage(), ASEUtils
				  .getString("SCHEDJOB_WIZ_SENT_WELCOME"), ASEUtils
				  .getString("SCHEDJOB_WIZ_SENT_INTRO"), ASEUtils
				  .getString("SCHEDJOB_WIZ_QUES_NAME"));
		getGO().setDisplayScheduleButton(false);
		getGO().setDisplayPreviewButton(false);
	}

	public boolean deploy() {
		boolean rc = super.deploy();
		JSBaseSO so = (JSBaseSO) getSO();
		JSBaseSO jobSO = ((JSBaseWizard) getParent()).getSO("job");

		// These copies run only after a successful base deploy. The name goes into column 11 of
		// the page's SO and column 1 of the job SO, and the summary page later reads column 1 as
		// the job name.
		if (rc == true) {
			String name = so.getName();
			so.setColumn(11, name);
			so.setName(name);

			jobSO.setColumn(1, name);
			jobSO.setName(name);
		}
		return rc;
	}
}
