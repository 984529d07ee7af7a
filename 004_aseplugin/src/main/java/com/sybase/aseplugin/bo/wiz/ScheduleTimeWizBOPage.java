/*
 * Collects the start time of a new schedule and, for a repeating schedule, its end time, then
 * writes them into the "sched" SO as ASE date-time strings. init fills the panel with the current
 * time as both start and end, sets it to non-repeating, and shows the server and local clocks.
 * onWizardNext copies the panel back into the SO before handing off to the base class.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEException;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ScheduleWizGOPage3;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.ScheduleSO;

import java.sql.SQLException;
import java.util.Date;

/**
 * Wizard page to obtain the start and end time of the schedule.
 */
class ScheduleTimeWizBOPage
		extends ASEBaseWizardPage2
		implements JSBaseInterface {

	private Date						  _startTime;
	private Date						  _endTime;
  private ScheduleWizGOPage3 _goPage;

	public ScheduleTimeWizBOPage(ASEBaseWizardDialog2 dialog) {
		super(dialog,
						      new ScheduleWizGOPage3(),
		              ASEUtils.getString("MSG_SCHED_WIZ_PAGE3"));
		_goPage = (ScheduleWizGOPage3) getJPanel();
		_goPage.setDisplayScheduleButton(false);
	}

	public void init() throws SQLException {
		Date startTime = new Date();
		_goPage.setStartTime(startTime);
		_goPage.setEndTime(startTime);
		_goPage.selectRepeatingOption(false);
		
		String t2 = JSBaseSO.aseDateTimeFormat.format(new Date());
		
		JSBaseSO so = ((JSBaseWizard) getParent()).getSO("sched");
		// The cast assumes the wizard's "sched" SO is a ScheduleSO.
		_goPage.setServerTime(((ScheduleSO)so).getServerTime());
		_goPage.setLocalTime(t2);
	}

	/**
	 * The page is skipped for an existing schedule, so its times are not edited.
	 */
	public boolean showPage() {
		return ((JSBaseWizard) getParent()).getSO("sched").isNew();
	}

	public int onWizardNext() {
		try {
			JSBaseSO so = ((JSBaseWizard) getParent()).getSO("sched");
			// Column 18 stores the repeat flag as "true" or "false".
			so.setColumn(18, String.valueOf(_goPage.isRepeatable()));
			
			_startTime = _goPage.getStartTime();
			so.setColumn(10, JSBaseSO.getASEDateTime(_startTime));

			// For a one-off schedule only the field is cleared, and column 12 keeps whatever it
			// already held.
			if (!_goPage.isRepeatable()) {
				_endTime = null;
			}
			else {
				_endTime = _goPage.getEndTime();
				if (_endTime != null) {
					so.setColumn(12, JSBaseSO.getASEDateTime(_endTime));
				}
				else{
					so.setColumn(12, null);
				}
			}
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
