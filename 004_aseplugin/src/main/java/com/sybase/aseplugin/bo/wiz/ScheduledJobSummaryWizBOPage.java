/*
 * Builds the scheduled job wizard's summary as three underlined sections: the job, the schedule
 * and the scheduled job. One summary item list is reused for all of them: rows are added, rendered
 * with getSummary, appended to a StringBuffer, and then cleared before the next section. Each
 * getSummary must therefore come before the following clearSummaryItems. The job and schedule come
 * from the "job" and "sched" SOs. The scheduled job section is read from the "sj" SO after its job
 * and schedule name columns are filled in, and the joined text is passed to setSummaryInfo at the
 * end.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.JSUtils;
import com.sybase.aseplugin.so.JSBaseSO;

import java.util.Date;

/**
 * A simple page which contains a summary of information.
 */
class ScheduledJobSummaryWizBOPage
		extends SummaryWizBOPage
		implements JSBaseInterface {

	public ScheduledJobSummaryWizBOPage(ASEBaseWizardDialog2 dialog, boolean isSchedule) {
		super(dialog, ASEImages.getScheduledJobWizardImage());

		getGO().setDisplayScheduleButton(false);
		getGO().setDisplayPreviewButton(false);
	}

	/**
	 * Fills the summary with the settings of the job, the schedule and the
	 * scheduled job.
	 */
	public void enableComponents() {
		clearSummaryItems();
		// A single empty row is rendered before the sections are built. The last line of this
		// method then sets the combined text.
		addSummaryItem("", "");
		
		setSummaryInfo();
		
		StringBuffer sj = new StringBuffer(), job = new StringBuffer(), schd = new StringBuffer();

		job.append(JSBaseWizard.underLineString(ASEUtils
				  .getString("SCHEDJOB_WIZ_SUMMARY_JOB_CREATION")));
		JSBaseSO so = ((JSBaseWizard) getParent()).getSO("job");

		addSummaryItem(ASEUtils.getString("DISP_JOB_NAME_TEXT"), so.getName());
		addSummaryItem(ASEUtils.getString("DISP_DESC_TEXT"), so.getColumn(2));
		// Column 7 is trimmed before the minutes label is added, so " 30 " becomes "30", a space
		// and the label.
		addSummaryItem(ASEUtils.getString("DISP_TIMEOUT_TEXT"), so.getColumn(7
				  ).trim()
				  + " " + ASEUtils.getString("MSG_MINUTES"));
		addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_CONCURRENCY"), so.getColumn(10
				  ).equals("true") ? YES : NO);
		addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_SHARED"), so.getColumn(11).equals(
				  "true") ? YES : NO);
		addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_RUN_AS_OWNER"), so.getColumn(12
				  ).equals("true") ? YES : NO);
		
		// The redirect row appears only on a cluster connection.
		if (so.getConnection().isCluster()) {
			addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_REDIRECT"), so.getColumn(
				  14).equals("true") ? YES : NO);
		}
		
		// The command text from column 9 follows the rendered rows, set apart by blank lines.
		job.append(getSummary() + "\n" + ASEUtils.getString("DISP_COMMAND_TEXT") + "\n\n" + so
				  .getColumn(9) + "\n");

		// Clearing here starts the schedule section with an empty list.
		clearSummaryItems();
		
	  schd.append("\n" + JSBaseWizard.underLineString(ASEUtils
				  .getString("SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION")));
		
		JSBaseSO schedSO = ((JSBaseWizard) getParent()).getSO("sched");
		// This uses the same layout as the schedule wizard's summary: an existing schedule shows
		// only its name and owner.
		if (!schedSO.isNew()) {
			addSummaryItem(ASEUtils.getString("SCHEDJOB_WIZ_CHKB_USE_EXISTING"), schedSO.getName());
			addSummaryItem(ASEUtils.getString("SCHEDJOB_WIZ_OWNER"), schedSO.getColumn(3));			
		}
		else {
			addSummaryItem(ASEUtils.getString("DISP_SCHEDULE_NAME_TEXT"), schedSO.getName());
			addSummaryItem(ASEUtils.getString("DISP_DESC_TEXT"), schedSO
					  .getColumn(2));
			addSummaryItem(ASEUtils.getString("SCHED_PROP_CHKB_SCHED_SHARING"), schedSO
					  .getColumn(15).equals("true") ? YES : NO);
			
			Date d1 = new Date(schedSO.getColumn(10));
			addSummaryItem(ASEUtils.getString("DISP_START_TIME_TEXT"), JSBaseSO.aseTimeFormat.format(d1));

			if (schedSO.ColumnToDate(12) != null) {
				d1 = new Date(schedSO.getColumn(12));
				addSummaryItem(ASEUtils.getString("DISP_END_TIME_TEXT"), JSBaseSO.aseTimeFormat.format(d1));
			}				
			
			d1 = new Date(schedSO.getColumn(9));
			addSummaryItem(ASEUtils.getString("DISP_START_DATE_TEXT"), JSBaseSO.aseDateFormat.format(d1));
			
			if (schedSO.ColumnToDate(11) != null) {
				d1 = new Date(schedSO.getColumn(11));
				addSummaryItem(ASEUtils.getString("DISP_END_DATE_TEXT"), JSBaseSO.aseDateFormat.format(d1));			
			}

			String freq;
			if (Integer.parseInt(schedSO.getColumn(7)) == 0) {						
				freq = NO;
			}
			else {
				// Here the count is followed directly by the unit text. For example, "15" with
				// unit "m" gives the label, " 15" and MINUTES. Any other first letter adds no
				// unit.
				freq = (ASEUtils.getString("SCHED_PROP_CHKB_REPEAT_EVERY") +
									" " + schedSO.getColumn(7));
				switch (schedSO.getColumn(8).charAt(0)) {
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

			if ((schedSO.getColumn(16)).equals("true")) {
				addSummaryItem(ASEUtils.getString("SCHED_WIZ_SENT_DAY_FILT"),
						                                 JSUtils.getWeekString(schedSO.getColumn(13)));
			}
			if ((schedSO.getColumn(17)).equals("true")) {
				addSummaryItem(ASEUtils.getString("SCHED_WIZ_SENT_DATE_FILT"),
				                                                JSUtils.getMonthString(schedSO.getColumn(14)));
			}
		}

		schd.append("\n" + getSummary() + "\n");	
		
		// The list is cleared so that the scheduled job section starts empty.
		clearSummaryItems();

		JSBaseSO sjSO = ((JSBaseWizard) getParent()).getSO("sj");
		
		// This writes into the "sj" SO: column 11 takes the job's column 1 and column 12 takes the
		// schedule's column 1. Building the summary therefore also sets these names.
		sjSO.setColumn(11, so.getColumn(
				  1));
		sjSO.setColumn(12, schedSO.getColumn(
				  1));
						
		sj.append(JSBaseWizard.underLineString(ASEUtils
				  .getString("SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION")));
		
		addSummaryItem(ASEUtils.getString("DISP_JOB_NAME_TEXT"), sjSO.getColumn(
				  11));
		addSummaryItem(ASEUtils.getString("DISP_SCHEDULE_NAME_TEXT"), sjSO.getColumn(
				  12));
		addSummaryItem(ASEUtils.getString("DISP_SERVER_TEXT"), sjSO.getColumn(
				  7));
		// Column 8 is shown untrimmed, unlike the job timeout.
		addSummaryItem(ASEUtils.getString("DISP_TIMEOUT_TEXT"), sjSO.getColumn(
				  8)
				  + " " + ASEUtils.getString("MSG_MINUTES"));
		addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_LOG_OUTPUT"), sjSO.getColumn(
				  18).equals("true") ? YES : NO);
		addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_SHARED"), sjSO.getColumn(
				  19).equals("true") ? YES : NO);
		addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE"), sjSO.getColumn(
				  20).equals("true") ? YES : NO);
		addSummaryItem(ASEUtils.getString("SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION"), sjSO.getColumn(
				  21).equals("true") ? YES : NO);		
		
		sj.append("\n" + getSummary());
	
		// The final text is ordered job, then schedule, then scheduled job.
		setSummaryInfo(job.toString() + schd.toString() + sj.toString());
	}
}
