/*
 * Renders the schedule wizard's closing summary from the "sched" SO held by the parent wizard.
 * Each call to enableComponents clears the item list, adds label and value rows, and then pushes
 * them to the page with setSummaryInfo, so it can be run again after earlier pages change the SO.
 * An existing schedule shows only its name and owner. A new one lists the timing, recurrence and
 * filter columns that earlier wizard pages stored.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.JSUtils;
import com.sybase.aseplugin.so.JSBaseSO;

import java.util.Date;

/**
 * The Schedule Summary wizard page.
 */
class ScheduleSummaryWizBOPage
		extends SummaryWizBOPage
		implements JSBaseInterface {

	public ScheduleSummaryWizBOPage(ASEBaseWizardDialog2 dialog, boolean isSchedule) {
		super(dialog, ASEImages.getScheduleWizardImage());

		getGO().setDisplayScheduleButton(false);
		getGO().setDisplayPreviewButton(false);
	}
	
	/**
	 * Fills the summary with the settings of the schedule.
	 */
	public void enableComponents() {
		JSBaseSO so = ((JSBaseWizard) getParent()).getSO("sched");		
		// The item list is cleared first so that repeated calls do not add the rows twice.
		clearSummaryItems();			

		if (!so.isNew()) {
			addSummaryItem(ASEUtils.getString("SCHEDJOB_WIZ_CHKB_USE_EXISTING"), so.getName());
			addSummaryItem(ASEUtils.getString("SCHEDJOB_WIZ_OWNER"), so.getColumn(3));			
		}		
		else {
			addSummaryItem(ASEUtils.getString("DISP_SCHEDULE_NAME_TEXT"), so.getName());
			addSummaryItem(ASEUtils.getString("DISP_DESC_TEXT"), so.getColumn(2));
			addSummaryItem(ASEUtils.getString("SCHED_PROP_CHKB_SCHED_SHARING"), so.ColumnToBoolean(15) ? YES : NO);		

			// Each column holds a string parsed by the Date(String) constructor. Only the time
			// part is shown here, while column 9 supplies the date.
			Date d1 = new Date(so.getColumn(10));
			addSummaryItem(ASEUtils.getString("DISP_START_TIME_TEXT"), JSBaseSO.aseTimeFormat.format(d1));

			// End time and end date are optional: when ColumnToDate returns null for the column,
			// its row is left out.
			if (so.ColumnToDate(12) != null) {
				d1 = new Date(so.getColumn(12));
				addSummaryItem(ASEUtils.getString("DISP_END_TIME_TEXT"), JSBaseSO.aseTimeFormat.format(d1));
			}				
			
			d1 = new Date(so.getColumn(9));
			addSummaryItem(ASEUtils.getString("DISP_START_DATE_TEXT"), JSBaseSO.aseDateFormat.format(d1));

			if (so.ColumnToDate(11) != null) {
				d1 = new Date(so.getColumn(11));
				addSummaryItem(ASEUtils.getString("DISP_END_DATE_TEXT"), JSBaseSO.aseDateFormat.format(d1));
			}

			String freq;
			// A repeat count of 0 means no recurrence, and column 7 must parse as an int.
			// Otherwise a count of "15" with unit "h" gives the repeat label, " 15 " and the HOURS
			// text. Any other first letter adds no unit.
			if (Integer.parseInt(so.getColumn(7)) == 0) {						
				freq = NO;
			}
			else {
				freq = (ASEUtils.getString("SCHED_PROP_CHKB_REPEAT_EVERY") +
									" " + so.getColumn(7) + " ");
				switch (so.getColumn(8).charAt(0)) {
					case 'm':
						freq += MINUTES;
						break;
					case 'h':
						freq += HOURS;
						break;
					case 'd':
						freq += DAYS;
						break;
				}
			}
			addSummaryItem(ASEUtils.getString("MSG_RECURRENCE"), freq);			

			// Columns 16 and 17 flag the weekday and month-day filters. Their bitmaps in columns
			// 13 and 14 are turned into readable text only when the flag is "true".
			if ((so.getColumn(16)).equals("true")) {
				addSummaryItem(ASEUtils.getString("SCHED_WIZ_SENT_DAY_FILT"),
						                                 JSUtils.getWeekString(so.getColumn(13)));
			}
			if ((so.getColumn(17)).equals("true")) {
				addSummaryItem(ASEUtils.getString("SCHED_WIZ_SENT_DATE_FILT"),
				                                                    JSUtils.getMonthString(so.getColumn(14)));
			}
		}
		setSummaryInfo();		
	}
}
