package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.JobsCtrBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCPageController;

/**
 * JobSchedulerWizard is the wizard for scheduling a job.
 *
 */
public class JobSchedulerWizard extends JSBaseWizard
{
    private JobSO _jobSO;
    private ScheduledJobsCtrBO _schedjobCtrBO;

    /**
     * construct the JobSchedulerWizard
     *
     * @param scheduledJobSO   the scheduled job being created
     * @param jobSO            the job to schedule
     * @param container        the jobs or scheduled jobs container
     */
    public JobSchedulerWizard(ScheduledJobSO scheduledJobSO, JobSO jobSO, ASEBaseContainer2 container)
    {
        super(scheduledJobSO, container, ASEUtils.getString("MSG_SCHEDULE_JOB"));
        setWizardType(3);
        _jobSO = jobSO;
        // Links the job to the scheduled job before any page reads it.
        scheduledJobSO.setJobSO(jobSO);
        // The scheduled-jobs container is either the container itself or the parent of a jobs
        // container. It supplies the schedules folder for the pages and is refreshed after deploy.
        // Any other container leaves it null.
        if(container instanceof JobsCtrBO)
        	_schedjobCtrBO = (ScheduledJobsCtrBO)((JobsCtrBO)container).getParent();
        else if(container instanceof ScheduledJobsCtrBO)
        	_schedjobCtrBO = (ScheduledJobsCtrBO)container;
        else
        	_schedjobCtrBO = null;
    }

    /**
     * getPages -- return the JSWizBOPages.getJobSchedulerPages() for the job scheduler wizard.
     *
     * @return        SCPageController[] array of wizard pages in the job scheduler wizard
     * @see        JSWizBOPages#getJobSchedulerPages
     */
    public SCPageController[] getPages()
    {
        return(JSWizBOPages.getJobSchedulerPages(this, _schedjobCtrBO.getSchedulesFolder()));
    }

    /**
     * getSummmaryString -- get the summary HTML string from the (hidden) JobSchedulerSummaryWizBOPage.
     *
     * @return summary string
     */
    public String getSummaryString()
    {
        // A page instance is built off-screen and activated only to produce the summary text.
        final JobSchedulerSummaryWizBOPage summary = new JobSchedulerSummaryWizBOPage(this);
        summary.onSetActive();

        return(summary.getSummary());
    }

    public boolean deploy()
    {
        if(super.deploy())
        {
             // Refreshes only after a successful deploy, so the new scheduled job appears in the
             // container.
             _schedjobCtrBO.refresh();
             return true;
        }
        else
            return false;
    }
    /**
     * "job" returns the job being scheduled. Every other name, including "sj", returns the
     * scheduled job.
     */
    public JSBaseSO getSO(String soName)
    {
    	if(soName.equals("job"))
    		return(_jobSO);
    	else
    		return((JSBaseSO)getSO());
    }

	public String getJSServerName()
	{
		return getSO().getConnection().getServerName();
	}
    public void releaseResources()
    {
		// References are dropped before the base class releases its own resources.
		_jobSO = null;
		_schedjobCtrBO = null;
    	super.releaseResources();
    }
}
