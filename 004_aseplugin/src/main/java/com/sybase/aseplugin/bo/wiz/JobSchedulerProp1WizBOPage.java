package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage4;
import com.sybase.aseplugin.so.JSBaseSO;

/**
 * Wizard page gathering the scheduled job's timeout, log output and shared settings.
 */
class JobSchedulerProp1WizBOPage extends ASEBaseWizardPage2 implements JSBaseInterface
{
    private JobSchedulerWizGOPage4 _goPage;

    /**
     * Construct JobSchedulerProp1WizBOPage class
     * 
     * @param parent Parent dialog for this BO
     */
    public JobSchedulerProp1WizBOPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, new JobSchedulerWizGOPage4(), ASEUtils.getString("MSG_JOBSCHED_WIZ_PAGE4"));

        _goPage = (JobSchedulerWizGOPage4)getJPanel();
        _goPage.setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public void init()
    {
        JSBaseSO schedSO = ((JSBaseWizard)getParent()).getSO("sj");
        int timeout = -1;
        try
        {
            // Column 8 of the "sj" object is parsed as the timeout. A null or non-numeric value
            // throws NumberFormatException and falls back to 60 below.
            timeout = Integer.parseInt(schedSO.getColumn(8));
        }
        catch(NumberFormatException e)
        {
            // Fall back to the default timeout of 60 when the stored value is not a number.
            timeout = Integer.parseInt("60");
        }
        
        _goPage.setTimeout(timeout);
    }

    /**
     * Enable/disable components on screen
    */
    public void enableComponents()
    {
        // Next and Finish are always enabled because every field on this page has a usable value.
        enableNextButton(true);
        enableFinishButton(true);
    }


    // --------------------------------------------------------------------------------------------
    //   DEPLOY ACTIONS
    // --------------------------------------------------------------------------------------------
    public boolean deploy()
    {
        JSBaseSO so = ((JSBaseWizard)getParent()).getSO("sj");

        // The timeout is stored as decimal text and the check boxes as "true" or "false". The
        // summary page shows column 8 in minutes and compares columns 18 and 19 with "true".
        so.setColumn(8, _goPage.getTimeout() + "");
        so.setColumn(18, Boolean.toString(_goPage.getNoLogOutput()));
        so.setColumn(19, Boolean.toString(_goPage.getShared()));

        return(true);
    }

}
