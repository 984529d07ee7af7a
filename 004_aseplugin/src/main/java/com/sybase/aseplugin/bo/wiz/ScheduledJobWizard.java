package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCPageController;

/**
 * A wizard that allows a user to create a ScheduledJobSO.
 */
public class ScheduledJobWizard
		extends JSBaseWizard {
	private ScheduledJobSO _sjSO;

	/**
	 * Allows for shared settings between the wizard and wizard steps.
	 * @param sjSO the shared settings between wizard and wizard steps.
	 * @param parent the parent container
	 */
	public ScheduledJobWizard(ScheduledJobSO sjSO, ASEBaseContainer2 parent) {
		super(sjSO, parent, ASEUtils.getString("MSG_SCHEDULE_JOB"));

		// _sjSO holds the job and schedule objects that the pages share.
		setWizardType(2);
		_sjSO = sjSO;
	}

	public void init() {
	}

	public SCPageController[] getPages() {
		return JSWizBOPages.getScheduledJobPages(this, getWizParent(), true);
	}

	/**
	 * Returns what super.deploy() reports, after refreshing the parent container.
	 */
	public boolean deploy() {
		boolean deployed = super.deploy();
		((ASEBaseContainer2) getParent()).refresh();
		return deployed;
	}

	/**
	 * "job" and "sched" give the scheduled job's own job and schedule, and "jst" gives the job's
	 * template. Any other key, including "sj", gives the scheduled job itself.
	 */
	public JSBaseSO getSO(String soKey) {
		if (soKey.equals("job")) {
			return _sjSO.getJobSO();
		}
		else if (soKey.equals("sched")) {
			return _sjSO.getScheduleSO();
		}
		else if (soKey.equals("jst")) {
			return _sjSO.getJobSO().getTemplateSO();
		}
		else {
			return (JSBaseSO) getSO();
		}
	}

	public String getJSServerName() {
		return getSO().getConnection().getServerName();
	}

	public String getSummaryString() {
		// The summary text comes from JobSchedulerSummaryWizBOPage, not from
		// ScheduledJobSummaryWizBOPage.
		JobSchedulerSummaryWizBOPage tmp = new JobSchedulerSummaryWizBOPage(this);
		tmp.onSetActive();
		return tmp.getSummary();
	}

}
