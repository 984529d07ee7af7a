package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage1;
import com.sybase.aseplugin.so.JSBaseSO;

/**
 * Wizard page for naming the scheduled job. It reads from the "job" object and writes to the
 * scheduled-job object.
 */
class JobSchedulerNameWizBOPage extends ASEBaseWizardPage2 implements JSBaseInterface
{
    private JobSchedulerWizGOPage1 _goPage;


    /**
     * Construct JobSchedulerNameWizBOPage class.
     * 
     * @param parent wizard dialog this page belongs to
     */
    public JobSchedulerNameWizBOPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, new JobSchedulerWizGOPage1(), ASEUtils.getString("MSG_JOBSCHED_WIZ_PAGE1"));

        // The panel handed to super is fetched back and cast so its job-name accessors can be
        // used.
        _goPage = (JobSchedulerWizGOPage1)getJPanel();
        _goPage.setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public void init()
    {
        JSBaseSO jobSO = ((JSBaseWizard)getParent()).getSO("job");
        // Prefills the name field with column 1 of the job being scheduled.
        _goPage.setJobName(jobSO.getColumn(1));
        enableComponents();
    }

    // --------------------------------------------------------------------------------------------
    //   ACTION HANDLERS
    // --------------------------------------------------------------------------------------------
    /**
     * Override onWizardNext to copy the entered name and the job's column 0 value
     * into the scheduled job.
     *
     * @return     index of the page that is to be shown or < 0 if we are to keep the
     *             current page
     */
    public int onWizardNext()
    {
        JSBaseSO so = (JSBaseSO)getSO();
        JSBaseSO jobSO = ((JSBaseWizard)getParent()).getSO("job");
        // Column 11 gets the entered name, which the summary page shows as the job name. Column 1
        // gets the job's column 0.
        so.setColumn(11, _goPage.getJobName());
        so.setColumn(1, jobSO.getColumn(0));

        return super.onWizardNext();
    }
}
