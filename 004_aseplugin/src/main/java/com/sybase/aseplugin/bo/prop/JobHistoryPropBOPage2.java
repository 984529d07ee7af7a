/*
 * Advanced tab of the job history dialog, read-only. init() fills labels with the run state, log
 * size, process id, exit, user and OS codes and the error value. It fills two text areas with the
 * short and long messages. Nothing is written back.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.JobHistoryPropGOPage2;
import com.sybase.aseplugin.so.JobHistorySO;

class JobHistoryPropBOPage2 extends ASEBasePropertiesPage2 {

    public JobHistoryPropBOPage2(JobHistoryProperties dialog) {
        
        super(dialog, new JobHistoryPropGOPage2(), ASEUtils.getString("MSG_ADVANCED"));
    }
    
    public String getHelpID() {
        return("HELP_SJ_JOB_HISTORY_PROP_ADVANCED_1252");
    }

    public void init() {

        JobHistoryPropGOPage2 go = (JobHistoryPropGOPage2)getJPanel();
        
        // Shows the raw state followed by its display form in parentheses: state S with display
        // text D reads "S (D)".
        go.stateTextLabel.setText(((JobHistorySO)getSO()).getState() + " (" +
                                  ((JobHistorySO)getSO()).getStateForDisplay() + ")");
        // The log size is trimmed before the bytes word is appended, so a padded value such as "
        // 512 " shows as "512" plus that word.
        go.logSizeTextLabel.setText(((JobHistorySO)getSO()).getJobLogSize().trim() + " " +
                                    ASEUtils.getString("MSG_BYTES"));
        go.spidTextLabel.setText(((JobHistorySO)getSO()).getSPID());
        go.exitCodeTextLabel.setText(((JobHistorySO)getSO()).getExitCode());
        go.userCodeTextLabel.setText(((JobHistorySO)getSO()).getUserCode());
        go.osCodeTextLabel.setText(((JobHistorySO)getSO()).getOsCode());
        go.atatErrorTextLabel.setText(((JobHistorySO)getSO()).getAtAtError());
        go.shortMsgTextArea.setText(((JobHistorySO)getSO()).getShortMessage());
        go.longMsgTextArea.setText(((JobHistorySO)getSO()).getLongMessage());
    }
}
