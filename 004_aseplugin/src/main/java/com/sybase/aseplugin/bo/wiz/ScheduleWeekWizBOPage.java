/*
 * Lets the user pick weekdays for a new schedule and stores them in column 13 of the "sched" SO as
 * a bitmap built by DayArrayToBitmap.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage7;
import com.sybase.aseplugin.so.JSBaseSO;

/**
 * Wizard page to obtain the days of the week for the schedule
 * to be deployed on.
 */
class ScheduleWeekWizBOPage
		extends ASEBaseWizardPage2
		implements JSBaseInterface {

  private ScheduleWizGOPage7 _goPage;
	private String				_days;

	public ScheduleWeekWizBOPage(ASEBaseWizardDialog2 dialog) {
		super(dialog,
						      new ScheduleWizGOPage7(),
		              ASEUtils.getString("MSG_SCHED_WIZ_PAGE7"));
		_goPage = (ScheduleWizGOPage7) getJPanel();
		_goPage.setDisplayScheduleButton(false);
		_goPage.setDisplayPreviewButton(false);
	}
	
	public boolean showPage() {
		JSBaseSO so = ((JSBaseWizard) getParent()).getSO("sched");
		// The page is shown only for a new schedule whose column 16 (the weekday filter flag) is
		// true. Existing schedules skip it.
		return (so.isNew() ? so.ColumnToBoolean(16) : false);
	}

	public int onWizardNext() {
		try {
			_days = JSBaseSO.DayArrayToBitmap(_goPage.getDays());
			
			((JSBaseWizard) getParent()).getSO("sched").setColumn(13, _days);
		}
		catch (ASEException ex) {
			// On ASEException the message is shown and -1 is returned in place of the base class
			// result.
			Support.showInfo(getConnection(), this.getClass(), ex.getMessage());
			return -1;
		}
		
		return super.onWizardNext();
	}
}
