/*
 * Wizard page where the user picks the server that runs the scheduled job. init fills the panel
 * with the server names offered by the page's JSBaseSO and shows an info message if there are
 * none. Next and Finish are enabled only while a server is chosen. deploy then stores the chosen
 * name in column 7.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JobSchedulerWizGOPage3;
import com.sybase.aseplugin.so.JSBaseSO;

import java.util.Vector;

/**
 * Wizard page for choosing the server the scheduled job runs on.
 */
class JobSchedulerServerWizBOPage extends ASEBaseWizardPage2 implements JSBaseInterface
{
    private JobSchedulerWizGOPage3 _goPage;

    /**
     * Construct JobSchedulerServerWizBOPage class
     * 
     * @param parent Parent dialog for this BO
     */
    public JobSchedulerServerWizBOPage(ASEBaseWizardDialog2 parent)
    {
        super(parent, new JobSchedulerWizGOPage3(), ASEUtils.getString("MSG_JOBSCHED_WIZ_PAGE3"));
        _goPage = (JobSchedulerWizGOPage3)getJPanel();
        _goPage.setDisplayScheduleButton(false);
        _goPage.setDisplayPreviewButton(false);
    }

    public void init()
    {
        Vector serverList = ((JSBaseSO)getSO()).getPossibleServerNames();
        
        // An empty list still goes to the panel after the message, so the server choice stays
        // empty and enableComponents keeps Next and Finish off.
        if(serverList.size() == 0)
        {
            Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_NO_JS_SERVERS_CONFIGURED"));
        }

        _goPage.setServers(serverList);
    }

    /**
     * Enable/disable components on screen
    */
    public void enableComponents()
    {
        // An empty server string counts as no choice.
        boolean serverEnabled = !_goPage.getServer().equals("");
        enableNextButton(serverEnabled);
        enableFinishButton(serverEnabled);
    }

    // --------------------------------------------------------------------------------------------
    //   DEPLOY ACTIONS
    // --------------------------------------------------------------------------------------------
    public boolean deploy()
    {
        JSBaseSO so = (JSBaseSO)getSO();

        // Column 7 is the value the summary page shows as the server.
        so.setColumn(7, _goPage.getServer());

        return(true);
    }

}
