/*
 * Provides the "Purge History" row for JobHistoriesCtrBO, using the delete icon. When activated,
 * it builds a JobHistoryPurgeWizard over the SO it was given and the container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.JobHistoryPurgeWizard;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.aseplugin.so.SOItemInterface;

/**
 *
 * Template for the "Purge History" wizard creator
 */

class JobHistoryPurgeWizTemplateBO extends AddWizTemplateBO2
{
    /**
     * The SO is stored with the general interface type, and getWizardDialog narrows it.
     */
    private SOItemInterface _so;
    private JobHistoriesCtrBO _parent;

    public JobHistoryPurgeWizTemplateBO(SOItemInterface so, JobHistoriesCtrBO ctr)
    {
        super(so,ctr,MessageText.getString("MSG_PURGE_HISTORY"),ASEMenuItem.DELETE_ICON);


        _so     = so;
        _parent = ctr;
    }


    /**
     * Returns the wizard dialog
     */
    public ASEBaseWizardDialog2 getWizardDialog()
    {
        // The cast throws ClassCastException unless a JobHistorySO was passed in; every wizard
        // gets this same SO, not a new one.
        JobHistorySO    history = (JobHistorySO)_so;
        return new JobHistoryPurgeWizard(history,_parent);
    }

}
