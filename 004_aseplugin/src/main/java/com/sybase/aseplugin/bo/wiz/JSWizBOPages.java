/*
 * Static factories that give each wizard its ordered array of page controllers; array order is the
 * order in which the pages appear. The job, scheduled-job and remote variants share the name,
 * command and options pages. They differ in the second argument of the name page, in whether the
 * template-selection page is included, and in which schedule pages follow. The template variant is
 * sized at run time from the template's parameters.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.SchedulesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.central.SCPageController;

import java.util.Vector;

public class JSWizBOPages implements JSBaseInterface {
    
    /**
     * isCmdEditable reaches only the command page, where it decides whether the editor and load
     * buttons are wired and whether the text can be edited.
     */
    public static SCPageController[] getJobPages(
        ASEBaseWizardDialog2 wizDialog,
        ASEBaseContainer2 jsCtr,
        boolean isCmdEditable){
        
        return new SCPageController[] {
            
            new JSWizBOJobNamePage(wizDialog,
				   0,
				   ((JSBaseWizard)wizDialog).getJSServerName(),
				   ASEUtils.getString("MSG_JOB_WIZ_PAGE1")),
               
            new JSTemplatesWizBOPage(wizDialog),

	    new JSWizBOJobCmdPage(wizDialog, jsCtr, isCmdEditable),

	    new JSWizBOJobOptionsPage(wizDialog),
            
	    new JSWizBOJobSummaryPage( wizDialog)
       };
    }
    
    public static SCPageController[] getTemplatePages(
	ASEBaseWizardDialog2 parent,
	ASEBaseContainer2 ctr,
	StringBuffer text){

	System.out.println("getting Template pages");
	// The dialog's SO must be a JobTemplateSO; any other type fails here with a
	// ClassCastException.
	JobTemplateSO so = (JobTemplateSO) parent.getSO();

	Vector ppa=null;

	try {
	    ppa = so.getParmPropArray();
	} catch (Exception e) {
	    Support.showDetailsError(
		so.getConnection(),
	        so.getClass(),
		e.getMessage(),
		e);
	    // Returns null after showing the error, so callers must handle a null page array.
	    return null;
	}

	//one dynamic page per template parameter plus a summary page
	SCPageController[] spc = new SCPageController[ppa.size()+1];

	// i is declared outside the loop so that it equals ppa.size() when the loop ends and indexes
	// the last slot. With 3 parameters, indexes 0 to 2 hold dynamic pages and the summary sits at
	// index 3; with none, the summary is the only page.
	int i=0;
	for (; i < ppa.size(); i++){
	    // Each dynamic page is given only its position i in the parameter vector.
	    spc[i] = new JSTemplateWizBOPageDynamic(parent, i);
	}

	// The summary page receives the caller's own StringBuffer reference, not a copy.
	spc[i] = new JSTemplateWizBOPageSummary(parent, text);
	return spc;
    }

    public static SCPageController[] getJobSchedulerPages(
             ASEBaseWizardDialog2 parent, SchedulesCtrBO ctrBO) {

        // Six pages in all; unlike the other job factories, this one has no command or options
        // page.
        return new SCPageController[] {

            //job name page
            new JobSchedulerNameWizBOPage(parent),

            //job schedule
            new JobSchedulerScheduleWizBOPage(parent, ctrBO),

            //job select servers
            new JobSchedulerServerWizBOPage(parent),

            //scheduled job
            new JobSchedulerProp1WizBOPage(parent),
            new JobSchedulerProp2WizBOPage(parent),

            new JobSchedulerSummaryWizBOPage(parent)

        };
    }

    public static SCPageController[] getSchedulePages(
             ASEBaseWizardDialog2 parent) {

        return new SCPageController[] {

            new ScheduleNameWizBOPage(parent),

            //start time
            new ScheduleTimeWizBOPage(parent),

            //start date
            new ScheduleStartDateWizBOPage(parent),

            //end date
            new ScheduleEndDateWizBOPage(parent),

            new ScheduleRecurWizBOPage(parent),

            new ScheduleWeekWizBOPage(parent),

            new ScheduleMonthWizBOPage(parent),

            //summary
            new ScheduleSummaryWizBOPage(parent, true)
        };
    }

    public static SCPageController[] getScheduledJobPages(
             ASEBaseWizardDialog2 parent,
	     ASEBaseContainer2 ctr,
	     boolean isCmdEditable) {

        // Starts with the same three job pages as getJobPages, except that the name page gets 2
        // where getJobPages passes 0. Schedule selection, schedule definition, server and property
        // pages and a summary follow.
        return new SCPageController[] {

            //job name page
            new JSWizBOJobNamePage(parent,
                                   2,
				       ((JSBaseWizard)parent).getJSServerName(),
				       ASEUtils.getString("MSG_JOB_WIZ_PAGE1")),

            new JSTemplatesWizBOPage(parent),

            new JSWizBOJobCmdPage(parent, ctr, isCmdEditable),

            new JSWizBOJobOptionsPage(parent),

            new ScheduledJobScheduleWizBOPage(
                   parent,
		   2,
		   ((JSBaseWizard)parent).getJSServerName()),

            new SchedulePropsWizBOPage(parent),

            new ScheduleTimeWizBOPage(parent),

            new ScheduleStartDateWizBOPage(parent),

            new ScheduleEndDateWizBOPage(parent),

            new ScheduleRecurWizBOPage(parent),

            new ScheduleWeekWizBOPage(parent),

            new ScheduleMonthWizBOPage(parent),

            new JobSchedulerServerWizBOPage(parent),

            //scheduled job
            new JobSchedulerProp1WizBOPage(parent),
            new JobSchedulerProp2WizBOPage(parent),

            new ScheduledJobSummaryWizBOPage(parent, true)

        };
    }
    
    // Remote job scheduling
    public static SCPageController[] getRemoteSchedulingPages(
        ASEBaseWizardDialog2 parent,
	ASEBaseContainer2 ctr,
	boolean isCmdEditable) {

        // In this variant the name page and the schedule page take the wizard's own type instead
        // of a fixed value, and no template-selection page sits between the name and command
        // pages.
        return new SCPageController[] {
            new JSWizBOJobNamePage(parent,
				   ((JSBaseWizard)parent).getWizardType(),
				   ((JSBaseWizard)parent).getJSServerName(),
				   ASEUtils.getString("MSG_JOB_WIZ_PAGE1")),

            new JSWizBOJobCmdPage(parent, ctr, isCmdEditable),

            new JSWizBOJobOptionsPage(parent),

            new RJSScheduleWizBOPage(
                   parent,
		   ((JSBaseWizard)parent).getWizardType(),
		   ((JSBaseWizard)parent).getJSServerName()),

            //scheduling props
            new SchedulePropsWizBOPage(parent),

            //time of the day to schedule the job
	    new ScheduleTimeWizBOPage(parent),

            //start date edit
            new ScheduleStartDateWizBOPage(parent),

            new ScheduleEndDateWizBOPage(parent),

            new ScheduleRecurWizBOPage(parent),
            new ScheduleWeekWizBOPage(parent),
            new ScheduleMonthWizBOPage(parent),

            //scheduled job
            new JobSchedulerProp1WizBOPage(parent),
            new JobSchedulerProp2WizBOPage(parent),

            //summary
            new ScheduledJobSummaryWizBOPage(parent, true)

        };
    }
}
