/*
 * Wizard page that copies two check box choices, disable on failure and delete on completion, from
 * its panel into the scheduled job object fetched from the wizard under the key "sj". deploy
 * writes them as "true" or "false" strings into columns 20 and 21 and always reports success. Next
 * and Finish are always enabled, so this page never holds the user back.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage5;
import com.sybase.aseplugin.so.JSBaseSO;

class JobSchedulerProp2WizBOPage extends ASEBaseWizardPage2 implements JSBaseInterface
{
    private JobSchedulerWizGOPage5 _goPage;

    /**
     * Construct JobSchedulerProp2WizBOPage class
     * 
     * @param parent Parent dialog for this BO
     */
    public JobSchedulerProp2WizBOPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, new JobSchedulerWizGOPage5(), ASEUtils.getString("MSG_JOBSCHED_WIZ_PAGE5"));

        _goPage = (JobSchedulerWizGOPage5)getJPanel();
        _goPage.setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    // --------------------------------------------------------------------------------------------
    //   DEPLOY ACTIONS
    // --------------------------------------------------------------------------------------------
    public boolean deploy()
    {
        JSBaseSO so = ((JSBaseWizard)getParent()).getSO("sj");

        // Boolean.toString stores exactly "true" or "false", and the summary page shows yes only
        // when the column equals "true".
        so.setColumn(20, Boolean.toString(_goPage.getDisableOnFailure()));
        so.setColumn(21, Boolean.toString(_goPage.getDeleteOnCompletion()));

        return(true);
    }

    /**
     * Enable/disable components on screen
    */
    public void enableComponents()
    {
        enableNextButton(true);
        enableFinishButton(true);
    }
}
