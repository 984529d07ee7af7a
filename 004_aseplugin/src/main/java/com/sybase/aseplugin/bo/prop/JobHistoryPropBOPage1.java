/*
 * General tab of the job history dialog, read-only. init() copies the history and job ids, job and
 * schedule names, server, requesting and executing users, and start and end times from the history
 * state object into labels. The page defines no deploy, so nothing is written back.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.JobHistoryPropGOPage1;
import com.sybase.aseplugin.so.JobHistorySO;

class JobHistoryPropBOPage1 extends ASEBasePropertiesPage2 {

    public JobHistoryPropBOPage1(JobHistoryProperties dialog) {
        
        super(dialog, new JobHistoryPropGOPage1(), ASEUtils.getString("MSG_GENERAL"));
    }
    
    public String getHelpID() {
        return("HELP_SJ_JOB_HISTORY_PROP_GENERAL_1252");
    }

    public void init() {

        // The panel is fetched from the base page at each init rather than kept in a field, so
        // this page has no reference of its own to release.
        JobHistoryPropGOPage1 go = (JobHistoryPropGOPage1)getJPanel();
        
        go.idTextLabel.setText(((JobHistorySO)getSO()).getID());
        go.sjobidTextLabel.setText(((JobHistorySO)getSO()).getSJID());
        go.jobNameTextLabel.setText(((JobHistorySO)getSO()).getJobName());
        go.schedNameTextLabel.setText(((JobHistorySO)getSO()).getScheduleName());
        go.serverTextLabel.setText(((JobHistorySO)getSO()).getServer());
        go.reqUserTextLabel.setText(((JobHistorySO)getSO()).getRequestor());
        go.runUserTextLabel.setText(((JobHistorySO)getSO()).getExecutedAs());
        go.startedTextLabel.setText(((JobHistorySO)getSO()).getStartTime());
        go.endedTextLabel.setText(((JobHistorySO)getSO()).getEndTime());
    }
}
