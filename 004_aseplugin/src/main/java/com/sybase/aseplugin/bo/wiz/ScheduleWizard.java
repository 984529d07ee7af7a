package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.central.SCPageController;

/**
 * Wizard to add a schedule.
 */
public class ScheduleWizard
		extends JSBaseWizard {
	/**
	 * If provided a ScheduleSO, allows the wizard steps to set settings for
	 * a schedule.
	 *  
	 * @param underlyingSO the schedule the wizard steps work on
	 * @param parent the parent container
	 */
	public ScheduleWizard(ScheduleSO underlyingSO, ASEBaseContainer2 parent) {
		super(underlyingSO, parent, ASEUtils.getString("MSG_ADD_SCHEDULE"));
		setWizardType(1);
		// The schedule is initialised before any page reads it.
		underlyingSO.init(null);
	}

	public SCPageController[] getPages() {
		return JSWizBOPages.getSchedulePages(this);
	}

	/**
	 * Only the "sched" key is known. Any other key, such as "job", returns null.
	 */
	public JSBaseSO getSO(String soKey) {
		if (soKey.equals("sched")) {
			return (JSBaseSO) getSO();
		}
		else {
			return null;
		}
	}

	public String getJSServerName() {
		return getSO().getConnection().getServerName();
	}

	/**
	 * A fresh summary page is built and activated, and its text is read. The page shown in the
	 * wizard is not used for this.
	 */
	public String getSummaryString() {
		ScheduleSummaryWizBOPage tmp = new ScheduleSummaryWizBOPage(this, true);
		tmp.onSetActive();
		return tmp.getSummary();
	}

}
