package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.central.SCPageController;

/**
 * JobWizard is the main wizard for adding new jobs.
 *
 */
public class JobWizard extends JSBaseWizard
{

    /**
     * construct the JobWizard
     *
     * @param jobSO        the job being created
     * @param container    parent container
     */
    public JobWizard(JobSO jobSO, ASEBaseContainer2 container)
    {
        super(jobSO, container, ASEUtils.getString("MSG_ADD_JOB"));
        setWizardType(0);
        // Column 6 is turned into the job's properties here, before any page is created.
        jobSO.convertListToProperties(jobSO.getColumn(6));
    }

    /**
     * getPages -- return the JSWizBOPages.getJobPages() for the new job wizard.
     *
     * @return        SCPageController[] array of wizard pages in the new job wizard
     * @see        JSWizBOPages#getJobPages
     */
    public SCPageController[] getPages()
    {
        return(JSWizBOPages.getJobPages(this, getWizParent(), true));
    }

    /**
     * getSummmaryString -- get the summary HTML string from the (hidden) JSWizBOJobSummaryPage.
     *
     * @return summary string
     */
    public String getSummaryString()
    {
        // A page instance is built off-screen and activated only to produce the summary text.
        final JSWizBOJobSummaryPage summary = new JSWizBOJobSummaryPage(this);
        summary.onSetActive();

        return(summary.getSummary());
    }
    /**
     * "job" returns this job and "jst" returns its template. Any other name returns null.
     */
    public JSBaseSO getSO(String soName)
    {
    	if(soName.equals("job"))
    		return (JSBaseSO)getSO();
    	if(soName.equals("jst"))
    		return ((JobSO)getSO()).getTemplateSO();
    		
    	return null;
    }
	public String getJSServerName()
	{
		return getSO().getConnection().getServerName();
	}
}
